/*
 * Wraps a single boolean, IsOfflineMessage, with a getter, a setter and a toString that prints it.
 */
package im.zego.zim.internal.generated;

final class ZIMGenMessageReceivedInfo {

    boolean IsOfflineMessage;

    // Default constructor
    public ZIMGenMessageReceivedInfo() {
    }

    public ZIMGenMessageReceivedInfo(
        boolean isOfflineMessage
    ) {
        this.IsOfflineMessage = isOfflineMessage;
    }

    public boolean getIsOfflineMessage() {
        return IsOfflineMessage;
    }

    public void setIsOfflineMessage(boolean isOfflineMessage) {
        this.IsOfflineMessage = isOfflineMessage;
    }

    @Override
    public String toString() {
        // Yields ZIMGenMessageReceivedInfo{IsOfflineMessage=false} for a no-arg instance, since
        // the field defaults to false.
        return "ZIMGenMessageReceivedInfo{"
            + "IsOfflineMessage=" + IsOfflineMessage
            + "}";
    }
}
