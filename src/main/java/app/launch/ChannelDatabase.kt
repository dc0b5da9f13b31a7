package app.launch

import app.feedback2.TouchGestureHandler
import app.gesture.GestureHandler
import app.invocation.AstroTabBinding
import java.util.concurrent.atomic.AtomicReference

/**
 * Work a gesture listener posts to the executor, by kind. Kind 26: the two-finger swipe of a touch
 * gesture handler invokes the SDK (the handler becomes the last invoker and its screenshot listener
 * is told, with no screenshot yet).
 */
class ChannelDatabase(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 26) throw IllegalArgumentException("Unknown task kind $kind")
        val handler = (target as GestureHandler).target as TouchGestureHandler
        @Suppress("UNCHECKED_CAST")
        (AstroTabBinding.current().invokerReference as AtomicReference<Any?>).set(handler)
        handler.screenshotListener?.onScreenshot(null)
    }
}
