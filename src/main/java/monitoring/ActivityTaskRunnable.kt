package monitoring

import app.analytics4.AnalyticsEvent
import app.image.Log2

/**
 * What session-replay monitoring is told of a session: a failure, a log with the store's verdict
 * on it (status bits: 32 stored, 128 dropped for storage, 64 type off), an analytics event, and a
 * dropped screenshot with the same bits.
 */
interface ActivityTaskRunnable {
    fun onError(throwable: Throwable)

    fun onLog(log: Log2, logAction: Int)

    fun onEvent(event: AnalyticsEvent)

    fun onDrop(dropType: Int)
}
