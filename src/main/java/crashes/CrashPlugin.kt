package crashes

import android.content.Context
import app.crash4.OnDelegatesLambda
import app.crash4.SleepFunction
import app.crash4.WakeFunction
import app.events.LifecycleListener
import app.features4.Providers
import io.reactivex.disposables.Disposable

/**
 * The crash-reporting plugin, as the SDK's build loads it (under its SDK name,
 * com.instabug.crash.CrashPlugin): its lifecycle goes to its delegates, the crash features of
 * [Providers.fourthProvider] (fatal hangs, terminations, background ANRs, exit reasons, ...).
 * The build's context attaches them; a session start (the plugins manager's wake) wakes them and a
 * session end puts them to sleep. It also keeps whether the plugin was stopped, its subscription
 * to session events, and whether a crash screen recording is going on.
 */
open class CrashPlugin : com.instabug.library.core.plugin.Plugin() {
    @Volatile
    var isStopped: Boolean = false
    var subscription: Disposable? = null

    @Suppress("UNCHECKED_CAST")
    val delegates: List<LifecycleListener>
        get() = Providers.fourthProvider.value as List<LifecycleListener>

    override fun init(context: Context?) {
        super.init(context)
        if (context == null) return
        delegates.forEach(OnDelegatesLambda(context, 0))
    }

    override fun wake() {
        delegates.forEach(WakeFunction)
    }

    override fun sleep() {
        delegates.forEach(SleepFunction)
    }

    companion object {
        @Volatile
        private var recordingActive = false

        @JvmStatic
        fun isRecordingActive(): Boolean = recordingActive

        @JvmStatic
        fun setRecordingActive(active: Boolean) {
            recordingActive = active
        }
    }
}
