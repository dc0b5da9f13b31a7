package app.misc

import java.util.concurrent.ConcurrentHashMap

/**
 * Which SDK features are on, by name (off until set).
 */
object FeatureFlags {
    private val flags = ConcurrentHashMap<String, Boolean>()

    @JvmStatic
    fun setFeatureEnabled(name: String, enabled: Boolean) {
        flags[name] = enabled
    }

    @JvmStatic
    fun isFeatureEnabled(name: String): Boolean = flags[name] ?: false
}
