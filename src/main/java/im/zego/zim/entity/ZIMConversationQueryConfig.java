package im.zego.zim.entity;

/**
 * Paging configuration of a conversation list query.
 */
public class ZIMConversationQueryConfig {
    /** Cursor: the query continues after this conversation; null starts from the first. */
    public ZIMConversation nextConversation;

    /** Number of conversations to return. */
    public int count;
}
