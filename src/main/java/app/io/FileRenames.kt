package app.io

import java.io.File

object FileRenames {
    /** Renames [file] to [newName] in the same directory; false when the rename fails. */
    @JvmStatic
    fun rename(file: File, newName: String): Boolean = file.renameTo(File(file.parentFile, newName))
}
