/*
 * Image message built from a local file path. The constructor hands IMAGE and the path to the
 * media base, which fixes both there, then sets every image field to an empty string or 0. Local
 * paths, download URLs and three width/height pairs, for the original, large and thumbnail images,
 * are private. Only the two download URLs can change through this class; the rest are read-only
 * here. toString chains ZIMMessage, ZIMMediaMessage and this class's own fields.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * Image message with local paths, URLs and sizes. Only the two download URLs have setters in this
 * class; ZIMUniConverter fills the other fields by reflection.
 */
public class ZIMImageMessage extends ZIMMediaMessage {
    private String thumbnailLocalPath;
    private String largeImageLocalPath;
    private String thumbnailDownloadUrl;
    private String largeImageDownloadUrl;
    private int originalImageWidth;
    private int originalImageHeight;
    private int largeImageWidth;
    private int largeImageHeight;
    private int thumbnailWidth;
    private int thumbnailHeight;

    public String getThumbnailDownloadUrl() {
        return thumbnailDownloadUrl;
    }
    /**
     * Stores the URL as given; a null value is accepted and then prints as null in toString.
     */
    public void setThumbnailDownloadUrl(String thumbnailDownloadUrl) {
        this.thumbnailDownloadUrl = thumbnailDownloadUrl;
    }
    public String getLargeImageDownloadUrl() {
        return largeImageDownloadUrl;
    }
    public void setLargeImageDownloadUrl(String largeImageDownloadUrl) {
        this.largeImageDownloadUrl = largeImageDownloadUrl;
    }
    public String getThumbnailLocalPath() {return thumbnailLocalPath;}

    public String getLargeImageLocalPath() {return largeImageLocalPath;}

    /**
     * The path goes to ZIMMediaMessage, which also sets UID, URL and name to empty and size to 0;
     * ZIMMessage has no type setter, so IMAGE stays for the message's life.
     */
    public ZIMImageMessage(String fileLocalPath) {
        super(ZIMMessageType.IMAGE, fileLocalPath);
        thumbnailLocalPath = "";
        largeImageLocalPath = "";
        thumbnailDownloadUrl = "";
        largeImageDownloadUrl = "";
        originalImageWidth = 0;
        originalImageHeight = 0;
        largeImageWidth = 0;
        largeImageHeight = 0;
        thumbnailWidth = 0;
        thumbnailHeight = 0;
    }

    public int getOriginalImageWidth() {
        return originalImageWidth;
    }

    public int getOriginalImageHeight() {
        return originalImageHeight;
    }

    public int getLargeImageWidth() {return  largeImageWidth;}

    public int getLargeImageHeight() {return  largeImageHeight;}

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    /**
     * Starts with both parents' toString results, so one call prints the base message, then the
     * media file fields, then these image fields.
     */
    @Override
    public String toString() {
        return super.toString() +
                "ZIMImageMessage{" +
                "thumbnailLocalPath='" + thumbnailLocalPath + '\'' +
                ", largeImageLocalPath='" + largeImageLocalPath + '\'' +
                ", thumbnailDownloadUrl='" + thumbnailDownloadUrl + '\'' +
                ", largeImageDownloadUrl='" + largeImageDownloadUrl + '\'' +
                ", originalImageWidth=" + originalImageWidth +
                ", originalImageHeight=" + originalImageHeight +
                ", largeImageWidth=" + largeImageWidth +
                ", largeImageHeight=" + largeImageHeight +
                ", thumbnailWidth=" + thumbnailWidth +
                ", thumbnailHeight=" + thumbnailHeight + '}';
    }
}
