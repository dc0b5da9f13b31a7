package callbacks

import app.failures.FailureListener

/** Hands a failed call's error to the listener that waits on it. */
object CallExtendedClickListener {
    /**
     * Tells listener that operation (tagged tag) failed with e. Only a [FailureListener] can be
     * told; any other listener, or none, is left alone.
     */
    @JvmStatic
    fun notifyFailure(listener: Any?, operation: Any?, e: Exception, tag: Any?) {
        (listener as? FailureListener)?.onFailure(e)
    }
}
