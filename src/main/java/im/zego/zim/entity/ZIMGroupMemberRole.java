package im.zego.zim.entity;

/**
 * Plain int constants, stored in the int memberRole fields of the member classes.
 */
public class ZIMGroupMemberRole {
    /**
     * Group owner
     */
    public static final int OWNER = 1;

    /**
     * Group administrator
     */
    public static final int ADMIN = 2;

    /**
     * General group member
     */
    public static final int MEMBER = 3;
}
