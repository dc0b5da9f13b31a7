package app.cache

import java.io.File

/**
 * One key of a disk cache: its clean and dirty files, whether it has been published (readable), the
 * editor writing it, and whether it is to be removed once the editor finishes.
 */
class CacheEntry(@JvmField val key: String, @JvmField val cleanFiles: List<File>, @JvmField val dirtyFiles: List<File>) {
    @JvmField var readable: Boolean = false
    @JvmField var currentEditor: Any? = null
    @JvmField var pendingRemoval: Boolean = false
}
