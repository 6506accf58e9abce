package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * Lite view of a file message; it adds no fields of its own.
 */
public class ZIMFileMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    /**
     * Only the type is set; the file fields come from ZIMMediaMessageLiteInfo.
     */
    public ZIMFileMessageLiteInfo() {
        this.type = ZIMMessageType.FILE;
    }
}
