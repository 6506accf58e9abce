/*
 * Group mute state: a mode, an expiry time in place of the config's duration, and a roles list of
 * integers, each null or 0 until filled.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMuteMode;

import java.util.ArrayList;

public class ZIMGroupMuteInfo {
    public ZIMGroupMuteMode mode;
    public long expiredTime;
    public ArrayList<Integer> roles;

    @Override
    public String toString() {
        return "ZIMGroupMuteInfo{" +
                "mode=\'" + mode +
                ", expiredTime=" + expiredTime +
                ", roles=\'" + roles +
                "}";
    }
}
