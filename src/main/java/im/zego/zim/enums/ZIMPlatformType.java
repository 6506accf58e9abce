package im.zego.zim.enums;

/**
 * The platform a user is online on. ZIMUniConverter writes these as ordinal(), not value(), so
 * each code equals its position in this declaration: keep the order.
 */
public enum ZIMPlatformType {
    /**
     * Unknown platform.
     */
    UNKNOWN(0),
    /**
     * Windows.
     */
    WIN(1),
    /**
     * iOS on iPhone.
     */
    IPHONE_OS(2),
    /**
     * Android.
     */
    ANDROID(3),
    /**
     * macOS.
     */
    MAC_OS(4),
    /**
     * Linux.
     */
    LINUX(5),
    /**
     * Web.
     */
    WEB(6),
    /**
     * Mini program.
     */
    MINI_PROGRAM(7),
    /**
     * iPadOS.
     */
    IPAD_OS(8);

    /**
     * Equals ordinal() for every entry, from UNKNOWN 0 to IPAD_OS 8. That equality is what lets
     * ordinal() stand in for value(). A new platform has to be appended with the next code, 9.
     */
    private int value;

    ZIMPlatformType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Any code other than 1 to 8, including 0, returns UNKNOWN, so the result is never null.
     */
    public static ZIMPlatformType getZIMPlatformType(int value) {
        // UNKNOWN is not tested here: code 0 falls through to the final return, which gives the
        // same result.
        try {
            if (WIN.value == value) {
                return WIN;
            } else if (IPHONE_OS.value == value) {
                return IPHONE_OS;
            } else if (ANDROID.value == value) {
                return ANDROID;
            } else if (MAC_OS.value == value) {
                return MAC_OS;
            } else if (LINUX.value == value) {
                return LINUX;
            } else if (WEB.value == value) {
                return WEB;
            } else if (MINI_PROGRAM.value == value) {
                return MINI_PROGRAM;
            } else if (IPAD_OS.value == value) {
                return IPAD_OS;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
