package app.stats

import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Sends one category of stats from its store in batches: [sendBatch] sends a batch and answers
 * its result; with [sendAll], batches go out until the store has no full batch left. [sending]
 * is set while a send runs.
 */
class StatsWorker(
    val category: String,
    val store: Store,
    val sendBatch: (List<Any?>) -> Any?,
    val sendAll: Boolean,
) {
    val sending = AtomicBoolean(false)

    /** The stored stats of the category. */
    interface Store {
        /** Drops the stored stats whose type is not in [types]. */
        fun retainTypes(types: Set<*>)

        /** Up to [limit] stats, oldest first. */
        fun load(limit: Int): List<Any?>

        /** A sent batch leaves the store; with an [error] it stays for a later try. */
        fun markSent(batch: List<Any?>, error: SendbirdException?)
    }
}
