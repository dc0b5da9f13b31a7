package files;

import java.io.File;

/**
 * Log files are named by their creation time ("logs-<millis>.txt"); the timestamp of a file is that
 * time, or its modification time when the name has none.
 */
public final class LogFiles {
    private LogFiles() {
    }

    public static long getTimestamp(File file) {
        String digits = file.getName().replaceAll("[^0-9]", "");
        if (!digits.isEmpty() && digits.length() <= 18) {
            return Long.parseLong(digits);
        }
        return file.lastModified();
    }
}
