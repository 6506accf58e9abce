/*
 * Options for accepting a friend application; alias and attributes start empty, while pushConfig
 * starts null.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendApplicationAcceptConfig {
    public String friendAlias = "";
    public HashMap<String, String> friendAttributes = new HashMap<>();
    public ZIMPushConfig pushConfig;
}
