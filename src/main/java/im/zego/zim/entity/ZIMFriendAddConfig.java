/*
 * Options for adding a friend: a greeting wording, an alias and string attributes, each starting
 * empty rather than null.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMFriendAddConfig {
    public String wording = "";
    public String friendAlias = "";
    public HashMap<String, String> friendAttributes = new HashMap<>();

    @Override
    public String toString() {
        return "ZIMFriendAddConfig{" +
                "wording='" + wording + '\'' +
                ", alias='" + friendAlias +
                "}";
    }
}
