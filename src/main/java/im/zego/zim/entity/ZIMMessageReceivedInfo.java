/*
 * Carries one flag for a received message, telling whether it arrived as an offline message, and
 * prints it.
 */
package im.zego.zim.entity;

/**
 * 消息接收通知
 */

public class ZIMMessageReceivedInfo {
    /**
     * 是否是离线消息
     */
    public boolean isOfflineMessage;

    @Override
    public String toString() {
        return "ZIMMessageReceivedInfo{" +
                "isOfflineMessage=" + isOfflineMessage +
                "}";
    }
}
