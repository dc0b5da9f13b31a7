package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.content.Context
import android.widget.Toast

/**
 * The live show's network-problem toast.
 */
object DialogUtil {

    /** Shows the text [messageRes] for [duration] (a Toast length). */
    @JvmStatic
    fun showToastNetwork(context: Context, messageRes: Int, duration: Int) {
        Toast.makeText(context, messageRes, duration).show()
    }
}
