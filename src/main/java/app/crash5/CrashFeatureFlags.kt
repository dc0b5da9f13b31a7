package app.crash5

import app.crash4.CrashReportHelper
import app.features4.Providers

/**
 * Feature flags for crash reporting, crash metadata callbacks, non-fatal reporting and immediate metadata sync.
 */
class CrashFeatureFlags : CrashConfigurationProvider {

    /**
     * Each flag reads and writes through a key-value provider keyed by a CrashReportHelper entry,
     * not through a backing field.
     */
    override var isCrashReportingAvailable: Boolean by Providers.fromKeyValue(CrashReportHelper.crashReportingAvailability)
    private var isCrashMetaDataCallbackEnabled: Boolean by Providers.fromKeyValue(CrashReportHelper.crashMetadataCallbackEnabled)
    private var isNonFatalReportingAvailable: Boolean by Providers.fromKeyValue(CrashReportHelper.nonFatalEnabled)
    private var isMetadataImmediateSyncAvailable: Boolean by Providers.fromKeyValue(CrashReportHelper.metadataImmediateSyncEnabled)
}
