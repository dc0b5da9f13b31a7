package app.registry

import java.util.Hashtable

/**
 * A downloader's tasks by id or key; putting null for a key clears it.
 */
class TaskRegistry {
    @JvmField
    val entries = Hashtable<String, Any>()

    fun get(key: String): Any? = entries[key]

    fun put(value: Any?, key: String) {
        if (value == null) entries.remove(key) else entries[key] = value
    }

    fun remove(id: String): Any? = entries.remove(id)
}
