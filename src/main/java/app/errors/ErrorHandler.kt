package app.errors

import android.util.Log

/**
 * Where errors that cannot be passed on end up: logged.
 */
object ErrorHandler {
    @JvmStatic
    fun handle(e: Throwable) {
        Log.e("ErrorHandler", "Unhandled error", e)
    }
}
