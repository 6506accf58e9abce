/*
 * Holds the content of one message as twenty-six mutable values: a type and subtype, text fields,
 * file name, size, local path and download URL, pixel sizes for an original image, and path, URL
 * and size for a thumbnail, a large image and a video first frame, plus audio and video durations.
 * The fields have package access, so code in this package may read or write them directly, while
 * the paired getters and setters only return or assign. Nothing ties one field to another or to
 * Type, so any mix can be set. ZIMGenMessageRepliedInfo holds one of these as its MessageInfo.
 */
package im.zego.zim.internal.generated;

/**
 * Final and package-private: it cannot be subclassed and only types in its own package can name
 * it, so its public constructors and accessors are reached from that package.
 */
final class ZIMGenMessageLiteInfo {

    /**
     * Type and SubType are plain ints with no constant set, range check or link between them here,
     * so any int, including a negative one, is stored and printed as given; both read 0 after the
     * no-arg constructor.
     */
    int Type;
    /**
     * Message, Title and Summary are independent strings; each may be null, which is their value
     * after the no-arg constructor and prints as null in toString.
     */
    String Message;
    int SubType;
    String Title;
    String Summary;
    /**
     * A long, so sizes above the int limit of 2,147,483,647 fit; no sign or range check is made,
     * so a value such as -1 is kept as given.
     */
    long FileSize;
    String FileName;
    /**
     * Local paths and download URLs are kept as raw strings; nothing here checks that a path
     * exists or that a URL is well formed, and toString prints them in full.
     */
    String FileLocalPath;
    String FileDownloadUrl;
    /**
     * Each width sits beside its height as a separate int set on its own, so one can stay 0 while
     * the other is set; no ratio or bound is enforced.
     */
    int OriginalImageWidth;
    int OriginalImageHeight;
    String ThumbnailLocalPath;
    String ThumbnailDownloadUrl;
    int ThumbnailWidth;
    int ThumbnailHeight;
    String LargeImageLocalPath;
    String LargeImageDownloadUrl;
    int LargeImageWidth;
    int LargeImageHeight;
    /**
     * The two durations are separate longs with no unit fixed by this class; setting one neither
     * clears nor checks the other.
     */
    long AudioDuration;
    long VideoDuration;
    String VideoFirstFrameDownloadUrl;
    int VideoFirstFrameWidth;
    int VideoFirstFrameHeight;
    String VideoFirstFrameLocalPath;
    /**
     * Only stored, returned and printed here; no method of this class reads it to change
     * behaviour, and it is false after the no-arg constructor.
     */
    boolean IsNullFromJava;

    // Default constructor
    public ZIMGenMessageLiteInfo() {
    }

    /**
     * Sets all twenty-six fields from positional arguments in declaration order; several
     * neighbours share a type, such as a width and its height or a local path and a download URL,
     * so swapping two of them still compiles and stores each value in the other field. The no-arg
     * constructor instead leaves strings null, numbers 0 and the flag false.
     */
    public ZIMGenMessageLiteInfo(
        int type,
        String message,
        int subType,
        String title,
        String summary,
        long fileSize,
        String fileName,
        String fileLocalPath,
        String fileDownloadUrl,
        int originalImageWidth,
        int originalImageHeight,
        String thumbnailLocalPath,
        String thumbnailDownloadUrl,
        int thumbnailWidth,
        int thumbnailHeight,
        String largeImageLocalPath,
        String largeImageDownloadUrl,
        int largeImageWidth,
        int largeImageHeight,
        long audioDuration,
        long videoDuration,
        String videoFirstFrameDownloadUrl,
        int videoFirstFrameWidth,
        int videoFirstFrameHeight,
        String videoFirstFrameLocalPath,
        boolean IsNullFromJava
    ) {
        this.Type = type;
        this.Message = message;
        this.SubType = subType;
        this.Title = title;
        this.Summary = summary;
        this.FileSize = fileSize;
        this.FileName = fileName;
        this.FileLocalPath = fileLocalPath;
        this.FileDownloadUrl = fileDownloadUrl;
        this.OriginalImageWidth = originalImageWidth;
        this.OriginalImageHeight = originalImageHeight;
        this.ThumbnailLocalPath = thumbnailLocalPath;
        this.ThumbnailDownloadUrl = thumbnailDownloadUrl;
        this.ThumbnailWidth = thumbnailWidth;
        this.ThumbnailHeight = thumbnailHeight;
        this.LargeImageLocalPath = largeImageLocalPath;
        this.LargeImageDownloadUrl = largeImageDownloadUrl;
        this.LargeImageWidth = largeImageWidth;
        this.LargeImageHeight = largeImageHeight;
        this.AudioDuration = audioDuration;
        this.VideoDuration = videoDuration;
        this.VideoFirstFrameDownloadUrl = videoFirstFrameDownloadUrl;
        this.VideoFirstFrameWidth = videoFirstFrameWidth;
        this.VideoFirstFrameHeight = videoFirstFrameHeight;
        this.VideoFirstFrameLocalPath = videoFirstFrameLocalPath;
        // The parameter has the same name as the field, so the this. qualifier is what routes the
        // value to the field; without it the parameter would be assigned to itself and the field
        // would stay false.
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getType() {
        return Type;
    }

    /**
     * Every setter in this class assigns its argument directly: no validation or conversion
     * happens, and a null String is accepted.
     */
    public void setType(int type) {
        this.Type = type;
    }
    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
    public int getSubType() {
        return SubType;
    }

    public void setSubType(int subType) {
        this.SubType = subType;
    }
    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }
    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        this.Summary = summary;
    }
    public long getFileSize() {
        return FileSize;
    }

    public void setFileSize(long fileSize) {
        this.FileSize = fileSize;
    }
    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }
    public String getFileLocalPath() {
        return FileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.FileLocalPath = fileLocalPath;
    }
    public String getFileDownloadUrl() {
        return FileDownloadUrl;
    }

    public void setFileDownloadUrl(String fileDownloadUrl) {
        this.FileDownloadUrl = fileDownloadUrl;
    }
    public int getOriginalImageWidth() {
        return OriginalImageWidth;
    }

    public void setOriginalImageWidth(int originalImageWidth) {
        this.OriginalImageWidth = originalImageWidth;
    }
    public int getOriginalImageHeight() {
        return OriginalImageHeight;
    }

    public void setOriginalImageHeight(int originalImageHeight) {
        this.OriginalImageHeight = originalImageHeight;
    }
    public String getThumbnailLocalPath() {
        return ThumbnailLocalPath;
    }

    public void setThumbnailLocalPath(String thumbnailLocalPath) {
        this.ThumbnailLocalPath = thumbnailLocalPath;
    }
    public String getThumbnailDownloadUrl() {
        return ThumbnailDownloadUrl;
    }

    public void setThumbnailDownloadUrl(String thumbnailDownloadUrl) {
        this.ThumbnailDownloadUrl = thumbnailDownloadUrl;
    }
    public int getThumbnailWidth() {
        return ThumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.ThumbnailWidth = thumbnailWidth;
    }
    public int getThumbnailHeight() {
        return ThumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.ThumbnailHeight = thumbnailHeight;
    }
    public String getLargeImageLocalPath() {
        return LargeImageLocalPath;
    }

    public void setLargeImageLocalPath(String largeImageLocalPath) {
        this.LargeImageLocalPath = largeImageLocalPath;
    }
    public String getLargeImageDownloadUrl() {
        return LargeImageDownloadUrl;
    }

    public void setLargeImageDownloadUrl(String largeImageDownloadUrl) {
        this.LargeImageDownloadUrl = largeImageDownloadUrl;
    }
    public int getLargeImageWidth() {
        return LargeImageWidth;
    }

    public void setLargeImageWidth(int largeImageWidth) {
        this.LargeImageWidth = largeImageWidth;
    }
    public int getLargeImageHeight() {
        return LargeImageHeight;
    }

    public void setLargeImageHeight(int largeImageHeight) {
        this.LargeImageHeight = largeImageHeight;
    }
    public long getAudioDuration() {
        return AudioDuration;
    }

    public void setAudioDuration(long audioDuration) {
        this.AudioDuration = audioDuration;
    }
    public long getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.VideoDuration = videoDuration;
    }
    public String getVideoFirstFrameDownloadUrl() {
        return VideoFirstFrameDownloadUrl;
    }

    public void setVideoFirstFrameDownloadUrl(String videoFirstFrameDownloadUrl) {
        this.VideoFirstFrameDownloadUrl = videoFirstFrameDownloadUrl;
    }
    public int getVideoFirstFrameWidth() {
        return VideoFirstFrameWidth;
    }

    public void setVideoFirstFrameWidth(int videoFirstFrameWidth) {
        this.VideoFirstFrameWidth = videoFirstFrameWidth;
    }
    public int getVideoFirstFrameHeight() {
        return VideoFirstFrameHeight;
    }

    public void setVideoFirstFrameHeight(int videoFirstFrameHeight) {
        this.VideoFirstFrameHeight = videoFirstFrameHeight;
    }
    public String getVideoFirstFrameLocalPath() {
        return VideoFirstFrameLocalPath;
    }

    public void setVideoFirstFrameLocalPath(String videoFirstFrameLocalPath) {
        this.VideoFirstFrameLocalPath = videoFirstFrameLocalPath;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Built by plain string concatenation, so each null String prints as null and numbers
        // print in decimal; values are joined by a comma with no space and written without quotes
        // or escaping. For example, Type 1, Message hi, FileSize 2048 and everything else at its
        // default gives
        // ZIMGenMessageLiteInfo{Type=1,Message=hi,SubType=0,Title=null,Summary=null,FileSize=2048,
        // ... ,IsNullFromJava=false}.
        return "ZIMGenMessageLiteInfo{"
            + "Type=" + Type + ","
            + "Message=" + Message + ","
            + "SubType=" + SubType + ","
            + "Title=" + Title + ","
            + "Summary=" + Summary + ","
            + "FileSize=" + FileSize + ","
            + "FileName=" + FileName + ","
            + "FileLocalPath=" + FileLocalPath + ","
            + "FileDownloadUrl=" + FileDownloadUrl + ","
            + "OriginalImageWidth=" + OriginalImageWidth + ","
            + "OriginalImageHeight=" + OriginalImageHeight + ","
            + "ThumbnailLocalPath=" + ThumbnailLocalPath + ","
            + "ThumbnailDownloadUrl=" + ThumbnailDownloadUrl + ","
            + "ThumbnailWidth=" + ThumbnailWidth + ","
            + "ThumbnailHeight=" + ThumbnailHeight + ","
            + "LargeImageLocalPath=" + LargeImageLocalPath + ","
            + "LargeImageDownloadUrl=" + LargeImageDownloadUrl + ","
            + "LargeImageWidth=" + LargeImageWidth + ","
            + "LargeImageHeight=" + LargeImageHeight + ","
            + "AudioDuration=" + AudioDuration + ","
            + "VideoDuration=" + VideoDuration + ","
            + "VideoFirstFrameDownloadUrl=" + VideoFirstFrameDownloadUrl + ","
            + "VideoFirstFrameWidth=" + VideoFirstFrameWidth + ","
            + "VideoFirstFrameHeight=" + VideoFirstFrameHeight + ","
            + "VideoFirstFrameLocalPath=" + VideoFirstFrameLocalPath + ","
            + "IsNullFromJava=" + IsNullFromJava
            + "}";
    }
}
