package settings

import android.content.Context
import appstore.StoreUtils

/** The SDK's stored settings: the sessions sync configuration among them. */
class SettingsProvider private constructor() {
    companion object {
        private val INSTANCE = SettingsProvider()

        @JvmStatic
        fun getInstance(): SettingsProvider = INSTANCE

        /** The stored sessions sync configuration ("{}", mode 0, when none is stored). */
        @JvmStatic
        fun getConfig(context: Context): StoreUtils.SyncConfiguration =
            StoreUtils.parseSyncConfiguration(
                context.getSharedPreferences("instabug", Context.MODE_PRIVATE)
                    .getString("ib_sessions_sync_configurations", "{}")
            )
    }
}
