package app.tasks

import app.image.ImageData
import app.image.Log2
import app.sessionsync.SessionReplayScreenshotStore
import app.sessionsync.SessionReplayStore

/**
 * A session-replay store step queued on the "SR-ordered-exec" key, so logs and screenshots are
 * stored one at a time in the order they came: kind 6 stores a log, kind 7 a screenshot log.
 */
internal class OrderedTask(val kind: Int, val target: Any, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            6 -> (target as SessionReplayStore).storeLog(payload as Log2)
            else -> SessionReplayScreenshotStore.storeScreenshotLog(
                target as SessionReplayScreenshotStore,
                payload as ImageData
            )
        }
    }
}
