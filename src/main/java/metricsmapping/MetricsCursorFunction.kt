/*
 * Turns the dropped-event rows of one query into a ClientMetrics message. apply walks the cursor
 * once and adds each row to the caller's events map, then builds one log-source entry per map key,
 * a time window read by a second query, and the namespace.
 */
package metricsmapping

import android.database.Cursor
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import persistence.CursorFunction
import persistence.EventStore

/**
 * Builds the client health metrics from the rows (log_source, reason, events_dropped_count) of
 * log_event_dropped: the drops grouped by log source into [events], a window from the last metrics
 * upload to now, and [appNamespace] where it is a String.
 */
class MetricsCursorFunction(
    private val store: EventStore,
    private val events: MutableMap<Any?, Any?>,
    private val appNamespace: Any?,
    private val kind: Int,
) : CursorFunction {

    /**
     * The argument must be a Cursor or the cast throws. Each row is appended to its log source's
     * list, so the map also keeps whatever entries it held before the call.
     */
    override fun apply(cursor: Any?): Any? {
        val rows = cursor as Cursor
        while (rows.moveToNext()) {
            val logSource = rows.getString(0)
            val reason = reasonOf(rows.getInt(1))
            val count = rows.getLong(2)
            @Suppress("UNCHECKED_CAST")
            val list = events.getOrPut(logSource) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            list.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(count).build())
        }
        val builder = ClientMetrics.newBuilder()
        // Every key in events becomes one entry, including keys from before this call; a key that
        // is not a String fails the cast.
        for ((source, drops) in events) {
            @Suppress("UNCHECKED_CAST")
            builder.addLogSourceMetrics(
                LogSourceMetrics.newBuilder()
                    .setLogSource(source as String)
                    .setLogEventDroppedList(drops as List<LogEventDropped>)
                    .build()
            )
        }
        builder.setWindow(
            TimeWindow.newBuilder().setStartMs(lastUploadMs()).setEndMs(store.clock.getTime()).build()
        )
        if (appNamespace is String) builder.setAppNamespace(appNamespace)
        return builder.build()
    }

    private fun lastUploadMs(): Long =
        EventStore.tryWithCursor(
            store.getDatabase().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf()),
            object : CursorFunction {
                override fun apply(cursor: Any?): Any? {
                    val c = cursor as Cursor
                    // An empty global_log_event_state gives 0, so the window then starts at time
                    // 0.
                    return if (c.moveToNext()) c.getLong(0) else 0L
                }
            },
        ) as Long

    /**
     * A number that no Reason constant carries becomes REASON_UNKNOWN instead of failing.
     */
    private fun reasonOf(number: Int): LogEventDropped.Reason =
        LogEventDropped.Reason.values().firstOrNull { it.number == number } ?: LogEventDropped.Reason.REASON_UNKNOWN
}
