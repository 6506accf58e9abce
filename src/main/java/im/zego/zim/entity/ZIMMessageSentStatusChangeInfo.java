/*
 * Reports a change in a message's send status, pairing the message with its new status and a
 * reason string.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageSentStatus;

/**
 * Message Send Status Change Information
 */

public class ZIMMessageSentStatusChangeInfo {
    public ZIMMessage message;
    public ZIMMessageSentStatus status;
    public String reason;

    @Override
    public String toString() {
        return "ZIMMessageSentStatusChangeInfo{" +
                "message=" + message +
                ", status=" + status +
                ", reason='" + reason + '\'' +
                '}';
    }
}
