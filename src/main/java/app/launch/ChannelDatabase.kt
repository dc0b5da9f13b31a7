package app.launch

import app.feedback2.TouchGestureHandler
import app.gesture.GestureHandler
import app.debug.DebugLog
import app.hang.report.HangReportEntry
import app.invocation.AstroTabBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * Work posted to an executor, by kind (kind 3 below). Kind 26: the two-finger swipe of a touch
 * gesture handler invokes the SDK (the handler becomes the last invoker and its screenshot listener
 * is told, with no screenshot yet).
 */
class ChannelDatabase(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 3: the fatal hang last written is taken (once) for reporting on the crash executor.
        if (kind == 3) {
            @Suppress("UNCHECKED_CAST")
            (target as AtomicReference<HangReportEntry?>).getAndSet(null)?.let { DebugLog.log("Fatal hang ${it.id} taken for reporting") }
            return
        }
        if (kind != 26) throw IllegalArgumentException("Unknown task kind $kind")
        val handler = (target as GestureHandler).target as TouchGestureHandler
        @Suppress("UNCHECKED_CAST")
        (AstroTabBinding.current().invokerReference as AtomicReference<Any?>).set(handler)
        handler.screenshotListener?.onScreenshot(null)
    }
}
