package app.reconnect

import android.content.Context
import app.timer.TimerListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A retry timer with linear backoff: each tick of [listener] may add [step] to [delay] and
 * schedule again; once [stopped], the pending tick is cancelled instead.
 */
class BackoffTimer(var delay: Long, val step: Long) {
    @Volatile
    var stopped = false
    var task: ScheduledFuture<*>? = null
    var listener: TimerListener? = null

    /** Runs the listener's tick after [delay] milliseconds. */
    fun schedule(context: Context) {
        if (stopped) return
        task = executor.schedule({ listener?.onTimer() }, delay, TimeUnit.MILLISECONDS)
    }

    private companion object {
        val executor = Executors.newSingleThreadScheduledExecutor()
    }
}
