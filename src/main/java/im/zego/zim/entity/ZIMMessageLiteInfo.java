/*
 * Root of the lite message infos, holding only the type; toString throws NullPointerException if
 * type is set to null, because it calls type.name().
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMMessageLiteInfo {
    public ZIMMessageType type = ZIMMessageType.UNKNOWN;

    @Override
    public String toString() {
        return super.toString() +
                "ZIMMessageLiteInfo{" +
                "type='" + type.name() + '\'' +
                '}';
    }
}
