package replaystore

import app.sessionsync.SessionReplayStore
import logs.LogConsumer

/**
 * Stores each replay log entry in the replay store.
 */
internal class StoreConsumer(private val store: SessionReplayStore) : LogConsumer {
    override fun invoke(value: Any?) {
        store.storeLog(value as app.image.Log2)
    }
}
