/*
 * Keeps one process-wide map from key to sync token, reached through INSTANCE. A later put for a
 * key replaces the earlier token.
 */
package datastore

import java.util.concurrent.ConcurrentHashMap

/**
 * Sync tokens of the chat's changelogs, by key.
 */
class SyncTokenStore private constructor() {
    private val tokens = ConcurrentHashMap<String, String>()

    /**
     * Returns null for a key never put.
     */
    fun get(key: String): String? = tokens[key]

    fun put(key: String, value: String) {
        tokens[key] = value
    }

    companion object {
        @JvmField
        val INSTANCE = SyncTokenStore()
    }
}
