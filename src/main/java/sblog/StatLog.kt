package sblog

import android.util.Log

/**
 * Debug lines of the stat collectors, under their own tag.
 */
object StatLog {
    private const val TAG = "StatLog"

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
    }
}
