package anr

import anrconfig.AnrSettingsProvider
import app.flags.FeatureFlags

/** Whether ANRs are reported: the feature switch, and the server's ANR settings. */
open class AnrConfigProviderImpl(val settingsProvider: AnrSettingsProvider = AnrSettingsProvider()) {
    open fun isEnabled(): Boolean = FeatureFlags.isFeatureEnabled("ANR_REPORTING") && settingsProvider.isEnabled()
}
