package monitoring

import app.instabug.MonitoringConfig

/** The monitor's configuration: the one in use and the store its last applied copy is kept in. */
class MonitoringController {
    class ConfigStore {
        @Volatile
        var current: MonitoringConfig? = null

        fun update(config: MonitoringConfig) {
            current = config
        }
    }

    @Volatile
    var configurations: MonitoringConfig? = MonitoringConfig()

    val configStore = ConfigStore()
}
