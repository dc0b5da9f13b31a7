package dispatcher

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicLong

/**
 * How the chat SDK calls the app back: each callback runs on the main thread, in the order it was
 * dispatched, and a missing handler gets nothing. It also keeps the counter that numbers the
 * requests the SDK sends.
 */
object CallbackDispatcher {

    /** The last request id handed out; each new request takes the next number. */
    @JvmField
    val counter = AtomicLong()

    /** The same counter, under the name the file messages use. */
    @JvmStatic
    val requestIdCounter: AtomicLong
        get() = counter

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the action with the handler on the main thread; nothing when the handler is null. */
    @JvmStatic
    fun <T> dispatch(handler: T?, action: (T) -> Unit) {
        if (handler == null) return
        mainHandler.post { action(handler) }
    }
}
