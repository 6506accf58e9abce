package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * Information of the event that call users changed state.
 */
public class ZIMCallUserStateChangeInfo {
    /** The changed users, each with its new state. */
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();
}
