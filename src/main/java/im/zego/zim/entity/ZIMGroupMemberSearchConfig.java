package im.zego.zim.entity;

import java.util.ArrayList;

/**
 * 群成员搜索配置
 */
public class ZIMGroupMemberSearchConfig {
    /** 查询数量 */
    public int count;

    /** 分页查询标志，首次查询填 0 */
    public int nextFlag;

    /** 搜索关键词 */
    public ArrayList<String> keywords = new ArrayList<>();

    /** 是否同时匹配群成员昵称 */
    public boolean isAlsoMatchGroupMemberNickname;
}
