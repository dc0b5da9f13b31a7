package utility

/**
 * App settings per app id, kept once delivered; restrictionsJson holds the restrictive-data rules
 * as JSON text.
 */
object AppSettingsFetcher {
    class AppSettings(@JvmField val restrictionsJson: String?)

    private val settings = HashMap<String, AppSettings>()

    @JvmStatic
    @Synchronized
    fun store(applicationId: String, appSettings: AppSettings) {
        settings[applicationId] = appSettings
    }

    /** The settings known for the app, or null; forceRequery drops nothing that is known. */
    @JvmStatic
    @Synchronized
    fun querySettings(applicationId: String?, forceRequery: Boolean): AppSettings? = applicationId?.let { settings[it] }
}
