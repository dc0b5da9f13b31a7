package framestats

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.dispatch4.TaskRunnable

/**
 * Hands each frame to [callback]; when the callback throws, its failure is posted to the main
 * thread, where the callback hears the message and the error is logged.
 */
class FrameStatsTask(@JvmField val callback: Callback) : Choreographer.FrameCallback {
    interface Callback {
        fun doFrame(frameTimeNanos: Long)

        fun onFailure(message: String?)
    }

    override fun doFrame(frameTimeNanos: Long) {
        try {
            callback.doFrame(frameTimeNanos)
        } catch (e: Throwable) {
            Handler(Looper.getMainLooper()).post(TaskRunnable(22, this, e))
        }
    }
}
