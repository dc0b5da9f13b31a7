/*
 * Snapshots configuration flags into plain booleans once, at construction, so later configuration
 * changes are not seen. Each comparison with true also turns a null source into false.
 */
package monitoring

import app.listeners3.CombinedCallback

/**
 * isEnabled is taken from the caller as given rather than read from configurations.
 */
class SessionReplayConfig(
    configurations: CombinedCallback,
    @JvmField val isEnabled: Boolean
) {
    @JvmField val isLogsEnabled: Boolean = configurations.instabugLogAvailable == true
    @JvmField val isNetworkLogsEnabled: Boolean = configurations.instabugLogEnabled == true
    @JvmField val isUserStepsEnabled: Boolean = configurations.networkAvailable == true
    @JvmField val isScreenshotsEnabled: Boolean = configurations.networkEnabled == true
    @JvmField val isScreenshotsMetadataEnabled: Boolean = configurations.userStepsAvailable == true
    @JvmField val isSamplingEnabled: Boolean = configurations.userStepsEnabled == true
    /**
     * These two flags come from method calls, which run only once, here.
     */
    @JvmField val isStorageLimited: Boolean = configurations.isScreenRecordingEnabled() == true
    @JvmField val isAggregateEnabled: Boolean = configurations.isReproScreenshotsAvailable == true
    @JvmField val isSessionReplayEnabled: Boolean = configurations.isScreenRecordingActive() == true
}
