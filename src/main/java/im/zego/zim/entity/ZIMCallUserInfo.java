/*
 * Per-member call entry with a user ID, a state that defaults to UNKNOWN, and extended data; all
 * fields are public and mutable.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallUserState;

/**
 * 呼叫成员信息
 */
public class ZIMCallUserInfo {
    /**
     * 用户 ID
     */
    public String userID = "";

    /**
     * 用户在呼叫中的状态
     */
    public ZIMCallUserState state = ZIMCallUserState.UNKNOWN;

    /**
     * 扩展字段
     */
    public String extendedData = "";

    @Override
    public String toString() {
        // This format is what appears inside the callUserList part of ZIMCallInfo's printed text.
        return "ZIMCallUserInfo{" +
                "userID='" + userID + '\'' +
                ", state=" + state +
                ", extendedData='" + extendedData + '\'' +
                '}';
    }
}
