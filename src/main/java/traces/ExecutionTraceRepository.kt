package traces

import android.database.Cursor
import apmmodel.ExecutionTrace

/**
 * Stored execution traces (table execution_traces); database manager and logger are set after
 * construction.
 */
class ExecutionTraceRepository {
    @JvmField
    var databaseManager: Any? = null

    @JvmField
    var logger: Any? = null

    /**
     * Every row of the cursor as an ExecutionTrace; the cursor stays open.
     */
    fun readExecutionTraces(db: Any?, cursor: Cursor?): ArrayList<ExecutionTrace> {
        val traces = ArrayList<ExecutionTrace>()
        if (cursor == null) return traces
        while (cursor.moveToNext()) {
            val trace = ExecutionTrace()
            trace.id = cursor.getLong(cursor.getColumnIndexOrThrow("trace_id"))
            trace.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            trace.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))
            trace.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
            traces.add(trace)
        }
        return traces
    }
}
