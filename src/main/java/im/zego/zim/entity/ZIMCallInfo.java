/*
 * Mutable call record with public fields for IDs, times, state, invitation mode, extended data and
 * the member list. Strings default to empty, both enums to UNKNOWN and the list to a new empty
 * ArrayList, so a fresh instance starts with no null fields; the long times start at zero until
 * assigned.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMCallState;

import java.util.ArrayList;

/**
 * 呼叫邀请信息
 */
public class ZIMCallInfo {
    /**
     * 呼叫 ID
     */
    public String callID = "";

    /**
     * 邀请者用户 ID
     */
    public String inviter = "";

    /**
     * 发起呼叫的用户 ID
     */
    public String caller = "";

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 结束时间
     */
    public long endTime;

    /**
     * 呼叫状态
     */
    public ZIMCallState state = ZIMCallState.UNKNOWN;

    /**
     * 呼叫邀请模式
     */
    public ZIMCallInvitationMode mode = ZIMCallInvitationMode.UNKNOWN;

    /**
     * 扩展字段
     */
    public String extendedData = "";

    /**
     * 呼叫成员列表
     */
    public ArrayList<ZIMCallUserInfo> callUserList = new ArrayList<>();

    @Override
    public String toString() {
        // Prints every field; callUserList goes through ArrayList's own toString, which calls
        // ZIMCallUserInfo.toString on each element.
        return "ZIMCallInfo{" +
                "callID='" + callID + '\'' +
                ", inviter='" + inviter + '\'' +
                ", caller='" + caller + '\'' +
                ", createTime=" + createTime +
                ", endTime=" + endTime +
                ", state=" + state +
                ", mode=" + mode +
                ", extendedData='" + extendedData + '\'' +
                ", callUserList=" + callUserList +
                '}';
    }
}
