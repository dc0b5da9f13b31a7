package app.files

import java.io.File

/** Renames this file to [newName] in its own folder; a file without a folder is left as it is. */
fun File.renameFile(newName: String): Boolean {
    val parent = parentFile ?: return false
    return renameTo(File(parent, newName))
}
