package ibgsettings

/** The SDK's settings as the build reads and applies them (through the settings store). */
class SettingsManager private constructor() {
    val store: SettingsStore get() = SettingsStore.getInstance()

    companion object {
        private val INSTANCE = SettingsManager()

        @JvmStatic
        fun getInstance(): SettingsManager = INSTANCE
    }
}
