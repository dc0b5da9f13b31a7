package glidelifecycle

import androidx.lifecycle.Lifecycle
import app.holder.SwitchingHolder
import com.bumptech.glide.manager.LifecycleListener

/**
 * Drops the lifecycle's request manager from the holder's map when the lifecycle is destroyed.
 */
class LifecycleRemovalListener(private val holder: SwitchingHolder, private val lifecycle: Lifecycle) : LifecycleListener {
    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
        (holder.primary as MutableMap<*, *>).remove(lifecycle)
    }
}
