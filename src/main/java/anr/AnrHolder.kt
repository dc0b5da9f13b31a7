package anr

import anrconfig.AnrConfigLocator
import app.anr.AnrSettings

/**
 * Where the background-ANR feature finds its shared pieces: its availability (the remote and local
 * checks) and the ANR settings that say whether ANR v2 is on.
 */
object AnrHolder {

    /** This holder, as callers hold it before reading its members. */
    val lazyHolder: AnrHolder
        get() = this

    @JvmStatic
    fun anrAvailability(): Availability =
        Availability(AnrFactory.availabilityFactory() as AnrAvailabilityProvider, AnrConfigLocator.configurationsProvider())

    /** Whether background ANRs may be captured, and the ANR settings. */
    class Availability(private val provider: AnrAvailabilityProvider, val anrConfigurationsProvider: AnrSettings) {
        val availability: Boolean
            get() = provider.isBackgroundAnrAvailable
    }
}
