package app.lifecycle

import android.app.Activity
import app.timing.TimeStamp

/**
 * The created (kind 1) or started (kind 0) step of a tracked activity's screen loading, run on the
 * callbacks' executor: the step's time goes into the activity's trace. [classContentHash]
 * identifies the activity's class content the trace was taken with.
 */
class ActivityCallbackTask(
    private val callbacks: ScreenLoadingLifecycleCallbacks,
    private val activity: Activity,
    private val listener: ScreenLoadingLifecycleCallbacks,
    private val target: Activity,
    val classContentHash: Long,
    private val timeStamp: TimeStamp,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (!ScreenLoadingLifecycleCallbacks.shouldTrackActivity(listener, target)) return
        val span = if (kind == 1) NativeScreenLoadingCallback.SPAN_CREATE else NativeScreenLoadingCallback.SPAN_START
        callbacks.nativeScreenLoadingRepo.replaceSpan(NativeScreenLoadingCallback.screenKey(activity), timeStamp, span)
    }
}
