package com.telvavia.phone.advice.tarotFortuneTeller.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object TarotCommonUtils {

    /**
     * Closes the soft keyboard of the activity's focused view (its window when nothing has focus).
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
