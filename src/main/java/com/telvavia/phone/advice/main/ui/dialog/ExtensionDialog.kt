/*
 * Shows a full-screen dialog that the back button and outside touches cannot cancel, with optional
 * HTML heading and subheading and an action button whose click goes to the caller's listener. When
 * a positive duration in seconds is given, the button counts down the remaining seconds and then
 * switches to a go-offline label. The timer is started in onCreate and cancelled in onStop.
 * showErrorMessage uses a snackbar on the dialog's layout once it is inflated, and a toast on the
 * activity before that.
 */
package com.telvavia.phone.advice.main.ui.dialog

import app.binding.DialogExtensionBinding

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.utils.UiHelper

class ExtensionDialog(
    private val activity: Activity,
    private val heading: String?,
    private val subHeading: String?,
    private val duration: Int?,
    private val clickListener: View.OnClickListener
) : Dialog(activity) {

    /**
     * Stays null until onCreate inflates the layout; showErrorMessage relies on this to choose
     * between a snackbar and a toast.
     */
    private var binding: DialogExtensionBinding? = null
    private var countDownTimer: CountDownTimer? = null
    var astrologerLoginId: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding=DialogExtensionBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding!!.root)
        // With cancelling disabled, the dialog closes only through the close image or a dismiss
        // call from outside.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // isEmpty is true for both null and "", so the following !! cannot throw.
        if (!TextUtils.isEmpty(heading)) {
            binding!!.headingText.text=HtmlCompat.fromHtml(heading!!,HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        if (!TextUtils.isEmpty(subHeading)) {
            binding!!.subHeadingText.text=HtmlCompat.fromHtml(subHeading!!,HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        // Shows the remaining seconds on the action button until the timer runs out
        if (duration != null && duration > 0) {
            // For duration 30 the timer runs 30,000 ms and ticks every 1,000 ms; integer division
            // of millisUntilFinished truncates, so a tick with 29,400 ms left shows 29.
            countDownTimer = object : CountDownTimer(duration * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding!!.actionButton.text = String.format(
                       ContextCompat.getString(context,R.string.extension), millisUntilFinished / 1000
                    )
                }

                override fun onFinish() {
                    binding!!.actionButton.text = ContextCompat.getString(context,R.string.go_offline)
                }
            }.start()
        }
        binding!!.actionButton.setOnClickListener(clickListener)
        binding!!.closeImage.setOnClickListener { dismiss() }
    }

    /**
     * Cancelling stops further ticks from writing to the button after the dialog has stopped.
     */
    override fun onStop() {
        super.onStop()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    fun showErrorMessage(message: String) {
        // The local copy lets the mutable property be smart-cast to non-null inside the branch.
        val binding = binding
        if (binding != null) {
            UiHelper.showStyledSnackbar(binding.root, message, -1, false)
        } else {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /** The close image the click dispatcher forwards: the dialog is dismissed. */
        @JvmStatic
        fun onDismissClick(dialog: ExtensionDialog, view: View) {
            dialog.dismiss()
        }
    }
}
