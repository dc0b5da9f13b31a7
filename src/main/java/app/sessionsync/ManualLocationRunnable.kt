package app.sessionsync

/**
 * Session replay's guard over what it sends: whether the feature is available, as the last
 * fetched configurations said (unavailable until they say otherwise).
 */
internal class ManualLocationRunnable {
    @Volatile
    var isFeatureAvailable: Boolean = false
        private set

    fun onFeatureAvailabilityChanged(available: Boolean) {
        isFeatureAvailable = available
    }
}
