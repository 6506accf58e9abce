package im.zego.zim.entity;

public class ZIMGroupInviteApplicationSendConfig {
    /**
     * Starts empty, so an unset wording is an empty string, not null.
     */
    public String wording = "";
    /**
     * Left null by default, unlike wording, which starts empty.
     */
    public ZIMPushConfig pushConfig;
}
