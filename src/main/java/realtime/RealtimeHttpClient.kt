package realtime

import android.content.Context
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The remote-config realtime stream client: beginStream marks the stream started (once, while there
 * are listeners) and clears the mark after the delay so a later call can start it again. No realtime
 * backend is served here, so no connection is opened.
 */
class RealtimeHttpClient(
    @JvmField val app: Any?,
    @JvmField val installations: Any?,
    @JvmField val fetchHandler: FetchHandler?,
    @JvmField val cacheClient: CacheClient?,
    @JvmField val context: Context,
    @JvmField val namespace: String,
    @JvmField val listeners: Set<Any?>,
    @JvmField val metadataClient: MetadataClient?,
    private val executor: ScheduledExecutorService,
) {
    @Volatile
    private var streaming = false

    @Synchronized
    fun beginStream(delayMillis: Long) {
        if (streaming || listeners.isEmpty()) return
        streaming = true
        executor.schedule({ streaming = false }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
