package app.components

import app.inject.Callback
import inject.ValueProvider
import java.util.function.Consumer

/**
 * A dependency that is provided later, once: until then value is UNSET and a handler waits in
 * callback; providing it (BackgroundTask kind 1) hands the provider to that handler.
 */
class OptionalProvider<T>(@JvmField var callback: Callback?) : Deferred<T>, ValueProvider {
    @Volatile
    @JvmField
    var value: ValueProvider = UNSET

    override fun get(): Any? = value.get()

    override fun whenAvailable(handler: Consumer<T>) {
        val provided: ValueProvider
        synchronized(this) {
            provided = value
            if (provided === UNSET) {
                val previous = callback
                callback = object : Callback {
                    override fun onProvide(provider: ValueProvider) {
                        previous?.onProvide(provider)
                        @Suppress("UNCHECKED_CAST")
                        handler.accept(provider.get() as T)
                    }
                }
                return
            }
        }
        @Suppress("UNCHECKED_CAST")
        handler.accept(provided.get() as T)
    }

    companion object {
        @JvmField
        val UNSET: ValueProvider = ValueProvider { null }
    }
}
