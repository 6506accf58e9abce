/*
 * Base for messages that carry a file: it keeps the local path, UID, download URL, name and size
 * next to the ZIMMessage fields. The subclass supplies the message type through the constructor;
 * ZIMImageMessage, for one, passes IMAGE. Local path, download URL and name have setters, while
 * fileUID and fileSize have only getters.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMMediaMessage extends ZIMMessage {
    private String fileLocalPath;
    private String fileUID;
    private String fileDownloadUrl;
    private String fileName;
    private long fileSize;
    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.fileDownloadUrl = fileDownloadUrl;
    }

    /**
     * Replaces the path given to the constructor; the new value is not checked.
     */
    public void setFileLocalPath(String fileLocalPath) { this.fileLocalPath = fileLocalPath; }
    /**
     * Only the path comes from the caller; UID, URL and name start as empty strings and size as 0,
     * and the getters return these until a setter changes them.
     */
    public ZIMMediaMessage(ZIMMessageType type, String fileLocalPath) {
        super(type);

        this.fileLocalPath = fileLocalPath;
        this.fileUID = "";
        this.fileDownloadUrl = "";
        this.fileName = "";
        this.fileSize = 0;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileUID() {
        return fileUID;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public String toString() {
        return super.toString()
            + "ZIMMediaMessage{" +
            "fileLocalPath='" + fileLocalPath + '\'' +
            ", fileUID='" + fileUID + '\'' +
            ", fileDownloadUrl='" + fileDownloadUrl + '\'' +
            ", fileName='" + fileName + '\'' +
            ", fileSize=" + fileSize +
            '}';
    }
}
