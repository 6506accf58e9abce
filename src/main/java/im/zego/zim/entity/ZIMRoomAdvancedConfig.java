package im.zego.zim.entity;

import java.util.HashMap;

/**
 * 房间高级配置
 */
public class ZIMRoomAdvancedConfig {
    /** 房间属性 */
    public HashMap<String, String> roomAttributes = new HashMap<>();

    /** 房间无人后延迟销毁的时间，单位秒 */
    public long roomDestroyDelayTime;
}
