package platforminfo

import java.util.Collections

/**
 * The one process-wide registry of library versions ([instance], made on first use) that the
 * user agent adds to those its container declares.
 */
class CallbackRegistry(@JvmField val kind: Int) {
    private val versions: MutableSet<CallbackCache> = Collections.synchronizedSet(LinkedHashSet())

    fun register(libraryName: String, version: String) {
        versions.add(CallbackCache(libraryName, version))
    }

    /** A copy of the registered versions, in the order they came. */
    fun getRegisteredVersions(): Set<CallbackCache> = synchronized(versions) { LinkedHashSet(versions) }

    companion object {
        @JvmField
        @Volatile
        var instance: CallbackRegistry? = null
    }
}
