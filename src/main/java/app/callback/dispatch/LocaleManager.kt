package app.callback.dispatch

import android.content.Context
import android.content.SharedPreferences
import localeutil.LocaleUpdater
import util.ContextInitializer
import java.util.Locale

/**
 * The app's chosen language: kept in its preferences, applied to contexts, or following the
 * system locale (recorded in systemLocale whenever the configuration changes).
 */
class LocaleManager private constructor() {

    /** Where the chosen locale is kept: language tag and whether to follow the system. */
    class LocaleStore {
        val sharedPreferences: SharedPreferences?
            get() = ContextInitializer.getApplicationContext()
                ?.getSharedPreferences("locale_preferences", Context.MODE_PRIVATE)

        fun getSavedLocale(): Locale {
            val tag = sharedPreferences?.getString("language_key", null) ?: return Locale.getDefault()
            return Locale.forLanguageTag(tag)
        }

        fun getLocale(): Locale = getSavedLocale()

        fun saveLocale(locale: Locale) {
            sharedPreferences?.edit()?.putString("language_key", locale.toLanguageTag())?.apply()
        }

        fun setFollowSystemLocale(follow: Boolean) {
            sharedPreferences?.edit()?.putBoolean("follow_system_locale_key", follow)?.apply()
        }
    }

    val preferences = LocaleStore()
    val store: LocaleStore get() = preferences

    @Volatile
    var systemLocale: Locale = Locale.getDefault()

    /** Saves the locale and applies it to the context (and its application context). */
    fun applyLocale(context: Context, locale: Locale) {
        preferences.saveLocale(locale)
        LocaleUpdater.updateLocale(context, locale)
        val app = context.applicationContext
        if (app != null && app !== context) LocaleUpdater.updateLocale(app, locale)
    }

    /** Switches to a language given as an id such as "hi-IN" or "en"; the system locale is no longer followed. */
    fun setLocale(context: Context, languageId: String?) {
        if (languageId.isNullOrEmpty()) return
        preferences.setFollowSystemLocale(false)
        applyLocale(context, Locale.forLanguageTag(languageId))
    }

    /** Switches to the language and region given apart, such as "hi" and "IN". */
    fun setLocale(context: Context, language: String, country: String) {
        preferences.setFollowSystemLocale(false)
        applyLocale(context, Locale(language, country))
    }

    companion object {
        private val INSTANCE = LocaleManager()

        @JvmStatic
        fun getInstance(): LocaleManager = INSTANCE
    }
}
