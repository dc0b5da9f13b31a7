package app.diskcache

import java.io.File

/**
 * One key of a file cache: its clean and dirty files, whether published, and its current editor.
 */
class LruFileEntry(@JvmField val key: String, @JvmField val cleanFiles: Array<File>, @JvmField val dirtyFiles: Array<File>) {
    @JvmField var readable: Boolean = false
    @JvmField var currentEditor: Any? = null
}
