package monitor

import command.Command
import events.EventListener
import java.util.concurrent.CopyOnWriteArraySet

/** The subscribers of a monitor; each command the monitor sends reaches every bus listener among them. */
class ListenerSet {
    private val listeners = CopyOnWriteArraySet<Any>()

    fun subscribe(listener: Any) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: Any) {
        listeners.remove(listener)
    }

    fun clear() = listeners.clear()

    fun size(): Int = listeners.size

    fun broadcast(command: Command) {
        for (listener in listeners) {
            if (listener is EventListener) listener.onEvent(command) { }
        }
    }
}
