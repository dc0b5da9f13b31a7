package features

import android.util.Log
import app.collections.AppContextHolder
import org.json.JSONObject

/**
 * Data-processing options: while the app has set "LDU" (limited data use) in the
 * "com.facebook.sdk.DataProcessingOptions" preferences, the core sends no reports.
 */
object LocaleUtils {
    const val PREFERENCES = "com.facebook.sdk.DataProcessingOptions"
    const val OPTIONS_KEY = "data_processing_options"

    @JvmStatic
    fun isRestricted(): Boolean {
        val context = AppContextHolder.getApplicationContext() ?: return false
        val stored = context.getSharedPreferences(PREFERENCES, 0).getString(OPTIONS_KEY, null) ?: return false
        return try {
            val options = JSONObject(stored).optJSONArray(OPTIONS_KEY) ?: return false
            (0 until options.length()).any { options.optString(it).equals("LDU", ignoreCase = true) }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun logError(tag: String?, e: Throwable?) {
        Log.e(tag ?: "SDK", "Error", e)
    }
}
