/*
 * Mute setting for individual group members, holding only a duration that is 0 until set.
 */
package im.zego.zim.entity;

/**
 * 群成员禁言配置
 */
public class ZIMGroupMemberMuteConfig {
    /** 禁言时长 */
    public int duration;

    @Override
    public String toString() {
        return "ZIMGroupMemberMuteConfig{" +
                ", duration=" + duration +
                "}";
    }
}
