package providers

import android.content.Context
import app.events.LifecycleListener
import app.features2.CoreEvent

/**
 * One of the crash plugin's lifecycle-driven features, by [kind]: it follows the plugin's
 * attach, start and stop, and keeps the context and the last core event it was told of.
 */
class ProviderFeature(val kind: Int) : LifecycleListener {
    @Volatile
    var context: Context? = null
        private set

    @Volatile
    var isStarted: Boolean = false
        private set

    @Volatile
    var lastEvent: CoreEvent? = null
        private set

    override fun onAttach(context: Context) {
        this.context = context
    }

    override fun onContextChanged(context: Context) {
        this.context = context
    }

    override fun onStart() {
        isStarted = true
    }

    override fun onStateChanged(coreEvent: CoreEvent) {
        lastEvent = coreEvent
    }

    override fun onStop() {
        isStarted = false
    }

    override fun onDismiss() {
        isStarted = false
        context = null
    }
}
