package prefs

/** The feature flags a trace setting rests on: whether the provider is there, on, and its remote flags. */
interface FeatureFlagsProvider {
    val flagStore: FlagStore

    fun isAvailable(): Boolean

    fun isEnabled(): Boolean

    /** Remote flags by name. */
    interface FlagStore {
        fun getFlag(name: String): Any?
    }
}
