package im.zego.zim.entity;

/**
 * 房间成员属性查询配置
 */
public class ZIMRoomMemberAttributesQueryConfig {
    /** 分页查询标志，首次查询填空字符串 */
    public String nextFlag = "";

    /** 查询数量 */
    public int count;
}
