package app.tasks

import app.instabug.MonitoringConfig
import monitoring.SessionReplayConfig

/** Applies a monitoring event's flags to the monitor's configuration (kind 12: a session replay event). */
class ConfigUpdater(private val event: SessionReplayConfig, private val kind: Int) : (MonitoringConfig) -> Unit {
    override fun invoke(config: MonitoringConfig) {
        config.isEnabled = event.isEnabled
        config.isLogsEnabled = event.isLogsEnabled
        config.isSessionReplayEnabled = event.isSessionReplayEnabled
    }
}
