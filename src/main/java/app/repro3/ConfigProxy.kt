package app.repro3

/** Takes a feature's configuration (repro steps, screenshots, hang detection, ...) and applies it. */
interface ConfigProxy {
    fun applyConfig(configProvider: ConfigProvider)

    /** Applies the configuration as it stands now. */
    fun update(config: ConfigProvider) = applyConfig(config)

    /** Takes the stored repro preferences; a proxy configured from them overrides this. */
    fun applyPreferences(preferences: app.repro2.PreferenceStore) {}
}
