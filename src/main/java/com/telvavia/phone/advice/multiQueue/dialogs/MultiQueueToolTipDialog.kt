/*
 * Bottom-anchored tooltip dialog for the multi-queue card, with an arrow icon drawn inside its
 * text. onCreate first drops the title feature before calling super, then sets up the window:
 * transparent background, bottom gravity and a raised offset. It then inflates the binding,
 * records through AuthUtils that the tooltip was shown and logs an analytics event. The text is a
 * Spannable in which one blank is replaced by the arrow drawable. Touches outside the dialog don't
 * close it, but the dismiss button does.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.view.Gravity
import android.view.Window
import androidx.core.content.ContextCompat
import bindings.MultiQueueToolTipBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.services.AuthUtils
import utils.DrawableSpan

class MultiQueueToolTipDialog(
    var mContext: Context,
) : AlertDialog(mContext) {

    private var binding: MultiQueueToolTipBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature has to be requested before any content is set, and setting it after
        // that throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        val window = window
        if(window != null) {
            val wlp = window.attributes
            wlp.windowAnimations = R.style.dialog_animation
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wlp.gravity = Gravity.BOTTOM
            wlp.y = 120 // Set the desired vertical offset from the bottom of the screen
            window.attributes = wlp
        }

        binding = MultiQueueToolTipBinding.inflate(layoutInflater)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        // The shown flag is stored as soon as the dialog is created, not when the user dismisses
        // it.
        AuthUtils.setMultiQueueToolTipShown(mContext, true)

        binding?.let{
            setContentView(it.root)
            setCanceledOnTouchOutside(false)
            mFirebaseAnalytics?.logEvent("MQ_Tool_tip_dialog", Bundle())

            it.btnDismiss.setOnClickListener {
                dismiss()
            }
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_mq_tool_tip_arrow)
            val vSpan = DrawableSpan(drawable)
            val strBuilder = Spannable.Factory.getInstance().newSpannable("Tap on   or anywhere on card to View Queue list, Apply express pass, Exit queue or Pause your queue.")
            // "Tap on" fills indices 0 to 5, and indices 6, 7 and 8 are the three spaces before
            // "or". Span 7 to 8 covers the middle space, so the arrow sits with a space on each
            // side.
            strBuilder.setSpan(vSpan, 7, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            it.tvToolTip.text = strBuilder
        }

    }

}
