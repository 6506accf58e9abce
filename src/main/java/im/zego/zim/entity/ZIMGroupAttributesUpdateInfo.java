/*
 * Carries one group attribute change: the affected key-value pairs and the update action applied
 * to them; both start null.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;

import java.util.HashMap;

public class ZIMGroupAttributesUpdateInfo {
    public HashMap<String, String> groupAttributes;
    public ZIMGroupAttributesUpdateAction action;

    @Override
    public String toString() {
        return "ZIMGroupAttributesUpdateInfo{" +
                "action=" + action +
                ", groupAttributes=" + groupAttributes +
                '}';
    }
}
