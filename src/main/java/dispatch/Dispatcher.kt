package dispatch

import screens.ScreenEvents
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Hands screen events to the listeners registered for them, each told the sender (null when the
 * SDK itself sends) and the event.
 */
object Dispatcher {
    @JvmField
    val listeners: MutableSet<(Any?, ScreenEvents) -> Unit> = CopyOnWriteArraySet()

    @JvmStatic
    fun send(source: Any?, event: ScreenEvents) {
        for (listener in listeners) {
            listener(source, event)
        }
    }
}
