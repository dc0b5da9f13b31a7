package config

/** The session-replay settings monitoring starts from: whether monitoring is available. */
interface ConfigurationsProvider {
    val isMonitoringAvailable: Boolean
}
