package cleanup

import app.files.FileFinder
import app.files.FileQuery
import java.io.File

/**
 * Deletes old directories below a parent: the children the filter accepts are offered to the
 * selector (as "other" directories, no current one), and the one it picks is deleted with its
 * contents. Returns the deleted directory, or null when none was picked.
 */
class DirectoryCleaner(private val filter: java.io.FileFilter, private val selector: FileFinder) {

    fun clean(parent: File): File? {
        val children = parent.listFiles(filter)?.toList() ?: emptyList()
        val picked = selector.invoke(object : FileQuery {
            override fun currentDirectory(): File? = null
            override fun otherDirectories(): List<File> = children
        }) ?: return null
        picked.deleteRecursively()
        return picked
    }
}
