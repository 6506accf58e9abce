/*
 * Records a mention: the message's sequence number and ID, the fromUserID and the mention type; it
 * is Serializable, and every field is null or 0 until set.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageMentionedType;

import java.io.Serializable;

public class ZIMMessageMentionedInfo implements Serializable {
    public long messageSeq;
    public long messageID;
    public String fromUserID;
    public ZIMMessageMentionedType type;

    @Override
    public String toString() {
        return "ZIMMessageMentionedInfo{" +
                "messageSeq=" + messageSeq +
                "messageID=" + messageID +
                ", fromUserID='" + fromUserID + '\'' +
                ", type=" + type +
                '}';
    }
}
