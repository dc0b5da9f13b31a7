/*
 * Background ANR capture counts as available only when four checks pass: the facade's feature
 * switch, the crash configuration, the ANR configuration and a locally stored flag.
 */
package anr

import app.anr.FeatureContract
import app.core.InstabugFacade
import app.crash5.CrashConfigurationProvider
import app.prefs.toFeatureState

class AnrAvailability (
    private val crashesConfigurationsProvider: CrashConfigurationProvider,
    private val anrConfigurationsProvider: FeatureContract
) : AnrAvailabilityProvider {
    private var isAvailable: Boolean by AnrTraces.bgAnrAvailability.toFeatureState()
    /**
     * The checks run left to right and stop at the first false one.
     */
    override val isBackgroundAnrAvailable: Boolean
        get() = InstabugFacade.isFeatureEnabled() && crashesConfigurationsProvider.isAvailable &&
            anrConfigurationsProvider.isAnrAvailable &&
            isAvailable
}
