package app.settings

/** The SDK's crash settings: one shared instance. */
class SettingsProvider private constructor() {
    companion object {
        private val shared: SettingsProvider by lazy { SettingsProvider() }

        @JvmStatic
        fun getInstance(): SettingsProvider = shared
    }
}
