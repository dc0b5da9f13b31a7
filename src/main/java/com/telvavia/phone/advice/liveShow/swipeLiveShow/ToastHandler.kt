package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.content.Context
import android.widget.Toast

/**
 * The live show's toasts: show() makes the toast for a message (the caller shows it). type names
 * the kind of message (1 success, 2 warning); the platform toast looks the same for each.
 */
object ToastHandler {
    const val LENGTH_SHORT = Toast.LENGTH_SHORT
    const val LENGTH_LONG = Toast.LENGTH_LONG

    fun show(message: String, context: Context, type: Int, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
