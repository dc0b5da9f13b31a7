package persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock
import android.util.Base64
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import eventmodel.ScheduledEvent
import eventstore.EventRecord
import app.task.Executable
import synchronization.GuardedBlock
import storage.EventStore as GuardedStore

/**
 * The event store of the transport runtime, over its SQLite schema (events, transport_contexts,
 * log_event_dropped, global_log_event_state): the clock it stamps with, how long events are kept,
 * and the drop counters of its client health metrics.
 */
open class EventStore(
    val clock: Clock,
    val config: Config,
    private val helper: SQLiteOpenHelper,
) : GuardedStore {
    /** How long (in the clock's units) an event may wait before clean-up drops it. */
    class Config(val eventCleanUpAge: Long, val maxBatchSize: Int = 200)

    fun getDatabase(): SQLiteDatabase = helper.writableDatabase

    /** As below, for a count read as an Int. */
    fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, transportName: String) =
        recordLogEventDropped(count.toLong(), reason, transportName)

    /** Adds [count] events of [transportName] to the drop counter of [reason]. */
    fun recordLogEventDropped(count: Long, reason: LogEventDropped.Reason, transportName: String) {
        val database = getDatabase()
        database.beginTransaction()
        try {
            val args = arrayOf(transportName, reason.number.toString())
            val exists = tryWithCursor(
                database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args),
                object : CursorFunction {
                    override fun apply(cursor: Any?): Any? = (cursor as Cursor).count > 0
                },
            ) as Boolean
            if (exists) {
                database.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    arrayOf<Any>(count, transportName, reason.number),
                )
            } else {
                val values = ContentValues()
                values.put("log_source", transportName)
                values.put("reason", reason.number)
                values.put("events_dropped_count", count)
                database.insert("log_event_dropped", null, values)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** Runs the work in one transaction of the store's database; it commits when the work returns. */
    // The store's guard: each block runs in one transaction.
    override fun runSynchronized(block: GuardedBlock): Any? = inTransaction { block.execute() }

    override fun runSynchronized(block: Executable): Any? = inTransaction { block.execute() }

    fun inTransaction(work: (SQLiteDatabase) -> Any?): Any? {
        val database = getDatabase()
        database.beginTransaction()
        try {
            val result = work(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    // Events of one destination, read back for upload
    /**
     * Up to [limit] stored events of [context], oldest first, with their payloads; an unknown
     * destination gives an empty list. Metadata rows are not read here.
     */
    fun loadEvents(database: SQLiteDatabase, context: ScheduledEvent, limit: Int): ArrayList<EventRecord> {
        val records = ArrayList<EventRecord>()
        val extras = context.extras
        val contextQuery = if (extras == null) {
            database.query("transport_contexts", arrayOf("_id"), "backend_name = ? and priority = ? and extras is null",
                arrayOf(context.backendName, context.category.ordinal.toString()), null, null, null)
        } else {
            database.query("transport_contexts", arrayOf("_id"), "backend_name = ? and priority = ? and extras = ?",
                arrayOf(context.backendName, context.category.ordinal.toString(), Base64.encodeToString(extras, Base64.DEFAULT)), null, null, null)
        }
        val contextId = tryWithCursor(contextQuery) { cursor -> if (cursor.moveToNext()) cursor.getLong(0) else null } ?: return records
        val cursor = database.query(
            "events",
            arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"),
            "context_id = ?", arrayOf(contextId.toString()), null, null, "_id", limit.toString(),
        )
        tryWithCursor(cursor) { rows ->
            while (rows.moveToNext()) {
                val encoding = Encoding.of(rows.getString(4) ?: "proto")
                val builder = EventInternal.builder()
                    .setTransportName(rows.getString(1))
                    .setEventMillis(rows.getLong(2))
                    .setUptimeMillis(rows.getLong(3))
                    .setEncodedPayload(EncodedPayload(encoding, rows.getBlob(5) ?: ByteArray(0)))
                if (!rows.isNull(6)) builder.setCode(rows.getInt(6))
                records.add(EventRecord(rows.getLong(0), context, builder.build()))
            }
        }
        return records
    }

    companion object {
        /** Applies the function to the cursor and closes the cursor, whatever happens. */
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: CursorFunction): Any? =
            try {
                function.apply(cursor)
            } finally {
                cursor.close()
            }

        /** "(1,2,3)": the ids as an SQL IN list. */
        @JvmStatic
        fun toInClause(ids: Iterable<*>): String = ids.joinToString(separator = ",", prefix = "(", postfix = ")")

        /** As above, for a Kotlin function of the cursor. */
        @JvmStatic
        fun <T> tryWithCursor(cursor: Cursor, function: (Cursor) -> T): T =
            try {
                function(cursor)
            } finally {
                cursor.close()
            }
    }
}
