package app.statecache

import app.storage.Storage

/**
 * The last known state values, kept until cleared.
 */
class StateCache : Storage {
    private val state = HashMap<String, Any?>()

    @Synchronized
    fun put(key: String, value: Any?) {
        state[key] = value
    }

    @Synchronized
    fun get(key: String): Any? = state[key]

    @Synchronized
    fun clear() {
        state.clear()
    }
}
