package sdkconfig

import ibgsettings.SettingsStore

/**
 * The identity the SDK reports under: the app's token and this install's uuid.
 */
class ConfigProvider private constructor() {
    val applicationToken: String?
        get() = SettingsStore.getInstance().appToken

    val uuid: String?
        get() = app.holder.ConfigProvider.getUuid()

    companion object {
        private val instance = ConfigProvider()

        @JvmStatic
        fun getInstance(): ConfigProvider = instance
    }
}
