package anr

/**
 * Whether background ANRs may be captured; AnrAvailability combines the feature, crash and ANR
 * settings into it.
 */
interface AnrAvailabilityProvider {
    val isBackgroundAnrAvailable: Boolean
}
