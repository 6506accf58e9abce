/*
 * Lite info for a VIDEO message, holding the same first-frame fields and duration as
 * ZIMVideoMessage, but as public fields.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMVideoMessageLiteInfo extends ZIMMediaMessageLiteInfo {
    /**
     * 视频首帧下载地址
     */
    public String videoFirstFrameDownloadUrl;

    /**
     * 视频首帧宽度
     */
    public int videoFirstFrameWidth;

    /**
     * 视频首帧高度
     */
    public int videoFirstFrameHeight;

    /**
     * 视频首帧地址
     */
    public String videoFirstFrameLocalPath;

    /**
     * 视频时长
     */
    public long videoDuration ;

    /**
     * Sets the VIDEO type and gives every field an empty or zero default instead of null.
     */
    public ZIMVideoMessageLiteInfo(){
        this.type = ZIMMessageType.VIDEO;
        this.videoFirstFrameDownloadUrl = "";
        this.videoFirstFrameWidth = 0;
        this.videoFirstFrameHeight = 0;
        this.videoFirstFrameLocalPath = "";
        this.videoDuration = 0;
    }

    public String toString() {
        // Joins the fields with no separator and quotes even the numbers, so a fresh object prints
        // videoFirstFrameWidth='0'videoFirstFrameHeight='0' in the middle.
        return super.toString() + "ZIMVideoMessageLiteInfo{" +
                "videoFirstFrameDownloadUrl='" + videoFirstFrameDownloadUrl + '\'' +
                "videoFirstFrameWidth='" + videoFirstFrameWidth + '\'' +
                "videoFirstFrameHeight='" + videoFirstFrameHeight + '\'' +
                "videoFirstFrameLocalPath='" + videoFirstFrameLocalPath + '\'' +
                "videoDuration='" + videoDuration + '\'' +
                '}';
    }
}
