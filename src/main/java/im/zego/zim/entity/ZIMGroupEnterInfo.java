package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupEnterType;

/**
 * 群成员入群信息
 */
public class ZIMGroupEnterInfo {
    /** 入群时间 */
    public long enterTime;

    /** 入群方式 */
    public ZIMGroupEnterType enterType = ZIMGroupEnterType.UNKNOWN;

    /**
     * The member who let this one in; stays null when nobody did.
     */
    public ZIMGroupMemberSimpleInfo operatedUser;
}
