package loginbanner

import android.os.Handler
import java.util.TimerTask

/** A timer step that runs [task] on [handler]'s thread (kind 0 posts it each time the timer fires). */
class HandlerTimerTask(private val handler: Handler, private val task: Runnable, private val kind: Int) : TimerTask() {
    override fun run() {
        handler.post(task)
    }
}
