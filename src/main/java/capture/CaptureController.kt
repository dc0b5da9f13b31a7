package capture

/**
 * Runs the SDK's screen captures: the capture going on (if any), the subscription that feeds it,
 * and release(), which stops capturing (and, when asked, forgets what was captured).
 */
open class CaptureController {

    /** A running feed of captures that can be stopped. */
    fun interface Subscription {
        fun unsubscribe()
    }

    @Volatile
    var activeCapture: Any? = null
    var captureSubscription: Subscription? = null
    private val captured = ArrayList<Any>()

    fun add(capture: Any) {
        synchronized(captured) { captured.add(capture) }
    }

    /** Stops capturing; with [clear] the captures taken so far are dropped too. */
    open fun release(clear: Boolean) {
        activeCapture = null
        if (clear) synchronized(captured) { captured.clear() }
    }
}
