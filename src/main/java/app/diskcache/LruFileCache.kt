package app.diskcache

import java.io.File

/**
 * Files cached by key in a directory, each key with valueCount files; edits publish their dirty files
 * on success.
 */
class LruFileCache(@JvmField val directory: File, @JvmField val valueCount: Int) {
    private val entries = LinkedHashMap<String, LruFileEntry>()

    @Synchronized
    fun entry(key: String): LruFileEntry = entries.getOrPut(key) {
        LruFileEntry(
            key,
            Array(valueCount) { File(directory, "$key.$it") },
            Array(valueCount) { File(directory, "$key.$it.tmp") },
        )
    }

    companion object {
        /**
         * Ends the editor's edit: on success the dirty files replace the clean ones; otherwise they
         * are deleted.
         */
        @JvmStatic
        fun completeEdit(cache: LruFileCache, editor: Any, success: Boolean) {
            synchronized(cache) {
                val entry = cache.entries.values.firstOrNull { it.currentEditor === editor } ?: return
                for (i in 0 until cache.valueCount) {
                    val dirty = entry.dirtyFiles[i]
                    if (success && dirty.exists()) {
                        entry.cleanFiles[i].delete()
                        dirty.renameTo(entry.cleanFiles[i])
                    } else {
                        dirty.delete()
                    }
                }
                entry.currentEditor = null
                if (success) entry.readable = true
            }
        }
    }
}
