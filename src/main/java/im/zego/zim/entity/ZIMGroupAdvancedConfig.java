/*
 * Settings for a group: notice, attributes, join, invite and be-invited modes, and a member cap.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupBeInviteMode;
import im.zego.zim.enums.ZIMGroupInviteMode;
import im.zego.zim.enums.ZIMGroupJoinMode;

import java.util.HashMap;

public class ZIMGroupAdvancedConfig {
    public String groupNotice = "";
    /**
     * Unlike the other fields, this map starts null, so calling put on it before assigning a map
     * throws NullPointerException.
     */
    public HashMap<String, String> groupAttributes = null;
    public ZIMGroupJoinMode joinMode = ZIMGroupJoinMode.ANY;
    public ZIMGroupInviteMode inviteMode = ZIMGroupInviteMode.ANY;
    public ZIMGroupBeInviteMode beInviteMode = ZIMGroupBeInviteMode.NONE;

    public int maxMemberCount = 0;
}
