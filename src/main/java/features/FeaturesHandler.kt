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

    /** A fetched features response: saved to the cache first, then the listeners are told. */
    fun handle(response: String) {
        (cache.value as featurestore.FeaturesCache).save(response)
        notifyUpdated()
    }

    companion object {
        /** A handler whose cache is the named preferences file of the SDK (opened on first use). */
        @JvmStatic
        fun inPreferences(name: String): FeaturesHandler = FeaturesHandler(lazy {
            val context = app.di3.PreferenceFactory.context ?: throw IllegalStateException("SDK context not set")
            featurestore.FeaturesCache(app.di3.PreferenceFactory.getPreferences(context, name))
        })
    }
}
