/*
 * Asks the user to confirm leaving a given astrologer's queue, in a title-less dialog near the
 * bottom of the screen. Each of its three buttons logs its own analytics event and reports a code
 * through LeaveMultiQueueDialogInterface.setLeave. No handler dismisses the dialog, so closing it
 * is left to the listener.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window

import androidx.core.graphics.drawable.toDrawable
import androidx.core.text.HtmlCompat

import app.binding.LeaveMultiQueueBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener

class LeaveMultiQueueDialog(
    var mContext: Context,
    var astrologerName:String?,
    var listener: LeaveMultiQueueDialogInterface
) : AlertDialog(mContext) {

    private var binding: LeaveMultiQueueBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before any content is set, which is why it runs ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = this.window
        window?.let {
            window.attributes.windowAnimations = R.style.animation


            // Colour 0 gives a transparent window background, so only the layout's own shape
            // shows.
            window.setBackgroundDrawable(0.toDrawable())

            val windowParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.y = 50
            window.setAttributes(windowParams)
        }
        binding = LeaveMultiQueueBinding.inflate(layoutInflater)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        binding?.let{
            setContentView(it.root)

            // Touches outside do not close the dialog, although the back key still can because
            // setCancelable is never turned off.
            setCanceledOnTouchOutside(false)

            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "MQ_Leave_Queue_Screen") }

            it.cancelButton.setOnClickListener (OnSingleClickListener.wrap(OnSingleClickListener {
                // The listener tells the buttons apart by the code: 0 for cancel, 1 for cross and
                // 2 for leave. Each handler forwards its code before logging its event.
                listener.setLeave(0)
                mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "MQ_Leave_Queue_Cancel_Click") }
            }))

            it.crossButton.setOnClickListener (OnSingleClickListener.wrap(OnSingleClickListener {
                listener.setLeave(1)
                mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "MQ_Leave_Queue_Cross_Click") }
            }))

            it.leaveButton.setOnClickListener (OnSingleClickListener.wrap(OnSingleClickListener {
                listener.setLeave(2)
                mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "MQ_Leave_Queue_Leave_Click") }
            }))

            // The name is wrapped in <b> and rendered through HtmlCompat, so it appears in bold.
            // The text is set after the listeners are wired.
            val text = "Are you sure you want to exit queue for <b>$astrologerName </b>?"
            it.messageText.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        }

    }
}
