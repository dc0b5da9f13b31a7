package apmconfig

/**
 * The performance monitoring switches: whether monitoring is on at all, and whether screen
 * traces are taken.
 */
interface FeatureFlagsProvider : ConfigurationProvider {
    fun isEnabled(): Boolean

    val isTraceEnabled: Boolean
}
