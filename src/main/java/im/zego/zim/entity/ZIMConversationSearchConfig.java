package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

import java.util.ArrayList;

/**
 * 会话搜索配置
 */
public class ZIMConversationSearchConfig {
    /**
     * 分页搜索标志
     */
    public int nextFlag;

    /**
     * 搜索的会话数量
     */
    public int totalConversationCount;

    /**
     * 每个会话返回的消息数量
     */
    public int conversationMessageCount;

    /**
     * 搜索起始时间
     */
    public long startTime;

    /**
     * 搜索终止时间
     */
    public long endTime;

    /**
     * 搜索关键词
     */
    public ArrayList<String> keywords = new ArrayList<>();

    /**
     * 消息类型
     */
    public ArrayList<ZIMMessageType> messageTypes = new ArrayList<>();

    /**
     * 子消息类型
     */
    public ArrayList<Integer> subMessageTypes = new ArrayList<>();

    /**
     * 发送者用户 ID
     */
    public ArrayList<String> senderUserIDs = new ArrayList<>();
}
