package logfiles

import java.io.File

/**
 * Disk-log files are named by their creation time: "logs-<millis>.txt".
 */
object DiskLogFileUtils {
    private const val PREFIX = "logs-"
    private const val SUFFIX = ".txt"

    @JvmStatic
    fun createLogFile(directory: File): File {
        directory.mkdirs()
        val file = File(directory, PREFIX + System.currentTimeMillis() + SUFFIX)
        file.createNewFile()
        return file
    }

    /**
     * The creation time in the file's name; its last-modified time when the name has none.
     */
    @JvmStatic
    fun getFileTimestamp(file: File): Long =
        file.name.removePrefix(PREFIX).removeSuffix(SUFFIX).toLongOrNull() ?: file.lastModified()

    /**
     * Deletes the oldest half of the directory's log files.
     */
    @JvmStatic
    fun trimDirectory(directory: File?) {
        val files = directory?.listFiles()?.sortedBy { getFileTimestamp(it) } ?: return
        for (i in 0 until files.size / 2) {
            files[i].delete()
        }
    }
}
