package fileutils

import java.io.File

/** Small file helpers of the session directories. */
object FileUtils {
    /** The entry named name inside parent (not created). */
    @JvmStatic
    fun child(parent: File, name: String): File = File(parent, name)
}
