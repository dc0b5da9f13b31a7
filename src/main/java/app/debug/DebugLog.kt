package app.debug

import android.util.Log

/**
 * Debug lines of the crash features (fatal hangs), under the crash reporting tag.
 */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("IBG-CR", message)
    }
}
