package app.spanned

import android.text.Spanned

/** Where the spans of a text start and end. */
class SpannedWrapper(private val text: Spanned) {
    fun startOf(span: Any): Int = text.getSpanStart(span)

    fun endOf(span: Any): Int = text.getSpanEnd(span)
}
