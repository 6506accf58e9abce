package im.zego.zim.enums;

/**
 * Which file of a media message to download.
 */
public enum ZIMMediaFileType {
    /**
     * -1 is never matched in the lookup; it and codes above 3 reach UNKNOWN through the fallback.
     */
    UNKNOWN(-1),
    /**
     * The original file.
     */
    ORIGINAL_FILE(0),
    /**
     * The large image of an image message.
     */
    LARGE_IMAGE(1),
    /**
     * The thumbnail of an image message.
     */
    THUMBNAIL(2),
    /**
     * The first frame of a video message.
     */
    VIDEO_FIRST_FRAME(3);

    private int value;

    ZIMMediaFileType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * A missing fileType reaches here as 0 and maps to ORIGINAL_FILE. Any other unmatched code
     * returns UNKNOWN, never null.
     */
    public static ZIMMediaFileType getZIMMediaFileType(int value) {
        // Example: 2 returns THUMBNAIL and 4 returns UNKNOWN. A constant added without a branch
        // here reads back as UNKNOWN.
        try {
            if (ORIGINAL_FILE.value == value) {
                return ORIGINAL_FILE;
            } else if (LARGE_IMAGE.value == value) {
                return LARGE_IMAGE;
            } else if (THUMBNAIL.value == value) {
                return THUMBNAIL;
            } else if (VIDEO_FIRST_FRAME.value == value) {
                return VIDEO_FIRST_FRAME;
            }
        } catch (Exception e) {
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }

}
