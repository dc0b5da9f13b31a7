package repro

/**
 * Keeps a feature in step with the SDK's configurations: syncConfigurations reads a
 * configurations response; reset forgets what was applied. The SDK's core events arrive through
 * handleStateChange and handleConfiguration (a configuration payload is the response text).
 */
interface ConfigurationsSyncer {
    fun reset()

    fun syncConfigurations(response: String?)

    fun initialize() {}

    fun handleStateChange(payload: Any?) {}

    fun handleConfiguration(payload: Any?) {
        syncConfigurations(payload as? String)
    }
}
