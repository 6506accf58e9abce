/*
 * Audio message built from a local file path and a duration; the duration is set only by the
 * constructor and read back through a getter, as no setter exists.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 语音消息类，用于发送及接收语音消息
 */

public class ZIMAudioMessage extends ZIMMediaMessage {
    /**
     * 语音时长
     */
    private long audioDuration;

    /**
     * 创建一个语音消息对象
     *
     * @param fileLocalPath 语音文件路径
     * @param audioDuration 语音时长
     */
    public ZIMAudioMessage(String fileLocalPath, long audioDuration) {
        // The message type is fixed to AUDIO here, so a caller cannot build an audio message with
        // another type.
        super(ZIMMessageType.AUDIO, fileLocalPath);
        this.audioDuration = audioDuration;
    }

    /**
     * 获取语音时长
     */
    public long getAudioDuration() {
        return audioDuration;
    }

    @Override
    public String toString() {
        // This class's field is appended after the text from super.toString(), so the parent's
        // fields print first.
        return super.toString() + "ZIMAudioMessage{" +
                "audioDuration=" + audioDuration +
                '}';
    }
}
