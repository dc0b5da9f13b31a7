package settingsfile

import java.io.File

/**
 * The file crash settings are cached in.
 */
class SettingsCacheFile(@JvmField val file: Any)
