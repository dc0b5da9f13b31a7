package uiloading

import android.database.Cursor
import app.support3.DatabaseManager
import apmmodel.UiLoadingMetric

/**
 * Screen-loading metrics (table apm_ui_loading) and their stages (table apm_ui_loading_stages).
 */
class UiLoadingRepository {
    @JvmField
    var logger: Any? = null

    /**
     * The stages of a loading metric, stage name to duration; empty when none or no database.
     */
    fun getStages(loadingId: Long): Map<String, Long> {
        val stages = LinkedHashMap<String, Long>()
        val db = try {
            DatabaseManager.getInstance().openDatabase()
        } catch (e: IllegalStateException) {
            return stages
        }
        db.query("apm_ui_loading_stages", null, "ui_loading_id = ?", arrayOf(loadingId.toString()), null)?.use { cursor ->
            while (cursor.moveToNext()) {
                stages[cursor.getString(cursor.getColumnIndexOrThrow("stage_name"))] =
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
            }
        }
        return stages
    }

    companion object {
        /**
         * The first row of the cursor; null when it has none.
         */
        @JvmStatic
        fun readUiLoading(cursor: Cursor): UiLoadingMetric? {
            if (!cursor.moveToFirst()) return null
            val metric = UiLoadingMetric()
            metric.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"))
            metric.uiTraceId = cursor.getLong(cursor.getColumnIndexOrThrow("ui_trace_id"))
            val type = cursor.getColumnIndex("type")
            if (type >= 0) metric.type = cursor.getString(type)
            metric.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))
            metric.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
            return metric
        }
    }
}
