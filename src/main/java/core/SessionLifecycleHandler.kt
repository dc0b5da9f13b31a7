package core

import android.content.Context
import app.core.FeatureState
import appstore.StoreUtils
import com.instabug.library.util.TaskDebouncer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * A core plugin that follows the session lifecycle: it keeps the sessions sync configuration, a
 * debouncer for its start-of-session work, its subscription to SDK state events and the context
 * it was started with; updateFeatureState re-reads the SDK feature state.
 */
open class SessionLifecycleHandler(context: Context?) {

    /** The sessions sync settings read at session start. */
    class SessionsSync {
        @Volatile
        var configuration: StoreUtils.SyncConfiguration = StoreUtils.parseSyncConfiguration("{}")
    }

    val sessionsSync = SessionsSync()
    val debouncer = TaskDebouncer(3000L)
    var stateSubscription: Disposable? = null
    var contextReference: WeakReference<Context>? = if (context != null) WeakReference(context) else null

    @Volatile
    var featureState: FeatureState = FeatureState.ENABLED
        private set

    fun getContext(): Context? = contextReference?.get()

    /** Takes the SDK feature state as it stands now. */
    open fun updateFeatureState() {
        featureState = FeatureStateHolder.getInstance().state
    }
}
