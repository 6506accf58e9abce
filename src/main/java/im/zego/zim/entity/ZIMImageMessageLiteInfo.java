/*
 * Lightweight image message description with public fields: dimensions, local paths and download
 * URLs for the original, thumbnail and large images, each starting as 0 or an empty string.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMImageMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    public int originalImageWidth = 0;
    public int originalImageHeight = 0;
    public String thumbnailLocalPath = "";
    public String thumbnailDownloadUrl = "";
    public int thumbnailWidth = 0;
    public int thumbnailHeight = 0;
    public String largeImageLocalPath = "";
    public String largeImageDownloadUrl = "";
    public int largeImageWidth = 0;
    public int largeImageHeight = 0;

    /**
     * Replaces the UNKNOWN type set by ZIMMessageLiteInfo's field initializer, which runs first
     * because the superclass is built before this constructor body.
     */
    public ZIMImageMessageLiteInfo() {
        this.type = ZIMMessageType.IMAGE;
    }

    @Override
    public String toString() {
        // Prints the parent chain first, so the text begins with the media fields and Object's
        // class-name-and-hash text from ZIMMessageLiteInfo.
        return super.toString() +
                "ZIMMessageLiteInfo{" +
                "originalImageWidth='" + originalImageWidth +
                "'originalImageHeight='" + originalImageHeight +
                "'thumbnailLocalPath='" + thumbnailLocalPath +
                "'thumbnailWidth='" + thumbnailWidth +
                "'thumbnailHeight='" + thumbnailHeight +
                "'largeImageLocalPath='" + largeImageLocalPath +
                "'largeImageDownloadUrl='" + largeImageDownloadUrl +
                "'largeImageWidth='" + largeImageWidth +
                "'largeImageHeight='" + largeImageHeight +
                "'thumbnailDownloadUrl='" + thumbnailDownloadUrl + '\'' +
                '}';
    }
}
