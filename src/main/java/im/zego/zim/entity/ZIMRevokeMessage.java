package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRevokeType;

/**
 * 撤回消息类，用于接收撤回消息信息
 * Message revocation class, for receiving revoked message information.
 */

public class ZIMRevokeMessage extends ZIMMessage {
    /**
     * 撤回消息类型 | Revocation type
     */
    private ZIMRevokeType revokeType;
    /**
     * 消息撤回的时间戳 | Message revocation timestamp
     */
    private long revokeTimestamp;
    /**
     * 操作者 UserID | Operator User ID
     */
    private String operatedUserID;
    /**
     * 被撤回的原消息类型 | Original message type that was revoked
     */
    private ZIMMessageType originalMessageType;
    /**
     * 原文本消息内容 | Original text message content
     */
    private String originalTextMessageContent;
    /**
     * 撤回消息拓展字段 | Extended field for revoked message
     */
    private String revokeExtendedData;
    /**
     * 消息的撤回状态 | Message revocation status
     */
    private ZIMMessageRevokeStatus revokeStatus;

    /**
     * 创建一个撤回消息对象 | Create a message object for revocation.
     */
    public ZIMRevokeMessage() {
        // The type is fixed as REVOKE; all revoke fields are private with getters only, so they
        // are read-only from outside this class.
        super(ZIMMessageType.REVOKE);
    }

    public String getOperatedUserID() {
        return operatedUserID;
    }

    public ZIMRevokeType getRevokeType() {
        return revokeType;
    }

    public long getRevokeTimestamp() {
        return revokeTimestamp;
    }

    public ZIMMessageType getOriginalMessageType() {
        return originalMessageType;
    }

    public String getOriginalTextMessageContent() {
        return originalTextMessageContent;
    }

    public String getRevokeExtendedData() {
        return revokeExtendedData;
    }

    public ZIMMessageRevokeStatus getRevokeStatus() {
        return revokeStatus;
    }

    @Override
    public String toString() {
        // Output is the base message text directly followed by the revoke fields.
        return super.toString() + "ZIMRevokeMessage{" +
                "revokeType=" + revokeType +
                ", revokeTimestamp=" + revokeTimestamp +
                ", operatedUserID='" + operatedUserID + '\'' +
                ", originalMessageType=" + originalMessageType +
                ", originalTextMessageContent='" + originalTextMessageContent + '\'' +
                ", revokeExtendedData='" + revokeExtendedData + '\'' +
                ", revokeStatus=" + revokeStatus +
                '}';
    }
}
