package app.files

import java.io.File

/**
 * Selects a directory from a query: mode 0 the current one if it exists,
 * mode 1 the current one, any other mode the least recently modified of the
 * other directories once there are more than 100 of them.
 */
internal class FileSelector(private val selectionMode: Int) : FileFinder {

    /**
     * Selects a file from the query based on the configured selection mode.
     *
     * @param query The metadata source for locating files.
     * @return The selected [File], or null if no suitable file is found.
     */
    override fun invoke(query: FileQuery): File? {
        return when (selectionMode) {
            0 -> {
                // Mode 0 returns null for a current directory that is not on disk, and mode 1
                // returns it either way.
                query.currentDirectory()?.takeIf { it.exists() }
            }
            1 -> query.currentDirectory()
            else -> {
                val files = query.otherDirectories()
                
                // Exactly 100 other directories select nothing. With 101, the one with the
                // smallest lastModified is chosen.
                if (files.size > 100) {
                    files.minByOrNull { it.lastModified() }
                } else {
                    null
                }
            }
        }
    }
}
