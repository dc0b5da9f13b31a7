package settingsmanager

import android.util.Log
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/**
 * Loads and holds crash settings: the context, parser, cache file and request it uses, the current
 * settings, and who waits for the next ones.
 */
class SettingsManager(
    @JvmField val context: Any?,
    @JvmField val parser: Any?,
    @JvmField val cacheFile: Any?,
    @JvmField val request: Any?,
) {
    @JvmField
    val settings: Any = AtomicReference<Any?>()

    @JvmField
    val pendingSettings: Any = AtomicReference<Any?>()

    companion object {
        @JvmStatic
        fun logSettings(message: String, json: JSONObject) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message + json)
            }
        }
    }
}
