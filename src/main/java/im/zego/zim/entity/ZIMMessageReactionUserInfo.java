package im.zego.zim.entity;

import java.io.Serializable;

/**
 * Serializable so it can be passed where serialization is required; userID has no default and may
 * be null.
 */
public class ZIMMessageReactionUserInfo implements Serializable {
    /**
     * The ID of the user who has added a reaction to the message.
     */
    public String userID;

    @Override
    public String toString() {
        // A null userID prints as 'null' inside the quotes.
        return "ZIMMessageReactionUserInfo{" +
                "userID='" + userID + '\'' +
                '}';
    }
}
