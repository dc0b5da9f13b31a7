package app.files

import java.io.File

/**
 * Selects the other directories of a query whose names are in the given id list.
 */
internal class FileNameFilter(private val idsList: List<String>) : FileListProvider {

    /**
     * @param query The metadata source for locating files.
     * @return A list of [File] objects whose names are in [idsList].
     */
    override fun invoke(query: FileQuery): List<File> {
        // Names must match exactly, and an empty idsList returns an empty list.
        return query.otherDirectories().filter { file ->
            idsList.contains(file.name)
        }
    }
}
