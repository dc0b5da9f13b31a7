/*
 * Tracks app-wide activity lifecycle and memory-trim callbacks for two purposes: timing a
 * rating-dialog activity from its resume to its destruction, and submitting session events through
 * ManualLocationRunnable. When the screen tracker count is zero on stop or destroy and the
 * preference check passes, or on one trim level, an ActionRunnable(false) is submitted and
 * resumeCheckPending is set. The next resume then submits one ChannelUpsertType and clears the
 * flag. Rating-dialog timing runs on the RATING_DIALOG_EXECUTOR executor.
 */
package app.session5

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import appcontext.ContextHolder as AppContextProvider
import app.di.providers.Providers
import app.helpers2.BackgroundTask
import app.lanvofen.DelayedTask
import app.lanvofen.LanvoFenEndLambda
import app.lanvofen.LanvoFenStartLambda
import mirazo.AstroProfileActionListener
import sessionevents.ActionRunnable
import sessionevents.ChannelUpsertType
import app.threads.ExecutorHandle

object ActivityTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    // Whether the next resume submits a ChannelUpsertType event.
    @JvmField
    var resumeCheckPending: Boolean = true
    /**
     * Every created activity is handed to a BackgroundTask on the detection instance's own
     * executor, so this callback does none of that work itself.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val defaultInstance = Providers.ratingDialogDetection.value
        defaultInstance.executor.execute(
            BackgroundTask(7, defaultInstance, activity),
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        val defaultInstance = Providers.ratingDialogDetection.value
        val simpleName = activity::class.simpleName
        // Both stamps are in microseconds: one from the monotonic clock, the other from wall-clock
        // milliseconds multiplied by 1000.
        val timeStamp = System.nanoTime() / 1000
        val timeStamp2 = System.currentTimeMillis() * 1000
        // The match uses only the trimmed simple class name; a class with no simple name gives
        // null and is skipped.
        if (simpleName != null && simpleName.trim() == "PlayCoreDialogWrapperActivity") {
            ExecutorHandle.execute("RATING_DIALOG_EXECUTOR", DelayedTask(defaultInstance, LanvoFenEndLambda(defaultInstance, timeStamp, timeStamp2), 0))
        }
        // onActivityStopped runs this same check and sets the same flag.
        if (AstroProfileActionListener.screenTracker.state.count == 0) {
            val context = AppContextProvider.getContext()
            if (context != null && prefs.PreferenceAccessors.n(context)) {
                ManualLocationRunnable.submit(ActionRunnable(false), false)
                this.resumeCheckPending = true
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        // The flag starts true, so the first resume after the object is loaded also submits.
        if (resumeCheckPending) {
            ManualLocationRunnable.submit(ChannelUpsertType(), false)
            resumeCheckPending = false
        }
        val defaultInstance = Providers.ratingDialogDetection.value
        val simpleName = activity::class.simpleName
        val timeStamp = System.nanoTime() / 1000
        // Only a start stamp is taken here; the matching end lambda is built in
        // onActivityDestroyed.
        if (simpleName != null && simpleName.trim() == "PlayCoreDialogWrapperActivity") {
            ExecutorHandle.execute("RATING_DIALOG_EXECUTOR", DelayedTask(defaultInstance, LanvoFenStartLambda(defaultInstance, timeStamp), 0))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        if (AstroProfileActionListener.screenTracker.state.count == 0) {
            val context = AppContextProvider.getContext()
            if (context != null && prefs.PreferenceAccessors.n(context)) {
                ManualLocationRunnable.submit(ActionRunnable(false), false)
                resumeCheckPending = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}
    override fun onLowMemory() {}
    override fun onTrimMemory(level: Int) {
        // Only this exact level submits and sets the flag; every other level does nothing.
        if (level == 20) {
            ManualLocationRunnable.submit(ActionRunnable(false), false)
            resumeCheckPending = true
        }
    }
}
