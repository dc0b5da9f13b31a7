/*
 * Shows a bottom sheet with optional HTML heading and subheading and a button whose label counts
 * down the remaining seconds. onCreate positions the window, fills the texts, logs an analytics
 * event on open and starts the timer only when remainingDuration is positive. Tapping the button
 * logs a second event and passes 1 to onItemClick, and the timer is cancelled in onStop.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.binding.ButtonBarBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

/**
 * spaceFromBottom is the pixel offset of the sheet above the bottom edge; remainingDuration is in
 * seconds, as the timer multiplies it by 1000 to get milliseconds.
 */
class ExtensionDialogVoip(
    var mContext: Context,
    private val headingMessage: String?,
    private val subMessage: String?,
    private val remainingDuration: Int?,
    private val spaceFromBottom: Int,
    private val onItemClick: (Int) -> Unit,
) : AlertDialog(mContext) {

    private var countDownTimer: CountDownTimer? = null
    private var binding: ButtonBarBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        this.window?.also { window ->
            window.attributes.also { attributes ->
                attributes.windowAnimations = 2132084005
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                // FLAG_NOT_TOUCH_MODAL lets touches outside the sheet reach the windows behind it;
                // combined with setCanceledOnTouchOutside(false) below, whatever lies behind stays
                // usable and those touches do not close the dialog.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )

                attributes.gravity = Gravity.BOTTOM
                window.decorView.setPadding(0, 0, 0, 0)
                attributes.copyFrom(window.attributes)
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.y = spaceFromBottom
                window.attributes = attributes
            }
        }
        binding = ButtonBarBinding.inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            setCanceledOnTouchOutside(false)

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "voip_extension_dialog") }

            when {
                // Null or empty texts leave the layout's own heading and subheading in place;
                // non-empty ones are parsed as HTML, so markup in them is rendered rather than
                // shown literally.
                !TextUtils.isEmpty(headingMessage) -> it.heading.text =
                    HtmlCompat.fromHtml(headingMessage.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            when {
                !TextUtils.isEmpty(subMessage) -> it.subheading.text =
                    HtmlCompat.fromHtml(subMessage.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            when {
                (remainingDuration != null && remainingDuration!! > 0) -> {
                    // Counts down from remainingDuration seconds with a tick every 1000 ms; each
                    // tick formats whole seconds left by integer division, so with 30 the first
                    // label reads 29 or 30 depending on elapsed milliseconds, and onFinish swaps
                    // in a fixed label. Null or non-positive durations create no timer and the
                    // button keeps its layout text.
                    countDownTimer =
                        object : CountDownTimer(remainingDuration!! * 1000L, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                binding?.button?.text =  String.format(
                                    ContextCompat.getString(context, 2132017776),
                                    millisUntilFinished / 1000
                                )                            }
                            override fun onFinish() {
                                binding?.button?.text =  ContextCompat.getString(context, 2132017775)
                            }
                        }
                    countDownTimer?.start()
                }
            }

            // The click does not dismiss the dialog itself, so the timer keeps running until the
            // dialog stops.
            it.button.setOnClickListener(
                OnSingleClickListener.wrap(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {

                        mFirebaseAnalytics?.let { analytics ->
                            SharedHelpers.logEvent(analytics, "voip_extension_continue_click")
                        }
                        onItemClick.invoke(
                            1
                        )
                    }
                })
            )

        }
    }

    override fun onStop() {
        super.onStop()
        // The countdown is cancelled when the dialog is dismissed.
        countDownTimer?.cancel()
    }
}
