/*
 * Converts call invitation modes to and from integer codes, with UNKNOWN as the result for codes
 * the lookup does not recognise.
 */
package im.zego.zim.enums;

public enum ZIMCallInvitationMode {

    UNKNOWN(-1),
    GENERAL(0),
    ADVANCED(1);
    private int value;

    ZIMCallInvitationMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMCallInvitationMode getZIMCallInvitationMode(int value) {
        try {
            if (GENERAL.value == value) {
                return GENERAL;
            } else if (ADVANCED.value == value) {
                return ADVANCED;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // UNKNOWN's own code -1 is never tested above, so -1 and any other unmatched code, such as
        // 5, reach this fallback.
        return UNKNOWN;
    }

}
