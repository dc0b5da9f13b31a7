package monitor

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.chat.commands.LifecycleCommand
import app.lambda.AppState
import java.util.concurrent.atomic.AtomicReference

/**
 * Follows the app's activities to tell whether it is in the foreground: the first started
 * activity brings it forward, the last stopped one sends it back, and each change is sent to the
 * listeners as a LifecycleCommand. isAvailable is false until an activity has been seen.
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    val state = AtomicReference(AppState.BACKGROUND)
    val listeners = ListenerSet()

    @Volatile
    var isAvailable = false
        private set
    private var started = 0

    /** The app state, as the chat initializer names it. */
    val appState: AtomicReference<AppState> get() = state

    /** Forgets the activities seen so far (the app counts as in the background). */
    @Synchronized
    fun reset() {
        started = 0
        isAvailable = false
        state.set(AppState.BACKGROUND)
    }

    /** Counts the app as in the foreground now: tracking began after its activity had started, so no start is seen. */
    @Synchronized
    fun activate() {
        isAvailable = true
        moveTo(AppState.FOREGROUND)
    }

    private fun moveTo(next: AppState) {
        if (state.getAndSet(next) != next) listeners.broadcast(LifecycleCommand(next == AppState.FOREGROUND))
    }

    @Synchronized
    override fun onActivityStarted(activity: Activity) {
        isAvailable = true
        started++
        if (started == 1) moveTo(AppState.FOREGROUND)
    }

    @Synchronized
    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        if (started == 0) moveTo(AppState.BACKGROUND)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        isAvailable = true
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
