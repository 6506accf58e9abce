/*
 * Converts geofencing modes (off, include only a region, exclude a region) to and from integer
 * codes. value() gives a constant's code, and the static lookup reverses it.
 */
package im.zego.zim.enums;

public enum ZIMGeofencingType {
    /**
     * 不使用地理围栏功能
     */
    None(0),
    /**
     * 用户仅可加入指定区域的房间
     */
    Include(1),
    /**
     * 用户可加入指定区域以外的房间
     */
    Exclude(2);

    private int value;

    ZIMGeofencingType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }

    /**
     * Compares the code with 0, 1 and 2 in turn.
     */
    public static ZIMGeofencingType getZIMGeofencingType(int value) {
        try {
            if (None.value == value) {
                return None;
            } else if (Include.value == value) {
                return Include;
            } else if (Exclude.value == value) {
                return Exclude;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        // An unmatched code such as 3 returns None, the same constant code 0 gives, so
        // unrecognised codes read as geofencing turned off.
        return None;
    }
}
