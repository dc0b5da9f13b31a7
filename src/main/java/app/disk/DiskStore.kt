package app.disk

import app.storage.Storage
import java.io.File

/**
 * Files kept in a directory, bounded in total size: trim deletes the oldest beyond maxBytes.
 */
class DiskStore(private val directory: File, private val maxBytes: Long) : Storage {
    fun clear() {
        directory.listFiles()?.forEach { it.delete() }
    }

    fun trim() {
        val files = directory.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (file in files) {
            if (total <= maxBytes) break
            total -= file.length()
            file.delete()
        }
    }
}
