package app.callback.dispatch

import android.os.LocaleList
import java.util.Locale

/**
 * The LocaleList helpers of API 24 and above, kept in their own holder so that older devices never
 * load LocaleList.
 */
object HtmlTextUtils {

    /** Loads this holder before its first use; nothing else is needed. */
    @JvmStatic
    fun ensureInitialized() {
    }

    @JvmStatic
    fun toLocaleList(locales: Array<Locale>): LocaleList = LocaleList(*locales)
}
