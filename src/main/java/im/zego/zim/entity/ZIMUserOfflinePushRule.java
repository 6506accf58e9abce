/*
 * Holds two lists of integer platform codes: those online, and those that should not receive
 * offline pushes. Both start empty, not null.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * 离线推送规则
 * 
 */

public class ZIMUserOfflinePushRule {
    /**
     * 在线的平台列表
     */
    public ArrayList<Integer> onlinePlatforms = new ArrayList<>();
    
    /**
     * 不接收离线推送的平台列表
     */
    public ArrayList<Integer> notToReceiveOfflinePushPlatforms = new ArrayList<>();

	@Override
	public String toString() {
		return "ZIMUserOfflinePushRule{" +
				"onlinePlatforms=" + onlinePlatforms +
				", notToReceiveOfflinePushPlatforms=" + notToReceiveOfflinePushPlatforms +
				'}';
	}
}
