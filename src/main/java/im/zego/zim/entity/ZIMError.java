package im.zego.zim.entity;

import im.zego.zim.enums.ZIMErrorCode;

/**
 * Result of an operation: its code and message.
 */
public class ZIMError {
    /** Error code; SUCCESS when the operation succeeded. */
    public ZIMErrorCode code = ZIMErrorCode.SUCCESS;

    /** Error message. */
    public String message = "";
}
