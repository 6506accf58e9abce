package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * 用户在线状态查询配置信息
 */

public class ZIMSubscribedUserStatusQueryConfig {
    /**
     * 需要查询的用户 ID
     */
    public ArrayList<String> userIDs = new ArrayList<>();
}
