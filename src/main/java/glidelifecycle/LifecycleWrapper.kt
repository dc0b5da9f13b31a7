package glidelifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.Util

/**
 * An androidx Lifecycle seen as Glide's lifecycle: listeners get start, stop and destroy as the
 * lifecycle moves; a listener added late is told the current state at once.
 */
class LifecycleWrapper(private val lifecycle: Lifecycle) : com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    private val listeners = HashSet<LifecycleListener>()

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        for (listener in Util.getSnapshot(listeners)) listener.onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        for (listener in Util.getSnapshot(listeners)) listener.onStop()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        for (listener in Util.getSnapshot(listeners)) listener.onDestroy()
        owner.lifecycle.removeObserver(this)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        when {
            lifecycle.currentState == Lifecycle.State.DESTROYED -> listener.onDestroy()
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> listener.onStart()
            else -> listener.onStop()
        }
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }
}
