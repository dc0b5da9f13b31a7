package app.transport

import android.content.Context

/**
 * The component that gives transport parts the application context.
 */
class ContextComponent(@JvmField val context: Context)
