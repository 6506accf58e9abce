package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * Result of joining a call.
 */
public class ZIMCallJoinSentInfo {
    /** When the call was created. */
    public long createTime;

    /** When the user joined the call. */
    public long joinTime;

    /** Extended data of the join. */
    public String extendedData = "";

    /** The users of the call. */
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
