package app.async

import java.util.concurrent.ConcurrentHashMap

/**
 * The session attributes that never go out as shared batch values: the features' own data keys,
 * added as the features hand in their session data.
 */
object SessionKeyStore {
    @JvmField
    val doNotSerializeOnNetworkAttributes: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun addDoNotSerializeKeys(keys: Set<String>) {
        doNotSerializeOnNetworkAttributes.addAll(keys)
    }
}
