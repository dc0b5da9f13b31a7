package velretia

/** The app flows' settings: whether the feature is on for the app, and how many flows a request may carry. */
interface CacheConfig {
    fun isFeatureEnabled(): Boolean

    fun getRequestLimit(): Int
}
