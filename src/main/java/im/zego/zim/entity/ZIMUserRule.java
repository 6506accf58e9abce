/*
 * Wraps the offline push rule; the constructor creates it so that toString can call its toString
 * without a null check.
 */
package im.zego.zim.entity;

/**
 * 用户规则信息
 */
public class ZIMUserRule {
    public ZIMUserOfflinePushRule offlinePushRule;

    public ZIMUserRule() {
        offlinePushRule = new ZIMUserOfflinePushRule();

    }

    @Override
    public String toString() {
        return "ZIMUserRule{" +
                "offlinePushRule=" + offlinePushRule.toString() +
                '}';
    }
}
