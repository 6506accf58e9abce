package im.zego.zim.entity;

/**
 * Plain paging config with no defaults: nextFlag starts at 0 and count at 0 unless set.
 */
public class ZIMMessageRepliedListQueryConfig {
    /**
     * Paging query flag.
     */
    public long nextFlag;

    /**
     * The number of messages in the reply list.
     */
    public int count;
}
