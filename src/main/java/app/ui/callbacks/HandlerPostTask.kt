package app.ui.callbacks

import android.os.Handler
import java.util.TimerTask

/**
 * A timer tick that hands its task to the handler's thread (the banner auto-scroll runs on the
 * main thread this way); kind is the caller's tag.
 */
class HandlerPostTask(private val handler: Handler, private val task: Runnable, private val kind: Int) : TimerTask() {
    override fun run() {
        handler.post(task)
    }
}
