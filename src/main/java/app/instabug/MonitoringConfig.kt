package app.instabug

/** The screen-recording monitor's configuration flags, as last applied from a monitoring event. */
data class MonitoringConfig(
    var isEnabled: Boolean = false,
    var isLogsEnabled: Boolean = false,
    var isSessionReplayEnabled: Boolean = false
) {
    companion object {
        @JvmStatic
        fun copyOf(config: MonitoringConfig): MonitoringConfig = config.copy()
    }
}
