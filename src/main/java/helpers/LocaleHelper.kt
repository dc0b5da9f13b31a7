package helpers

import android.content.res.Configuration
import java.util.Locale

/** The locale a configuration is in (its first locale). */
object LocaleHelper {
    @JvmStatic
    fun localeOf(configuration: Configuration): Locale = configuration.locales.get(0) ?: Locale.getDefault()
}
