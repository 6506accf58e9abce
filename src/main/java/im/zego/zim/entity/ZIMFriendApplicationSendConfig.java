/*
 * Options for sending a friend application: the same empty defaults as the add-friend options,
 * plus a push config that starts null; toString prints only wording and alias.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendApplicationSendConfig {
    public String wording = "";
    public String friendAlias = "";
    public HashMap<String, String> friendAttributes = new HashMap<>();
    public ZIMPushConfig pushConfig;

    @Override
    public String toString() {
        return "ZIMFriendApplicationSendConfig{" +
            "wording='" + wording + '\'' +
            ", alias='" + friendAlias +
            "}";
    }
}
