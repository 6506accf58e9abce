/*
 * Converts contact handle kinds (generic, phone number, email address) to and from integer codes.
 * value() gives a constant's code, and the static lookup reverses it.
 */
package im.zego.zim.enums;

public enum ZIMCXHandleType {
    /**
     * general type
     */
    Generic(1),
    /**
     * phone number type
     */
    PhoneNumber(2),
    /**
     * email address type
     */
    EmailAddress(3);

    private int value;

    ZIMCXHandleType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Compares the code with 1, 2 and 3 in turn and returns the matching constant.
     */
    public static ZIMCXHandleType getZIMCXHandleType(int value) {
        try {
            if (Generic.value == value) {
                return Generic;
            } else if (PhoneNumber.value == value) {
                return PhoneNumber;
            } else if (EmailAddress.value == value) {
                return EmailAddress;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // Codes start at 1, so 0 or anything above 3, for example 4, matches nothing and returns
        // Generic, the same constant a real code of 1 gives.
        return Generic;
    }
}
