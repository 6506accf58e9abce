package im.zego.zim.entity;

/**
 * 用户完整信息
 */

public class ZIMUserFullInfo {

	/**
     * 用户基本信息 {@link ZIMUserInfo}
     */
    public ZIMUserInfo baseInfo;

	/**
	 * 用户头像 URL 地址
	 * @deprecated 请使用 {@linkplain ZIMUserFullInfo#baseInfo} 代替
	 */
	@Deprecated
	public String userAvatarUrl;

	/**
     * 用户当前扩展数据
     */
    public String extendedData;

    /**
     * baseInfo and both strings start non-null; the deprecated avatar field is still initialized
     * for older callers.
     */
    public ZIMUserFullInfo() {
        baseInfo = new ZIMUserInfo();
        userAvatarUrl = "";
        extendedData = "";
    }

	@Override
	public String toString() {
		return "ZIMUserFullInfo{" +
				"baseInfo=" + baseInfo +
				", userAvatarUrl='" + userAvatarUrl + '\'' +
				", extendedData='" + extendedData + '\'' +
				'}';
	}
}
