/*
 * Pairs each user relation type with an integer code from 0 to 6. value() exposes the code, and
 * getZIMUserRelationType resolves a code back to a constant.
 */
package im.zego.zim.enums;

/**
 * 用户关系类型
 */
public enum ZIMUserRelationType {

    UNKNOWN(0),
    SINGLE_NO(1),
    SINGLE_HAVE(2),
    BOTH_ALL_NO(3),
    BOTH_SELF_HAVE(4),
    BOTH_OTHER_HAVE(5),
    BOTH_ALL_HAVE(6);

    private final int value;

    ZIMUserRelationType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Compares the code against the constants with codes 1 through 6, in order. Code 0 is never
     * tested directly but reaches the else branch, so 0 and any code outside the range, such as 7
     * or -1, all return UNKNOWN.
     */
    public static ZIMUserRelationType getZIMUserRelationType(int value) {

        try {
            if (SINGLE_NO.value == value) {
                return SINGLE_NO;
            } else if (SINGLE_HAVE.value == value) {
                return SINGLE_HAVE;
            } else if (BOTH_ALL_NO.value == value) {
                return BOTH_ALL_NO;
            } else if (BOTH_SELF_HAVE.value == value) {
                return BOTH_SELF_HAVE;
            } else if (BOTH_OTHER_HAVE.value == value) {
                return BOTH_OTHER_HAVE;
            } else if (BOTH_ALL_HAVE.value == value) {
                return BOTH_ALL_HAVE;
            } else {
                return UNKNOWN;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }

    }

}
