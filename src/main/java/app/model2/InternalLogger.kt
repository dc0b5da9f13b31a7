package app.model2

import android.util.Log

/**
 * The one shared logger behind logging.Logger2: each call writes the message unchanged to logcat
 * at its own level, under one tag.
 */
class InternalLogger private constructor() {

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun verbose(message: String) {
        Log.v(TAG, message)
    }

    fun warning(message: String) {
        Log.w(TAG, message)
    }

    companion object {

        private const val TAG = "InternalLogger"

        @JvmStatic
        val instance: InternalLogger = InternalLogger()
    }
}
