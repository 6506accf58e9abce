package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * 好友搜索配置
 */
public class ZIMFriendSearchConfig {
    /** 分页查询标志，首次查询填 0 */
    public int nextFlag;

    /** 查询数量 */
    public int count;

    /** 搜索关键词 */
    public ArrayList<String> keywords = new ArrayList<>();

    /** 是否同时匹配好友备注 */
    public boolean isAlsoMatchFriendAlias;
}
