package app.cache

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * A disk cache under the app's cache directory (name and file path), for values of a type: entries
 * are written through editors and published when an edit completes successfully.
 */
class DiskCache(context: Context, @JvmField val name: String, path: String, @JvmField val type: Class<*>) {
    /**
     * Opens files to write.
     */
    class FileSystem {
        fun openSink(file: File): OutputStream {
            file.parentFile?.mkdirs()
            return FileOutputStream(file)
        }
    }

    @JvmField
    val directory = File(context.cacheDir, name)

    @JvmField
    val file = File(directory, path.trimStart('/'))

    @JvmField
    val fileSystem = FileSystem()

    @JvmField
    var completesOnDetach = false

    private val entries = LinkedHashMap<String, CacheEntry>()

    /**
     * The entry of a key (files "<key>.<i>" and "<key>.<i>.tmp"), made on first use.
     */
    @Synchronized
    fun entry(key: String, valueCount: Int = 1): CacheEntry = entries.getOrPut(key) {
        CacheEntry(key, (0 until valueCount).map { File(directory, "$key.$it") }, (0 until valueCount).map { File(directory, "$key.$it.tmp") })
    }

    /**
     * Ends an edit: on success each dirty file replaces its clean one and the entry becomes readable;
     * otherwise the dirty files are deleted.
     */
    @Synchronized
    fun completeEdit(editor: Any, success: Boolean) {
        val entry = entries.values.firstOrNull { it.currentEditor === editor } ?: return
        for (i in entry.dirtyFiles.indices) {
            val dirty = entry.dirtyFiles[i]
            if (success && dirty.exists()) {
                val clean = entry.cleanFiles[i]
                clean.delete()
                dirty.renameTo(clean)
            } else {
                dirty.delete()
            }
        }
        entry.currentEditor = null
        if (success) entry.readable = true
        if (entry.pendingRemoval || (!success && !entry.readable)) entries.remove(entry.key)
    }
}
