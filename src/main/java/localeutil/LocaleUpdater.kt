package localeutil

import android.content.Context
import java.util.Locale

/** Puts a locale into effect for a context: the default locale and the context's resources. */
object LocaleUpdater {
    @JvmStatic
    fun updateLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
