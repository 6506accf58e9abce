/*
 * A VIDEO-type media message with a duration and first-frame details: local path, download
 * address, width and height. The constructor takes the file path and duration and clears the
 * first-frame fields. Only the download address and the duration have setters, while all five
 * values have getters.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

/**
 * 视频消息类，用于发送及接收视频消息
 */

public class ZIMVideoMessage extends ZIMMediaMessage {
	/**
	 * 视频首帧地址
	 */
	private String videoFirstFrameLocalPath;

	/**
	 * 视频首帧宽度
	 */
	private int videoFirstFrameWidth;

	/**
	 * 视频首帧高度
	 */
	private int videoFirstFrameHeight;

	/**
	 * 视频首帧下载地址
	 */
	private String videoFirstFrameDownloadUrl;

	/**
	 * 视频时长
	 */
	private long videoDuration;

	/**
	 * 创建一个视频消息对象
	 *
	 * @param fileLocalPath 视频路径
	 * @param videoDuration 视频时长
	 */
	public ZIMVideoMessage(String fileLocalPath, long videoDuration) {
		// Hands the VIDEO type and file path to the media base class. The first-frame strings
		// start empty rather than null, and the sizes start at 0 until filled.
		super(ZIMMessageType.VIDEO, fileLocalPath);
		this.videoDuration = videoDuration;
		videoFirstFrameDownloadUrl = "";
		videoFirstFrameLocalPath = "";
		videoFirstFrameWidth = 0;
		videoFirstFrameHeight = 0;
	}

	/**
	 * 设置视频首帧下载地址
	 */
	public void setVideoFirstFrameDownloadUrl(String videoFirstFrameDownloadUrl) {
		// There are no setters for the first-frame path or size; ZIMUniConverter fills them by
		// reflection.
		this.videoFirstFrameDownloadUrl = videoFirstFrameDownloadUrl;
	}

	/**
	 * 设置视频时长
	 */
	public void setVideoDuration(long videoDuration) {
		// Overwrites the duration given at construction; no range check is made, so any long value
		// is kept.
		this.videoDuration = videoDuration;
	}

	/**
	 * 获取视频时长
	 */
	public long getVideoDuration() {
		return videoDuration;
	}

	/**
	 * 获取视频首帧本地路径
	 */
	public String getVideoFirstFrameLocalPath() {
		return videoFirstFrameLocalPath;
	}

	/**
	 * 获取视频首帧下载地址
	 */
	public String getVideoFirstFrameDownloadUrl() {
		return videoFirstFrameDownloadUrl;
	}

	/**
	 * 获取视频首帧宽度
	 */
	public int getVideoFirstFrameWidth() {
		return videoFirstFrameWidth;
	}

	/**
	 * 获取视频首帧高度
	 */
	public int getVideoFirstFrameHeight() {
		return videoFirstFrameHeight;
	}

	@Override
	public String toString() {
		// Appends the video fields after the media base's string, with the duration first.
		return super.toString() + "ZIMVideoMessage{" +
				"videoDuration=" + videoDuration +
				", videoFirstFrameLocalPath='" + videoFirstFrameLocalPath + '\'' +
				", videoFirstFrameDownloadUrl='" + videoFirstFrameDownloadUrl + '\'' +
				", videoFirstFrameWidth=" + videoFirstFrameWidth +
				", videoFirstFrameHeight=" + videoFirstFrameHeight +
				'}';
	}
}
