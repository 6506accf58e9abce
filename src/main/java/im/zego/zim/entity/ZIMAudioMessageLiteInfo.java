/*
 * Lightweight audio message data with a public duration that defaults to zero and a no-argument
 * constructor.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMAudioMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    /**
     * 语音时长
     */
    public long audioDuration = 0;

    public ZIMAudioMessageLiteInfo() {
        // Sets the inherited type field to AUDIO, so each instance reports the audio kind from
        // creation.
        this.type = ZIMMessageType.AUDIO;
    }

    @Override
    public String toString() {
        return super.toString() + "ZIMAudioMessageLiteInfo{" +
                "audioDuration=" + audioDuration +
                '}';
    }
}
