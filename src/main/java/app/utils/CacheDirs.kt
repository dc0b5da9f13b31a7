package app.utils

import android.content.Context
import java.io.File

/** Request parameter helpers of the chat requests: entries that go in only when they apply. */
object CacheDirs {

    /** Puts the entry only when the condition holds. */
    @JvmStatic
    fun <V> putIf(map: MutableMap<String, V>, key: String, value: V, condition: () -> Boolean) {
        if (condition()) map[key] = value
    }

    /** Puts the value's text only when there is a value. */
    @JvmStatic
    fun putIfNotNull(map: MutableMap<String, in String>, key: String, value: Any?) {
        if (value != null) map[key] = value.toString()
    }

    // Incident files
    /** The folder of incident [id] of type [type], as the incident store keeps it. */
    @JvmStatic
    fun incidentDirectory(context: Context, type: String, id: String): File =
        storage.CacheDirs.reportFile(context, type, id)
}
