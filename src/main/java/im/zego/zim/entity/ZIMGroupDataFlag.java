/*
 * Bit flags for group fields; each is a distinct bit, so NAME | AVATAR_URL gives 0x05.
 */
package im.zego.zim.entity;

public class ZIMGroupDataFlag {
    public static final int NAME = 0x01;
    public static final int NOTICE = 0x02;
    public static final int AVATAR_URL = 0x04;
}
