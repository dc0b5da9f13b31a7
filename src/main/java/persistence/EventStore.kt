package persistence

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.time.Clock

/**
 * The event store of the transport runtime, over its SQLite schema (events, transport_contexts,
 * log_event_dropped, global_log_event_state): the clock it stamps with, how long events are kept,
 * and the drop counters of its client health metrics.
 */
open class EventStore(
    val clock: Clock,
    val config: Config,
    private val helper: SQLiteOpenHelper,
) {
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
