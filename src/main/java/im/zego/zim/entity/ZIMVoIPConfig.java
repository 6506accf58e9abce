package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCXHandleType;

/**
 * iOS VoIP 推送配置
 */
public class ZIMVoIPConfig {
    /** 联系人句柄类型 */
    public ZIMCXHandleType iOSVoIPHandleType = ZIMCXHandleType.Generic;

    /** 联系人句柄值 */
    public String iOSVoIPHandleValue = "";

    /** 是否为视频通话 */
    public boolean iOSVoIPHasVideo;
}
