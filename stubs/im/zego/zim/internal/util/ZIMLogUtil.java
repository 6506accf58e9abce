// Stand-in for the engine's log writer: it keeps the engine's log files in the log folder, which is
// the path that ZIM.setLogConfig gives, or "zimlogs" under the application's files folder.
package im.zego.zim.internal.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public final class ZIMLogUtil {

    private static String logPath;
    private static File defaultFolder;

    private ZIMLogUtil() {
    }

    public static void setLogPath(String path) {
        logPath = path;
    }

    public static void setDefaultFolder(File folder) {
        defaultFolder = folder;
    }

    /** The log folder, made if it is not there; null before any path is known. */
    public static File logFolder() {
        File folder = logPath != null && !logPath.isEmpty() ? new File(logPath) : defaultFolder;
        if (folder != null) {
            folder.mkdirs();
        }
        return folder;
    }

    /** Appends one line "[moduleName] customLog" to the custom log. */
    private static void writeCustomLog(String customLog, String moduleName) throws IOException {
        File folder = logFolder();
        if (folder == null) {
            throw new IOException("no log folder: set a log path or create the engine first");
        }
        try (Writer writer = new FileWriter(new File(folder, "zim-custom.log"), true)) {
            writer.write("[" + moduleName + "] " + customLog + "\n");
        }
    }
}
