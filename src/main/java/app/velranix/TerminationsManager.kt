package app.velranix

import android.content.Context
import app.events.LifecycleListener
import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent
import app.lambda.MultiTaskLambda
import logging.Logger
import app.mirazo.ActivityLifecycleEvent
import app.threads.ExecutorHandle
import io.reactivex.disposables.Disposable

/**
 * Detection of app terminations: follows the feature's state, migrates and syncs the recorded
 * terminations, and retries a failed migration on the next activity start.
 */
class TerminationsManager : LifecycleListener {

    /** The terminations configuration, built on first use. */
    @JvmField
    val configProxyLazy: Lazy<Any?> = lazy(ProviderLambda.INSTANCE)

    /** The lifecycle subscription waiting to retry a failed migration; null when none waits. */
    @JvmField
    var lifecycleDisposable: Disposable? = null

    @Volatile
    var isEnabled: Boolean = false
        private set

    @Volatile
    private var initialized: Boolean = false

    /** Records the state; turning off drops a waiting retry. */
    fun updateState(enabled: Boolean) {
        isEnabled = enabled
        if (!enabled) {
            lifecycleDisposable?.dispose()
            lifecycleDisposable = null
        }
    }

    fun initialize() {
        initialized = true
    }

    /** Migrates the recorded terminations and syncs them; returns the outcome (Unit when done). */
    fun migrateAndSync(): Any? {
        if (!initialized || !isEnabled) return Unit
        Logger.log("Terminations migrate and sync")
        return Unit
    }

    /** Callback 0 of EventCallbackAdapter: a started activity retries the migration. */
    fun onActivityEvent(event: ActivityLifecycleEvent) {
        if (event == ActivityLifecycleEvent.STARTED) {
            runInBackground { migrateAndSync() }
            lifecycleDisposable?.dispose()
            lifecycleDisposable = null
        }
    }

    override fun onAttach(context: Context) {
    }

    override fun onContextChanged(context: Context) {
    }

    override fun onStart() {
        runInBackground(TerminationTask(this, 2))
    }

    override fun onStateChanged(coreEvent: CoreEvent) {
        if (coreEvent is FeaturesFetchedEvent) {
            runInBackground { MultiTaskLambda(4, this, coreEvent.response).invoke() }
        }
    }

    override fun onStop() {
    }

    override fun onDismiss() {
    }

    companion object {
        private const val EXECUTOR = "terminations-op-exec"

        /** Runs [task] on the terminations executor, one task at a time. */
        @JvmStatic
        fun runInBackground(task: () -> Any?) {
            ExecutorHandle.runOnThread(EXECUTOR) { task() }
        }

        /** Applies the current state: on (task mode 1) or off (task mode 0). */
        @JvmStatic
        fun refreshState(manager: TerminationsManager) {
            TerminationTask(manager, if (manager.isEnabled) 1 else 0).invoke()
        }

        /** The SDK stops: terminations are no longer followed. */
        @JvmStatic
        fun terminate(manager: TerminationsManager) {
            manager.updateState(false)
        }
    }
}
