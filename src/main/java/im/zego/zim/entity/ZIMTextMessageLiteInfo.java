/*
 * A lite message info typed TEXT, holding a string body that starts empty.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMTextMessageLiteInfo extends ZIMMessageLiteInfo {
    /**
     * 消息内容
     */
    public String message;

    public ZIMTextMessageLiteInfo(){
        // Sets the type and an empty message.
        type = ZIMMessageType.TEXT;
        message = "";
    }

    @Override
    public String toString() {
        // Calls type.name(), so printing throws a NullPointerException if type is later set to
        // null.
        return super.toString() + "ZIMMessageLiteInfo{" +
                "message='" + message + '\'' +
                "type='" + type.name() + '\'' +
                '}';
    }
}
