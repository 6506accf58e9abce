package im.zego.zim.entity;

/**
 * Paging configuration of a history message query.
 */
public class ZIMMessageQueryConfig {
    /**
     * Cursor: the query continues from this message; null starts from the newest (or, when
     * reverse, the oldest).
     */
    public ZIMMessage nextMessage;

    /** Number of messages to return. */
    public int count;

    /** Whether to query from the oldest message instead of the newest. */
    public boolean reverse;
}
