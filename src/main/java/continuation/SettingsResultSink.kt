package continuation

/**
 * Receives the settings once they are loaded.
 */
interface SettingsResultSink {
    fun deliver(settings: Any?)
}
