package app.files

import directories.DirectorySelector
import java.io.File
import java.io.FileFilter

/**
 * Picks files of a directory by [filter]: mode 0 the directory itself when the filter takes it,
 * any other mode the directory's entries the filter takes.
 */
class FilteredSelector(private val filter: FileFilter, private val mode: Int) : DirectorySelector {
    override fun invoke(directory: Any?): List<File> {
        val dir = directory as File? ?: return emptyList()
        return when (mode) {
            0 -> if (filter.accept(dir)) listOf(dir) else emptyList()
            else -> dir.listFiles(filter)?.toList() ?: emptyList()
        }
    }
}
