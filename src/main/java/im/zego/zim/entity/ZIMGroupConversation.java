/*
 * Adds group-only fields to the base conversation: a disabled flag and a mute-all expiry time, 0
 * by default; toString appends them after the parent's text.
 */
package im.zego.zim.entity;

import java.io.Serializable;

public class ZIMGroupConversation extends ZIMConversation implements Serializable {
    public boolean isDisabled = false;

    /** 全员禁言过期时间 */
    public long mutedExpiredTime = 0;

    @Override
    public String toString() {
        return super.toString() +
                ", ZIMGroupConversation{" +
                "mutedExpiryTime=" + mutedExpiredTime +
                ", isDisabled=" + isDisabled + '}';
    }
}
