/*
 * Adds friend-only data to user info; wording and alias start null, and attributes start as an
 * empty map.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendInfo extends ZIMUserInfo {
    public String wording;
    public String friendAlias;
    public long createTime;
    public HashMap<String, String> friendAttributes = new HashMap<>();
}
