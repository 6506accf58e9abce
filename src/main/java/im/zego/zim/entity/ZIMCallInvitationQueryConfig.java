package im.zego.zim.entity;

/**
 * 呼叫邀请列表查询配置
 */
public class ZIMCallInvitationQueryConfig {
    /**
     * 分页查询标志
     */
    public long nextFlag;

    /**
     * 查询数量
     */
    public int count;
}
