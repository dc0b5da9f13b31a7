/*
 * Keeps values by key in insertion order under the store's lock; contents hands out a copy that
 * later puts and clears leave unchanged.
 */
package app.memory

import app.storage.Storage

/**
 * Values kept in memory by key.
 */
class MemoryStore : Storage {
    private val values = LinkedHashMap<String, Any?>()

    @Synchronized
    fun put(key: String, value: Any?) {
        values[key] = value
    }

    @Synchronized
    fun contents(): Map<String, Any?> = LinkedHashMap(values)

    @Synchronized
    fun clear() {
        values.clear()
    }
}
