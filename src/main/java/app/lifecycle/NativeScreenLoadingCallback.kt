package app.lifecycle

import android.app.Activity
import app.screen2.ScreenLoadingWrapper
import app.timing.TimeStamp
import uiloading.UiLoadingMetricHandler

/**
 * One lifecycle step of a tracked activity's screen loading, run on the callbacks' executor. [kind]
 * is the step: 1 pre-create (a trace starts), 3 resume, 7 post-resume, 6 pre-draw, 4 drawn (the
 * trace is complete and stored), 2 stop and 5 pause (the trace is dropped). Activities the
 * callbacks don't track are ignored.
 */
class NativeScreenLoadingCallback(
    private val callbacks: ScreenLoadingLifecycleCallbacks,
    private val activity: Activity,
    private val listener: ScreenLoadingLifecycleCallbacks,
    private val target: Activity,
    private val timeStamp: TimeStamp,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (!ScreenLoadingLifecycleCallbacks.shouldTrackActivity(listener, target)) return
        val store = callbacks.nativeScreenLoadingRepo
        val key = screenKey(activity)
        when (kind) {
            1 -> {
                store.cache.put(key, ScreenLoadingWrapper(UiLoadingMetricHandler(), timeStamp.interval))
                store.replaceSpan(key, timeStamp, SPAN_PRE_CREATE)
            }
            3 -> store.replaceSpan(key, timeStamp, SPAN_RESUME)
            7 -> store.replaceSpan(key, timeStamp, SPAN_POST_RESUME)
            6 -> store.replaceSpan(key, timeStamp, SPAN_PRE_DRAW)
            4 -> {
                store.replaceSpan(key, timeStamp, SPAN_DRAWN)
                (store.cache.remove(key) as ScreenLoadingWrapper?)?.let { store.persistTrace(it) }
            }
            else -> store.cache.remove(key)
        }
    }

    companion object {
        const val SPAN_PRE_CREATE = 0
        const val SPAN_CREATE = 1
        const val SPAN_START = 2
        const val SPAN_RESUME = 4
        const val SPAN_POST_RESUME = 5
        const val SPAN_PRE_DRAW = 6
        const val SPAN_DRAWN = 7

        /** One key per activity instance. */
        @JvmStatic
        fun screenKey(activity: Activity): String =
            activity.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(activity))
    }
}
