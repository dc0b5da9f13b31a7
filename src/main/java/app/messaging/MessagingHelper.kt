package app.messaging

import android.content.Context
import app.crash6.Crash
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The crash uploads' bookkeeping once the server answered: the uploaded crashes whose logs are
 * still to be sent (by id), and the listeners told when that set changes. A rate limit clears it.
 */
object MessagingHelper {
    private val pending = LinkedHashMap<String, Crash>()

    @JvmField
    val listeners: MutableSet<Runnable> = CopyOnWriteArraySet()

    /** Forgets every crash waiting for its logs upload (the server refused further requests). */
    @JvmStatic
    @Synchronized
    fun clearPending() {
        pending.clear()
    }

    /** Keeps an uploaded crash (its token and state already stored) until its logs are sent. */
    @JvmStatic
    @Synchronized
    fun persist(context: Context, crash: Crash) {
        val id = crash.id ?: return
        pending[id] = crash
    }

    /** Tells each listener that the crashes waiting for their logs changed. */
    @JvmStatic
    fun notifyChanged() {
        for (listener in listeners) {
            listener.run()
        }
    }
}
