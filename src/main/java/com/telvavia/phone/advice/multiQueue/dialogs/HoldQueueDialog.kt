/*
 * Shows a bottom-anchored confirmation for pausing the user's queue, with header and terms text
 * taken from AdviceUtils when present. The two buttons report a choice code to
 * HoldQueueDialogInterface.holdFrom: 1 for the cross and 2 for the pay button. No path here calls
 * dismiss, so hiding the dialog depends on the listener. A screen-view event is logged on each
 * onCreate.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import app.binding.HoldQueueDialogBinding
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.Window
import androidx.core.text.HtmlCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.utils.AdviceUtils

class HoldQueueDialog(
    mContext: Context,
    listener: HoldQueueDialogInterface
) : AlertDialog(mContext)  {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var binding: HoldQueueDialogBinding? = null
    var mContext: Context = mContext
    var listener: HoldQueueDialogInterface = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needs to come before setContentView; Android throws if it is requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val wlp = window.attributes
            wlp.windowAnimations = R.style.DialogAnimation
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wlp.gravity = Gravity.BOTTOM
            // Lifts the bottom-anchored window 50 pixels off the screen edge.
            wlp.y = 50
            window.attributes = wlp
        }
        binding =  HoldQueueDialogBinding.inflate(layoutInflater)
        binding?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        }
        setContentView(binding!!.root)
        // Outside taps are ignored, and the back key cancels without any choice being reported.
        setCanceledOnTouchOutside(false)

        // Reports 1 to the listener; unlike the pay button, this one has no single-click wrapper,
        // so each tap reports again.
        binding?.ivCross?.setOnClickListener {
            listener.holdFrom(1)
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Pause_Queue_Cross_Click") }

        }
        mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Pause_Queue_Screen") }

        // Reports 2, which the logged event name ties to pausing.
        binding?.tvPay?.setOnClickListener(OnSingleClickListener.wrap(OnSingleClickListener {
            listener.holdFrom(2)
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Pause_Queue_Pause_Click") }
        }))
        // Lets long terms text scroll inside the TextView instead of being cut off.
        binding?.tvTNC?.movementMethod = ScrollingMovementMethod()
        // A null or empty header leaves the layout's own header text in place.
        if (AdviceUtils.holdQueueHeader!=null && AdviceUtils.holdQueueHeader?.isNotEmpty() == true){
            binding?.tvHeader?.text = HtmlCompat.fromHtml(AdviceUtils.holdQueueHeader!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // Terms from AdviceUtils are used when non-empty; otherwise a built-in ordered list is
        // rendered.
        if (AdviceUtils.holdQueueTerms!=null && AdviceUtils.holdQueueTerms?.isNotEmpty() == true){
            binding?.tvTNC?.text = HtmlCompat.fromHtml(AdviceUtils.holdQueueTerms!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }else{
            val generatedText = "<ol>" +
                "  <li> Pausing your queue means no chat/call until you resume.</li>" +
                "<li> Your queue number will continue to progress and wait time will decrease.</li>" +
                "<li> If you miss your turn in the EPass queue, your EPass will be returned and you'll be placed in the normal queue based on your joining order. You can resume and reapply for the EPass using the Upgrade feature.</li>" +
                ".</ol>"

            binding?.tvTNC?.text = HtmlCompat.fromHtml(generatedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

    }

    companion object {
        /** The cross the click dispatcher forwards: the listener is told (closing is left to it). */
        @JvmStatic
        fun onViewClick(dialog: HoldQueueDialog, view: android.view.View) {
            dialog.listener.holdFrom(1)
            dialog.mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "MQ_Pause_Queue_Cross_Click") }
        }
    }
}
