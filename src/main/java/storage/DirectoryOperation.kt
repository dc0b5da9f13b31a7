package storage

import java.io.File

/**
 * Kind 2 deletes the file or directory with all it holds; any other kind (callers pass 4) makes the
 * directory with its missing parents. Each gives whether the file system changed as asked.
 */
class DirectoryOperation(private val kind: Int) : FileStep {
    override fun operateOn(file: File): Any? = when (kind) {
        2 -> file.deleteRecursively()
        else -> file.isDirectory || file.mkdirs()
    }
}
