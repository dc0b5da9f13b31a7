package features

import java.util.concurrent.CopyOnWriteArraySet

/** Owns the features cache (built on first use) and tells its listeners when the features changed. */
class FeaturesHandler(@JvmField val cache: Lazy<Any>) {
    private val listeners = CopyOnWriteArraySet<Runnable>()

    fun addListener(listener: Runnable) {
        listeners.add(listener)
    }

    fun removeListener(listener: Runnable) {
        listeners.remove(listener)
    }

    fun notifyUpdated() {
        listeners.forEach { it.run() }
    }
}
