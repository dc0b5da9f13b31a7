package keyedtasks

import app.core2.LocalDataStore
import versioning.PendingEntry

/**
 * Work on one key of a target; kind names it. Kind 12 expires a pending entry of a versioning cache:
 * the key is dropped if it is still pending, so a value that never came does not stay hidden.
 */
class KeyedRunnable(private val kind: Int, private val target: Any?, private val key: Any?) : Runnable {
    override fun run() {
        if (kind == 12) {
            val store = target as LocalDataStore
            synchronized(store.monitor!!) {
                @Suppress("UNCHECKED_CAST")
                val entries = store.source as LinkedHashMap<Any?, Any?>
                if (entries[key] is PendingEntry) {
                    entries.remove(key)
                }
            }
        }
    }
}
