/*
 * Public-field file details for lite message infos: size, name, local path and download URL,
 * defaulting to 0 and empty strings; the image lite info extends it.
 */
package im.zego.zim.entity;

public class ZIMMediaMessageLiteInfo  extends ZIMMessageLiteInfo {
    public long fileSize = 0;
    public String fileName = "";
    public String fileLocalPath = "";
    public String fileDownloadUrl = "";

    @Override
    public String toString() {
        return super.toString() +
                "ZIMMessageLiteInfo{" +
                "fileSize='" + fileSize +
                "'fileName='" + fileName +
                "'fileDownloadUrl='" + fileDownloadUrl +
                "'fileLocalPath='" + fileLocalPath + '\'' +
                '}';
    }
}
