package app.prefs

import android.content.Context

/**
 * Gives the application context to parts that open preferences.
 */
class ContextProvider(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
