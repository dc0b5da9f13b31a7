package ui.helpers

import android.content.Context

/**
 * The bug-report SDK's alert dialog builder as its show listener reads it: the context the dialog's
 * colours are resolved in, and the spoken descriptions of its two buttons (null: the button text is
 * read out).
 */
class DialogBuilder(val context: Context) {
    var positiveButtonDescription: String? = null
    var negativeButtonDescription: String? = null
}
