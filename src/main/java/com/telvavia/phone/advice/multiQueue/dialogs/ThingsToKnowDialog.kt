/*
 * Shows a dialog at the bottom of the screen that explains how the queue works. Its title and body
 * are HTML taken from AdviceUtils, and a built-in HTML list is used as the body when no body text
 * is set there. onCreate sets up the window and the view, logs an analytics event, and connects
 * both buttons to companion functions that each just dismiss the dialog. Outside taps are blocked,
 * but the dialog is not made non-cancelable, so the back key can still close it.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import android.view.View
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
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.ThingsToKnowBinding

class ThingsToKnowDialog(var mContext: Context) : AlertDialog(mContext) {
    private lateinit var binding: ThingsToKnowBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the content view is set, because window features cannot be requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window?.let {
            it.attributes.windowAnimations = R.style.DialogAnimation
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set the gravity to the bottom of the window
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            // The offset raises the bottom-anchored dialog 50 pixels off the screen edge.
            wlp.y = 50  // Adjust this value as needed
            it.attributes = wlp
        }

        binding = ThingsToKnowBinding.inflate(layoutInflater)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        binding.let {
            setContentView(it.root)
            setCanceledOnTouchOutside(false)
            // Logged on each onCreate, which is when the dialog is first shown.
            mFirebaseAnalytics.let { it1 -> SharedHelpers.logEvent(it1, "MQ_Things_To_Know") }

          binding.let {
              // Both buttons go through the companion functions, so the buttons and any other
              // caller of those functions get the same behaviour.
              binding.firstButton.setOnClickListener { view ->
                  onFirstButtonClick(this@ThingsToKnowDialog, view)
              }
              binding.secondButton.setOnClickListener { view ->
                  onSecondButtonClick(this@ThingsToKnowDialog, view)
              }
              // Lets the body TextView scroll its own text when the text is taller than the view,
              // which the long fallback list can be.
              binding.bodyView.movementMethod = ScrollingMovementMethod()
              // When the title in AdviceUtils is null or empty, the title text from the layout
              // stays as it is.
              if (!AdviceUtils.thingsToKnowTitle.isNullOrEmpty())
                  binding.titleView.text = HtmlCompat.fromHtml(
                      AdviceUtils.thingsToKnowTitle!!,
                      HtmlCompat.FROM_HTML_MODE_LEGACY
                  )
              // Null or empty body text in AdviceUtils falls back to the fixed list below instead
              // of leaving the layout's text.
              if (!AdviceUtils.thingsToKnowBody.isNullOrEmpty())
                  binding.bodyView.text = HtmlCompat.fromHtml(
                      AdviceUtils.thingsToKnowBody!!,
                      HtmlCompat.FROM_HTML_MODE_LEGACY
                  )
              else
                  binding.bodyView.text = HtmlCompat.fromHtml(
                      "<ul><li>To remain active in the queue, ensure you have sufficient wallet balance for the astrologer and are not in a hold state.</li><li> If you miss your call/chat, your queue number will continue progressing and wait time will decrease. You can initiate the chat/call whenever you're ready.</li><li> Your queue position and wait time may be affected by the following:</li><br>(a) Astrologer going offline</br><br>(b) User ahead of you leaving the queue</br><br>(c) User ahead of you missing the chat/call</br><br>(d) User ahead of you recharging or resuming the queue</br><br>(e) User ahead of you, who missed the call/chat, reactivating</br><br>(f) If you have applied for an E-Pass and miss your turn due to low balance, being on hold, or missing the call/chat, your E-Pass will be returned. You will be placed in the normal queue and can later recharge/resume and apply the E-Pass again.</br></ul>",
                      HtmlCompat.FROM_HTML_MODE_LEGACY
                  )

              }
        }
    }

    companion object {
        // The two buttons' steps (also the click dispatcher's entry points)
        @JvmStatic
        fun onFirstButtonClick(owner: ThingsToKnowDialog, view: View?): Unit = with(owner) {
            // Dismissing only closes the dialog. Nothing else is notified.
            this.dismiss()
        }

        @JvmStatic
        fun onSecondButtonClick(owner: ThingsToKnowDialog, view: View?): Unit = with(owner) {
            this.dismiss()
        }
    }
}
