package app.files

import java.io.File

/**
 * Finds the directory whose name is the given span id.
 */
internal class NamedFileFinder(private val spanId: String) : FileFinder {

    /**
     * Checks the current directory first, then falls back to the other directories.
     *
     * @param query The metadata source for locating files.
     * @return The matching [File], or null if no directory has that name.
     */
    override fun invoke(query: FileQuery): File? {
        // The current directory wins over any same-named other directory.
        val parentFile = query.currentDirectory()?.takeIf { it.name == spanId }
        if (parentFile != null) return parentFile

        // This is the first match in otherDirectories order, or null when none has that name.
        return query.otherDirectories().firstOrNull { it.name == spanId }
    }
}
