package filesize

import java.io.File

/**
 * Sizes of files and directories, and ordering of log files oldest first.
 */
object FileSizeUtils {
    /**
     * A file's length, or the total of a directory's files (recursively); 0 when missing.
     */
    @JvmStatic
    fun getSize(file: File?): Long {
        if (file == null || !file.exists()) return 0L
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { getSize(it) } ?: 0L
    }

    /**
     * Sorts by last-modified time, oldest first; nulls go first.
     */
    @JvmStatic
    fun sortFiles(files: MutableList<File?>) {
        files.sortWith(compareBy { it?.lastModified() ?: Long.MIN_VALUE })
    }
}
