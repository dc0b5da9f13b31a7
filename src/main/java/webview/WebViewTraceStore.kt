package webview

import android.database.Cursor
import app.support3.DatabaseManager
import webview.model.WebViewCacheModel

/** The stored web view traces (table apm_web_view_trace) of the UI traces, and their row mapper. */
class WebViewTraceStore(@JvmField val databaseManager: DatabaseManager) {

    @JvmField
    val mapper = Mapper()

    class Mapper {
        /** Every row of the cursor as a web view trace; the cursor stays open. */
        fun fromCursor(cursor: Cursor?): List<WebViewCacheModel> {
            val traces = ArrayList<WebViewCacheModel>()
            if (cursor == null) return traces
            while (cursor.moveToNext()) {
                val vitals = cursor.getColumnIndexOrThrow("vitals_json")
                traces.add(
                    WebViewCacheModel(
                        cursor.getString(cursor.getColumnIndexOrThrow("url")) ?: "",
                        cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen")) != 0,
                        if (cursor.isNull(vitals)) null else cursor.getString(vitals)
                    )
                )
            }
            return traces
        }
    }
}
