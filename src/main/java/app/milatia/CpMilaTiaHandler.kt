/*
 * Listens for activity lifecycle and session events and acts on only two of them: post-resume and
 * new-session. Each of those posts a task to the executor, so the callback itself does no trace
 * work. The task receives this handler and the event data. Registration and unregistration as a
 * session observer catch every Throwable and report it through CrashReporter with this handler's
 * logger. Every other activity callback is left empty.
 */
package app.milatia

import apmconfig.ConfigurationProvider
import apmconfig.FeatureFlagsProvider
import app.mirazo.ActivityTracker
import session.Session
import callbacks.ActivityCallbacks
import app.log.AppLogger
import app.timing.TimeStamp
import app.helpers.MultiModeAction
import reporting.CrashReporter
import apm.config.ApmConfigHandler
import android.app.Activity
import android.os.Bundle
import app.di.ServiceProvider
import app.dispatch4.TaskRunnable
import observers.LifecycleObserver
import com.telvavia.phone.advice.panchang.fragments.SwitchTaskRunnable
import java.util.concurrent.Executor
import app.json.JsonArrayUtils
import cachemodel.SessionCacheModel

internal class CpMilaTiaHandler(
    internalTrackingDelegate: ActivityTracker,
    private val executor: Executor,
    config: FeatureFlagsProvider,
    val traceStore: ApmConfigHandler,
    val logger: AppLogger,
    internal val sessionTracker: MultiModeAction
): LifecycleObserver, ActivityCallbacks {

    /**
     * Kept under the wider ConfigurationProvider type. The assignment compiles because
     * FeatureFlagsProvider is assignable to it, so code that needs the flags must cast back.
     */
    val config: ConfigurationProvider = config

    internal val tag = ""

    /**
     * Removes this handler from the state holder's observer collection. A failure is reported and
     * swallowed, so it never reaches the caller.
     */
    override fun unregisterObserver() {
        try {
            ServiceProvider.getStateHolder().observers.remove(this)
        } catch (e: Throwable) {
            CrashReporter.report(
                logger,
                "error while unregistering cp ui trace handler as SessionObserver",
                e
            )
        }
    }

    /**
     * Registration goes through JsonArrayUtils.register, not the state holder used for removal.
     * Failures are reported the same way.
     */
    override fun registerObserver() {
        try {
            JsonArrayUtils.register(this)
        } catch (e: Throwable) {
            CrashReporter.report(
                logger,
                "error while registering cp ui trace handler as SessionObserver",
                e
            )
        }
    }

    /**
     * Left empty, like the other callbacks without a body: this handler reacts only to post-resume
     * and new-session events.
     */
    override fun onActivityPreCreated(
        activity: Activity,
        ubPrivate: Bundle?,
        time: TimeStamp,
        t: Long
    ) {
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
    }


    override fun onActivityResumed(activity: Activity, time: TimeStamp) {
    }


    override fun onActivityPaused(activity: Activity, time: TimeStamp) {
    }

    override fun onActivityPostResumed(
        activity: Activity,
        time: TimeStamp
    ) {
        // Posting to the executor lets the callback return at once. The constant 12 is passed to
        // SwitchTaskRunnable unchanged.
        executor.execute(SwitchTaskRunnable(this, activity, time, 12))
    }

    override fun onActivityWindowFocusChanged(
        activity: Activity,
        isFocused: Boolean
    ) {
    }

    override fun onActivityStopped(activity: Activity, time: TimeStamp, t: Long) {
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
        // The unchecked cast throws ClassCastException on the calling thread, before anything is
        // posted, if previousSession is not a SessionCacheModel. NativeMilaTiaHandler passes 16
        // for the same event.
        executor.execute(
            TaskRunnable(
                15,
                this, previousSession as SessionCacheModel
            )
        )
    }
}
