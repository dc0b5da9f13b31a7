/*
 * Supplies the single "PixelCopy" background thread and handlers bound to its looper. Mode 1
 * creates and starts the thread, and the lazy property at the end runs it just once. Mode 0
 * returns a new Handler on that thread each time it is invoked.
 */
package app.screenshot

import android.os.Handler
import android.os.HandlerThread

class PixelCopyHandlerProvider(
    private val mode: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (mode) {
            0 -> {
                // Reading the lazy property starts the thread on first use, so handlers never get
                // a looper from an unstarted thread.
                Handler((pixelCopyHandlerThread as HandlerThread).looper)
            }
            else -> HandlerThread("PixelCopy").apply { start() }
        }

    companion object {
        @JvmField
        val handlerInstance = PixelCopyHandlerProvider(0)
        @JvmField
        val threadInstance = PixelCopyHandlerProvider(1)
    }
}

/**
 * The one started "PixelCopy" thread, made on first use.
 */
val pixelCopyHandlerThread: Any by lazy(PixelCopyHandlerProvider.threadInstance)
