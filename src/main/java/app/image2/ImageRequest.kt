package app.image2

import android.util.Log

/**
 * A pending image load: it completes with the loaded result or an error, or is finished early
 * (cancelled) when its context is gone.
 */
open class ImageRequest : future.ResultListener<Any?>() {
    @JvmField
    val logger = Logger()

    /** Ends the request without a result; a cancelled request tells no one. */
    fun finish(cancelled: Boolean) {
        if (cancelled) {
            cancel()
        }
    }

    class Logger {
        fun log(message: String) {
            Log.d("ImageRequest", message)
        }
    }
}
