package app.capture2

import java.lang.ref.WeakReference

/**
 * Holds the one callback waiting for an extra screenshot (weakly, so a waiting screen is not kept
 * alive): register() sets it, release() drops it once the capture ended.
 */
class CaptureManager {
    @Volatile
    private var callback: WeakReference<Any>? = null

    fun register(callback: Any) {
        this.callback = WeakReference(callback)
    }

    fun release() {
        callback = null
    }

    /** The callback waiting, or null when none is (or it was collected). */
    fun getCallback(): Any? = callback?.get()
}
