package app.diagnostics5

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.threads.ExecutorHandle
import app.tracing.TraceItem
import java.util.concurrent.Executor

/**
 * The SDK's custom traces (IBGDiagnostics.startTrace): recorded into the custom traces table and
 * read back for sync, each step under [lock].
 */
class DiagnosticsController {
    @JvmField
    val lock = Any()

    @JvmField
    val traceStore = TraceStore()

    /** Reads the recorded traces. */
    @JvmField
    val traceBuffer = TraceBuffer(traceStore)

    // The trace flags role: the stored trace keys the flags switched on, and the trace names set from outside
    @JvmField
    val storage = FlagStorage()

    class FlagStorage {
        /** The trace keys recorded so far, in the order their flags came. */
        @JvmField
        val keys = LinkedHashSet<String>()

        /** The trace names last set; each new list replaces the one before. */
        @JvmField
        val names = ArrayList<String>()

        fun processKeys(flagKeys: Array<String>) {
            keys.addAll(flagKeys)
        }

        fun processList(list: ArrayList<String>) {
            names.clear()
            names.addAll(list)
        }
    }

    /** Where trace tasks run: the diagnostics serial executor. */
    val executor: Executor
        get() = ExecutorHandle.getSingleThreadExecutor("ibg-diagnostics-executor")

    /** Where the traces are kept: one table in a database of their own. */
    class TraceStorage {
        @JvmField
        val directory = TraceDirectory()
    }

    /** The traces database (in memory: traces live as long as the process). */
    class TraceDirectory {
        val database: SQLiteDatabase by lazy {
            SQLiteDatabase.create(null).also {
                it.execSQL(
                    "CREATE TABLE IF NOT EXISTS $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "name TEXT NOT NULL, start_time INTEGER, duration INTEGER, first_run INTEGER)"
                )
            }
        }

        /** Deletes the rows of [table] that [whereClause] picks (every row when null). */
        @JvmOverloads
        fun deleteRows(table: String, whereClause: String? = null): Int = database.delete(table, whereClause, null)
    }

    class TraceStore {
        @JvmField
        val storage = TraceStorage()

        /** Records the trace [name] started at [startTime] (epoch millis) lasting [duration] ms. */
        fun record(name: String, startTime: Long, duration: Long, isFirstRun: Boolean): Long {
            val values = ContentValues()
            values.put("name", name)
            values.put("start_time", startTime)
            values.put("duration", duration)
            values.put("first_run", if (isFirstRun) 1 else 0)
            return storage.directory.database.insert(TABLE, null, values)
        }
    }

    class TraceBuffer(private val store: TraceStore) {
        /** Every recorded trace, oldest first. */
        fun getAll(): List<TraceItem> {
            val items = ArrayList<TraceItem>()
            store.storage.directory.database.query(
                TABLE, arrayOf("id", "name", "start_time", "duration", "first_run"),
                null, null, null, null, "id"
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    items.add(
                        TraceItem(
                            cursor.getLong(0), cursor.getString(1), cursor.getLong(2),
                            cursor.getLong(3), cursor.getInt(4) == 1
                        )
                    )
                }
            }
            return items
        }
    }

    companion object {
        const val TABLE = "diagnostics_custom_traces"
    }
}
