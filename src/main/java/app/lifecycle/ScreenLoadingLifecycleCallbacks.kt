/*
 * Turns activity lifecycle callbacks into tasks and hands each one to the injected executor, so
 * the callback returns at once and the work runs wherever that executor schedules it. Each tracked
 * event builds one task object from this listener, the activity and an integer code that tells the
 * events apart, and submits it immediately. Created and started events also carry the class
 * content hash. shouldTrackActivity is the gate that combines the exempt-activity check with the
 * config flag. Pre-draw below API 29 also posts work to the front of the main-thread queue.
 */
package app.lifecycle

import app.config.ConfigRegistry
import app.config.FeatureFlagsProvider
import app.logging.AppLogger
import app.core.PermissionExemptActivity
import app.di.ResultSupplier
import app.lifecycle2.ActivityLifecycleListener
import app.screen2.UiLoadingTraceStore
import app.tasks2.TaskRunnable
import app.timing.TimeStamp
import com.telvavia.phone.advice.panchang.fragments.FragmentTask

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler

import java.util.concurrent.Executor

class ScreenLoadingLifecycleCallbacks(
    @JvmField val executor: Executor,
    @JvmField val mainThreadHandlerProvider: ResultSupplier,
    @JvmField val configurationProvider: ConfigRegistry,
    @JvmField val nativeScreenLoadingRepo: UiLoadingTraceStore,
    @JvmField val logger: AppLogger
) : ActivityLifecycleListener {

    companion object {
        @JvmStatic
        fun shouldTrackActivity(
            listener: ScreenLoadingLifecycleCallbacks,
            activity: Activity
        ): Boolean {
            // Activities implementing PermissionExemptActivity are never tracked, whatever the
            // config says.
            val isNotExemptActivity = activity !is PermissionExemptActivity

            // The && short-circuits, so the cast and flag lookup happen only for non-exempt
            // activities; if configurationProvider is not a FeatureFlagsProvider, the cast throws
            // ClassCastException.
            return (isNotExemptActivity &&
                (listener.configurationProvider as FeatureFlagsProvider).isNativeScreenLoadingEnabled())
        }
    }

    override fun onAppStarted() {
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        timeStamp: TimeStamp,
        classContentHash: Long
    ) {
        // Created (code 1) and started (code 0) use ActivityCallbackTask so that classContentHash
        // travels with the event; the other events use NativeScreenLoadingCallback with codes 1 to
        // 7.
        val task = ActivityCallbackTask(
            this,
            activity, this, activity, classContentHash, timeStamp, 1
        )
        executor.execute(task)
    }

    override fun onActivityPaused(activity: Activity, timeStamp: TimeStamp) {
        val task =
            NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 5)
        executor.execute(task)
    }

    override fun onActivityPreCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        timeStamp: TimeStamp
    ) {
        val task =
            NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 1)
        executor.execute(task)
    }

    override fun onActivityResumed(activity: Activity, timeStamp: TimeStamp) {
        val task = NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 3)
        executor.execute(task)
    }

    override fun onActivityStarted(
        activity: Activity,
        savedInstanceState: Bundle?,
        timeStamp: TimeStamp,
        classContentHash: Long
    ) {
        val task = ActivityCallbackTask(
            this,
            activity, this, activity, classContentHash, timeStamp, 0
        )
        executor.execute(task)
    }

    override fun onActivityStopped(activity: Activity, timeStamp: TimeStamp) {
        val task = NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 2)
        executor.execute(task)
    }

    override fun onActivityDrawn(activity: Activity, timeStamp: TimeStamp) {
        val task = NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 4)
        executor.execute(task)
    }

    override fun onActivityPostStarted(activity: Activity, timeStamp: TimeStamp) {
        // Post-started is the only event sent through TaskRunnable, with the fixed arguments 11
        // and false and no timestamp.
        val task = TaskRunnable(
            this,
            activity,
            this,
            activity,
            11,
            false
        )
        executor.execute(task)
    }

    override fun onActivityWindowFocusChanged(activity: Activity, hasFocus: Boolean) {
    }

    override fun onActivityPreDraw(activity: Activity, timeStamp: TimeStamp, classContentHash: Long) {
        // Below API 29, postAtFrontOfQueue makes this task run before any message already waiting
        // on the main looper; the supplier's result must be a Handler or the cast throws.
        if (Build.VERSION.SDK_INT < 29) {
            val mainHandler: Handler = mainThreadHandlerProvider.get() as Handler
            mainHandler.postAtFrontOfQueue(
                FragmentTask(
                    16,
                    this,
                    activity
                )
            )
        }

        // The pre-draw event is dispatched on every API level, after the main-thread post when
        // there is one.
        val task = NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 6)
        executor.execute(task)
    }

    override fun onActivityPostResumed(activity: Activity, timeStamp: TimeStamp) {
        val task = NativeScreenLoadingCallback(this, activity, this, activity, timeStamp, 7)
        executor.execute(task)
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
    }

    override fun onAppStopped() {
    }
}
