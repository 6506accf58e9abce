package im.zego.zim.entity;

/**
 * 用户状态订阅配置信息
 *
 */
public class ZIMUserStatusSubscribeConfig {
    /**
     * 订阅时长
     */
    public int subscriptionDuration = 0;
}
