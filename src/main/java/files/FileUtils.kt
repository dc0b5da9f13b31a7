package files

import java.io.File
import util.ContextInitializer

object FileUtils {
    /** Deletes the file (or directory tree) at path; true when nothing is left there. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        val file = File(path ?: return false)
        return !file.exists() || file.deleteRecursively()
    }

    /**
     * The files a locator names: "files:<prefix>" lists the app's files directory entries whose
     * names start with the prefix. Empty without a context or for another scheme.
     */
    @JvmStatic
    fun listFiles(locator: String): List<File> {
        if (!locator.startsWith("files:")) return emptyList()
        val prefix = locator.substring("files:".length)
        val dir = ContextInitializer.getApplicationContext()?.filesDir ?: return emptyList()
        return dir.listFiles()?.filter { it.name.startsWith(prefix) } ?: emptyList()
    }
}
