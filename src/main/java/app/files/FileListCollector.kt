package app.files

import java.io.File

/**
 * Lists directories of a query: mode 0 returns the other directories plus the
 * current one, any other mode only the other directories.
 */
internal class FileListCollector(private val collectionStrategy: Int) : FileListProvider {

    /**
     * Aggregates files based on the configured collection strategy.
     *
     * @param query The metadata source for locating files.
     * @return A list of [File] objects matching the criteria.
     */
    override fun invoke(query: FileQuery): List<File> {
        return when (collectionStrategy) {
            0 -> {
                // A new mutable copy lets the current directory be appended last without changing
                // the list the query returned.
                val files = query.otherDirectories().toMutableList<File>()
                // Without a current directory, only the other directories are returned.
                query.currentDirectory()?.let { files.add(it) }
                files
            }
            else -> query.otherDirectories()
        }
    }
}
