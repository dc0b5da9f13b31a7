package diagnostics

import java.util.concurrent.ConcurrentHashMap

/**
 * The non-fatal counts waiting to be synced (name to count). syncAll hands them to the
 * dispatcher's sync and clears the ones handed over.
 */
class DiagnosticsSyncer {

    /** The counts recorded since the last sync, or null when there are none. */
    val pendingItems: Map<String, Int>?
        get() = if (counts.isEmpty()) null else HashMap(counts)

    fun record(name: String) {
        counts.merge(name, 1, Int::plus)
    }

    companion object {
        private val counts = ConcurrentHashMap<String, Int>()

        /** Sends the counts through the dispatcher (when it takes a map) and forgets them. */
        @JvmStatic
        fun syncAll(items: Map<String, Int>, dispatcher: Any?) {
            @Suppress("UNCHECKED_CAST")
            (dispatcher as? (Map<String, Int>) -> Unit)?.invoke(items)
            for ((name, count) in items) {
                counts.computeIfPresent(name) { _, now -> (now - count).takeIf { it > 0 } }
            }
        }
    }
}
