package app.files

import java.io.File

/**
 * The directories a file operation may look at: the current one (null when there is none) and
 * the others, in the order the store keeps them.
 */
interface FileQuery {
    fun currentDirectory(): File?

    fun otherDirectories(): List<File>
}

/**
 * Picks one file of a query, or null.
 */
interface FileFinder : (FileQuery) -> File?

/**
 * Picks the files of a query that an operation covers.
 */
interface FileListProvider : (FileQuery) -> List<File>
