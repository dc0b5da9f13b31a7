package config

import android.content.Context

/** The app-private file a remote configuration is kept in. */
class ConfigFileStore(@JvmField val context: Context, @JvmField val fileName: String)
