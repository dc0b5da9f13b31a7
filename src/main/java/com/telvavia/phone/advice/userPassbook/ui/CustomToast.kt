/*
 * Shows a short toast with a custom layout. It checks that the layout has an image view and a text
 * view, puts the message into the text view and sets the inflated root as the toast's view.
 */
package com.telvavia.phone.advice.userPassbook.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

class CustomToast(context: Context, msg: String) : Toast(context) {
    init {
        duration = LENGTH_SHORT
        val toastView = LayoutInflater.from(context).inflate(2131558659, null, false)
        // The layout must contain the icon and the message text
        if (ViewBindings.findChildViewById<AppCompatImageView>(toastView, 2131363716) == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(toastView.resources.getResourceName(2131363716))
            )
        }
        val txtMessage = ViewBindings.findChildViewById<TextView>(toastView, 2131365477)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(toastView.resources.getResourceName(2131365477))
            )
        // This cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = toastView as ConstraintLayout
        txtMessage.text = msg
        view = root
    }
}
