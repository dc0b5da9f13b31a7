package serial

import java.lang.ref.SoftReference

/** A value kept softly: it is computed again once the collector has dropped it. */
class CacheEntry {
    @Volatile
    @JvmField
    var ref: SoftReference<Any?> = SoftReference(null)

    fun getOrSet(factory: () -> Any?): Any? {
        ref.get()?.let { return it }
        synchronized(this) {
            ref.get()?.let { return it }
            val value = factory()
            ref = SoftReference(value)
            return value
        }
    }
}
