/*
 * Receives activity lifecycle and session events and hands each one it acts on to the executor as
 * a task that holds this handler. Pre-create and create share MilaTiaRunnable with different type
 * ids, while post-resume, stop and new-session use their own task classes. The posted tasks use
 * traceStore, logger and sessionTracker, exposed as fields, as their shared state. The companion
 * helpers let those tasks decide whether an activity is traced and which id keys its trace.
 */
package app.milatia

import apmconfig.ConfigurationProvider
import apmconfig.FeatureFlagsProvider
import util.ActivityUtils
import app.tasks2.DispatchTask
import callbacks.ActivityCallbacks
import app.log.AppLogger
import app.timing.TimeStamp
import app.helpers.MultiModeAction
import session.Session
import reporting.CrashReporter
import app.core.PermissionExemptActivity
import apm.config.ApmConfigHandler
import android.app.Activity
import android.os.Bundle
import app.di.ServiceProvider
import app.dispatch4.TaskRunnable
import app.milatia.UiTraceStopTask as ActivityCallbackTask
import observers.LifecycleObserver
import java.util.concurrent.Executor
import app.json.JsonArrayUtils
import cachemodel.SessionCacheModel

/**
 * Drives ui traces for activities. Pre-create and create post a MilaTiaRunnable, and post-resume,
 * stop and new-session post their own tasks, all on the executor.
 */
internal class NativeMilaTiaHandler(
    private val executor: Executor,
    @JvmField val traceStore: ApmConfigHandler,
    config: FeatureFlagsProvider,
    @JvmField val logger: AppLogger,
    @JvmField val sessionTracker: MultiModeAction
): LifecycleObserver, ActivityCallbacks
{
    // Kept as ConfigurationProvider. shouldTrace casts it back to FeatureFlagsProvider to read
    // isTraceEnabled.
    val config: ConfigurationProvider = config

    companion object
    {
        // True only when the activity is not a PermissionExemptActivity and tracing is enabled.
        // The cast always succeeds, because config is set from a FeatureFlagsProvider argument.
        @JvmStatic
        fun shouldTrace(handler: NativeMilaTiaHandler, activity: Activity): Boolean
        {
            return activity !is PermissionExemptActivity && (handler.config as FeatureFlagsProvider).isTraceEnabled
        }

        // Joins the activity description and its hashCode with a dash. If describe gives X and
        // hashCode is 42, the id is X-42, so two live instances of one activity class get separate
        // keys.
        @JvmStatic
        fun buildTraceId(handler: NativeMilaTiaHandler, activity: Activity): String
        {
            return "${ActivityUtils.describe(activity)}-${activity.hashCode()}"
        }

    }

    // Removes this handler from the state holder's observers. Any Throwable is reported and
    // swallowed.
    override fun unregisterObserver() {
        try {
            ServiceProvider.getStateHolder().observers.remove(this)
        } catch (e: Throwable) {
            CrashReporter.report(
                logger,
                "error while unregistering native ui trace handler as SessionObserver",
                e
            )
        }
    }

    // Registers through JsonArrayUtils rather than the state holder used for removal. Failures are
    // reported, not thrown.
    override fun registerObserver() {
        try {
            JsonArrayUtils.register(this)
        } catch (e: Throwable) {
            CrashReporter.report(
                logger,
                "error while registering native ui trace handler as SessionObserver",
                e
            )
        }
    }

    override fun onActivityPreCreated(
        activity: Activity,
        ubPrivate: Bundle?,
        time: TimeStamp,
        t: Long
    ) {
        // typeId 1 selects the pre-created step, which calls getMilaTia without checking for an
        // existing trace. The Long t is passed, not the TimeStamp.
        executor.execute(
            MilaTiaRunnable(
                activity, this, this,
                activity, t, 1
            )
        )
    }

    override fun onActivityPreStarted(activity: Activity, time: TimeStamp) {
    }

    override fun onActivityStarted(
        activity: Activity,
        ubPrivate: Bundle?,
        time: TimeStamp
    ) {
    }

    override fun onActivityPreResumed(activity: Activity, time: TimeStamp) {
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
        time: TimeStamp,
        t: Long
    ) {
        // typeId 0 selects the created step. It skips getMilaTia when pre-create has already put
        // this activity's id in the traces map.
        executor.execute(
            MilaTiaRunnable(
                activity, this, this,
                activity, t, 0
            )
        )
    }


    override fun onActivityResumed(activity: Activity, time: TimeStamp) {
    }


    override fun onActivityPaused(activity: Activity, time: TimeStamp) {
    }

    override fun onActivityPostResumed(
        activity: Activity,
        time: TimeStamp
    ) {
        // DispatchTask receives the TimeStamp, unlike the runnables for the create events, which
        // take the Long.
        executor.execute(DispatchTask(activity, this, this, activity, time))
    }

    override fun onActivityWindowFocusChanged(
        activity: Activity,
        isFocused: Boolean
    ) {
    }

    override fun onActivityStopped(activity: Activity, time: TimeStamp, t: Long) {
        // ActivityCallbackTask is UiTraceStopTask under an import alias. It receives both the Long
        // t and the TimeStamp.
        executor.execute(ActivityCallbackTask(activity, this, this, activity, t, time))
    }

    override fun onActivityPreDestroyed(activity: Activity, time: TimeStamp) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, privateBundle: Bundle?) {
    }

    override fun onNewSessionStarted(
        previousSession: Session,
        currentSession: Session
    ) {
        // The unchecked cast throws ClassCastException before posting if previousSession is not a
        // SessionCacheModel. The constant 16 is passed to TaskRunnable, where CpMilaTiaHandler
        // passes 15.
        executor.execute(
            TaskRunnable(
                16,
                this, previousSession as SessionCacheModel
            )
        )
    }
}
