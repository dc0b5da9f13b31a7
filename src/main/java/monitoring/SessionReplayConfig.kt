package monitoring

import app.listeners3.CombinedCallback

internal class SessionReplayConfig(
    configurations: CombinedCallback,
    @JvmField val isEnabled: Boolean
) {
    /**
     * "== true" turns a null flag into false, so a missing configuration value always reads as
     * disabled.
     */
    @JvmField val isLogsEnabled: Boolean = configurations.ibgLogsAvailable == true
    @JvmField val isNetworkLogsEnabled: Boolean = configurations.ibgLogsEnabled == true
    @JvmField val isUserStepsEnabled: Boolean = configurations.networkLogsAvailable == true
    @JvmField val isScreenshotsEnabled: Boolean = configurations.networkLogsEnabled == true
    @JvmField val isScreenshotsMetadataEnabled: Boolean = configurations.userStepsAvailable == true
    @JvmField val isSamplingEnabled: Boolean = configurations.userStepsEnabled == true
    @JvmField val isStorageLimited: Boolean = configurations.level1Enabled == true
    @JvmField val isAggregateEnabled: Boolean = configurations.reproScreenshotsAvailable2 == true
    @JvmField val isSessionReplayEnabled: Boolean = configurations.level2Enabled == true
}
