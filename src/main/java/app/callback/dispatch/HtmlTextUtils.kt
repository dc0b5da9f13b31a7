package app.callback.dispatch

import android.os.LocaleList
import android.text.Html
import android.text.Spanned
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

    /** Html.fromHtml in legacy mode (the API 24 form), images through imageGetter, no tag handler. */
    @JvmStatic
    fun parseHtml(source: String, imageGetter: Html.ImageGetter?): Spanned =
        Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
}
