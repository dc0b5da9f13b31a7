package contextprovider

import android.content.Context

/**
 * The application context with its scope's settings.
 */
class ContextScope(@JvmField val context: Context, @JvmField val config: ScopeConfig?)
