package app.recording

import app.bug.proactive.MediaProjectionCallback

/**
 * Holds the one pending screen-recording (media projection) permission request until the
 * permission screen answers it.
 */
object MediaProjectionRequester {
    @JvmStatic
    var pending: MediaProjectionCallback? = null
        private set

    @JvmStatic
    fun request(callback: MediaProjectionCallback) {
        pending = callback
    }

    @JvmStatic
    fun onPermissionResult(granted: Boolean) {
        val callback = pending ?: return
        pending = null
        callback.onResult(granted)
    }
}
