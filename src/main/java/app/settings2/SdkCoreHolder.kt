package app.settings2

/**
 * The core settings the server sent that other parts read: the sync settings (null until the
 * server sent them, which leaves syncing off).
 */
class SdkCoreHolder private constructor() {
    @Volatile
    private var syncConfig: SyncConfig? = null

    fun getSyncConfig(): SyncConfig? = syncConfig

    fun setSyncConfig(config: SyncConfig?) {
        syncConfig = config
    }

    /** Whether syncing is on. */
    class SyncConfig(@JvmField val enabled: Boolean)

    companion object {
        private val instance = SdkCoreHolder()

        @JvmStatic
        fun getInstance(): SdkCoreHolder = instance
    }
}
