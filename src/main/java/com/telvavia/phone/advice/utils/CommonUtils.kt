package com.telvavia.phone.advice.utils

import android.content.Context

/** Small helpers of the feedback dialogs: a message to the user, and an amount read from text. */
object CommonUtils {
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        AdviceUtils.showToast(context, message)
    }

    /** The number in the text ("₹50", "50.5", ...), or 0 when there is none. */
    @JvmStatic
    fun parseAmount(text: String?): Double {
        if (text == null) return 0.0
        val digits = text.filter { it.isDigit() || it == '.' }
        return digits.toDoubleOrNull() ?: 0.0
    }
}
