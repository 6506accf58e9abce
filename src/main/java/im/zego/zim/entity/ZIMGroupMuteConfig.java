/*
 * Requested group mute: a mode, a duration and a roles list of integers, each null or 0 until set.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMuteMode;

import java.util.ArrayList;

public class ZIMGroupMuteConfig {
    public ZIMGroupMuteMode mode;
    public int duration;
    public ArrayList<Integer> roles;

    @Override
    public String toString() {
        return "ZIMGroupMuteConfig{" +
                "mode=\'" + mode +
                ", duration=" + duration +
                ", roles=\'" + roles +
                "}";
    }
}
