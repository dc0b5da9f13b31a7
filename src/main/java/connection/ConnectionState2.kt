package connection

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The chats' sync state: the screens registered for its updates, how many unread messages the
 * last sync found, and the sync that runs again once new chat data (such as uploaded logs) is in.
 */
object ConnectionState2 {
    private val listeners = CopyOnWriteArraySet<Any>()

    @Volatile
    private var count = 0

    /** Unread messages of the last sync; a positive count shows the chats notification. */
    @JvmStatic
    fun getCount(): Int = count

    /** A screen that stops takes itself off, so no update reaches it. */
    @JvmStatic
    fun removeListener(listener: Any?) {
        if (listener != null) listeners.remove(listener)
    }

    /** Syncs again: each registered listener that is a task runs to take the new state. */
    @JvmStatic
    fun sync() {
        for (listener in listeners) (listener as? Runnable)?.run()
    }
}
