package logconfig

import logsettings.DiskLogSettings

/**
 * Holds the current disk-log settings (null until the server sent them).
 */
class DiskLogConfigProvider private constructor() {
    @Volatile
    @JvmField
    var settings: DiskLogSettings? = null

    companion object {
        private val instance = DiskLogConfigProvider()

        @JvmStatic
        fun getInstance(): DiskLogConfigProvider = instance
    }
}
