package app.appsettings

import android.content.Context

/**
 * The app settings fetched from the server, kept as their JSON text in the preferences
 * ("com.facebook.internal.preferences.APP_SETTINGS" under "settings").
 */
object ReportStore {
    private const val PREFS = "com.facebook.internal.preferences.APP_SETTINGS"
    private const val KEY = "settings"

    /** One stored copy of the settings. */
    class SettingItem(@JvmField val json: String?)

    /**
     * The stored settings, or null with no context or nothing stored. The stored copy is
     * read whether or not forceRefresh is set.
     */
    @JvmStatic
    fun getSettings(context: Context?, forceRefresh: Boolean): SettingItem? {
        context ?: return null
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null) ?: return null
        return SettingItem(json)
    }

}
