package app.locator

import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the crash side of the SDK knows of the app: the handler its finished reports go to (null
 * until one is set), and the app events it saw (a crash, ...), newest last.
 */
object ApplicationState {
    @Volatile
    private var reportsHandler: Any? = null

    @JvmField
    val eventsHandler = EventsHandler()

    @JvmStatic
    fun getReportsHandler(): Any? = reportsHandler

    @JvmStatic
    fun setReportsHandler(handler: Any?) {
        reportsHandler = handler
    }

    /** Keeps the app events in order. */
    class EventsHandler {
        val events: MutableList<String> = CopyOnWriteArrayList()

        fun onEvent(name: String) {
            events.add(name)
        }
    }
}
