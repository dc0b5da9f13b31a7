package core

import android.content.Context

/**
 * Holds the application context for the core's parts.
 */
class ContextHolder(@JvmField val context: Context)
