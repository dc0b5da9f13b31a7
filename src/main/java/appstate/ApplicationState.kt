package appstate

import app.reproconfig.ReproConfigurationsProvider

/**
 * The application's state as crash reporting sees it; one shared instance.
 */
class ApplicationState private constructor() {
    companion object {
        @JvmStatic
        val instance = ApplicationState()

        // the repro configuration the server's modes set
        private val config = ReproConfigurationsProvider()

        @JvmStatic
        fun getConfig(): ReproConfigurationsProvider = config
    }
}
