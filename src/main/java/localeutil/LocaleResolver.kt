package localeutil

import android.content.Context
import java.util.Locale

/** The locale the SDK shows its screens in: the context's configuration, else the default. */
class LocaleResolver private constructor() {
    companion object {
        private val INSTANCE = LocaleResolver()

        @JvmStatic
        fun getInstance(): LocaleResolver = INSTANCE

        @JvmStatic
        fun resolve(context: Context?): Locale =
            context?.resources?.configuration?.locales?.get(0) ?: Locale.getDefault()
    }
}
