package app.repro3

/** Takes a feature's configuration (repro steps, screenshots, hang detection, ...) and applies it. */
interface ConfigProxy {
    fun applyConfig(configProvider: ConfigProvider)

    /** Applies the configuration as it stands now. */
    fun update(config: ConfigProvider) = applyConfig(config)
}
