package app.config

/**
 * Gives the SDK's current configurations.
 */
interface ConfigsProvider {
    fun getConfigs(): Map<String, Any?>
}
