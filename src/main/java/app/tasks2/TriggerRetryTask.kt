package app.tasks2

import android.os.Handler
import android.os.Looper

/**
 * Retries trigger registration after a delay; scheduling again replaces the pending retry.
 */
class TriggerRetryTask(private val delegate: AppMeasurementDelegate, private val components: Any?, private val kind: Int) : Runnable {
    private val handler = Handler(Looper.getMainLooper())

    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(this)
        handler.postDelayed(this, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(this)
    }

    override fun run() {
        delegate.processNextTrigger()
    }
}
