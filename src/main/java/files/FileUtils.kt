package files

import java.io.File

object FileUtils {
    /** Deletes the file (or directory tree) at path; true when nothing is left there. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        val file = File(path ?: return false)
        return !file.exists() || file.deleteRecursively()
    }
}
