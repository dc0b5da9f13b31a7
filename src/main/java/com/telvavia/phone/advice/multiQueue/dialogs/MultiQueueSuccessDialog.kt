/*
 * Shows a success dialog at the bottom of the screen and reports to a MultiQueueSuccessInterface,
 * passing fromJoin, when the user taps its button or a timer runs out. onCreate sets up the window
 * and the content, logs an analytics event, and creates a main-looper Handler and a Runnable.
 * onAttachedToWindow posts that Runnable, so the timer depends on onCreate having set both first.
 * The dismiss button and onDetachedFromWindow remove the same Runnable instance, so the listener
 * is not told again after the user has acted or the dialog has gone.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.core.text.HtmlCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import app.binding.MultiQueueSuccessBinding

class MultiQueueSuccessDialog(
    var mContext: Context,
    var isInfoShow: Boolean?,
    var infoMessage: String?,
    var message: String?,
    var title: String?,
    var listener: MultiQueueSuccessInterface,
    var fromJoin: Boolean
) : AlertDialog(mContext) {

    private lateinit var binding: MultiQueueSuccessBinding
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before any content is set, because a window feature cannot be requested once
        // the content view has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        window?.let {
            it.attributes.windowAnimations = R.style.DialogAnimation
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set the gravity to the bottom of the window
            val wlp = it.attributes
            wlp.gravity = Gravity.BOTTOM
            // With BOTTOM gravity, y moves the dialog up from the bottom edge by 50 pixels instead
            // of leaving it touching the edge.
            wlp.y = 50  // Adjust this value as needed
            // Assigning the attributes back is what applies the changed gravity and offset to the
            // window.
            it.attributes = wlp
        }

        binding = MultiQueueSuccessBinding.inflate(layoutInflater)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        handler = Handler(Looper.getMainLooper())
        binding.let {
            setContentView(it.root)
            setCanceledOnTouchOutside(false)
            // With both calls, neither the back key nor an outside tap closes the dialog, so the
            // button and the timer are the only ways it reports completion.
            setCancelable(false)
            mFirebaseAnalytics.let { it1 -> SharedHelpers.logEvent(it1, "MQ_Success_Dialog") }

            binding.let {
                binding.dismissButton.setOnClickListener {
                    listener.onSuccessDismiss(fromJoin)
                    // Removing the posted Runnable stops the six-second timer from calling
                    // onSuccessDismiss a second time.
                    runnable?.let { it1 -> handler?.removeCallbacks(it1) }
                }

                // When the title is null or empty, the title text from the layout stays as it is.
                if (!title.isNullOrEmpty() && title?.isNotEmpty()!!) {
                    it.titleView.text =
                        HtmlCompat.fromHtml(title!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                if (!message.isNullOrEmpty() && message?.isNotEmpty()!!) {
                    it.messageView.text =
                        HtmlCompat.fromHtml(message!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                // Hidden first, so the info line appears only when isInfoShow is exactly true
                // (null counts as false) and infoMessage has text.
                it.infoView.visibility = View.GONE
                if (isInfoShow == true && !infoMessage.isNullOrEmpty()) {
                    if (infoMessage != null && infoMessage!!.isNotEmpty()) {
                        it.infoView.visibility = View.VISIBLE
                        it.infoView.text = HtmlCompat.fromHtml(
                            infoMessage!!, HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
            }
        }

        // Notify the listener automatically after six seconds
        runnable = Runnable {
            // Created here but posted only in onAttachedToWindow. The button and detach handlers
            // remove this same instance.
            listener.onSuccessDismiss(fromJoin)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on the main thread 6000 ms after the dialog is shown unless the button removes it first.
        runnable?.let { handler?.postDelayed(it, 6000) }
    }

    override fun onDetachedFromWindow() {
        // Removed before the window detaches, so a dialog closed within the six seconds never
        // fires the timed callback.
        runnable?.let { handler?.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    companion object {
        /** The timed close: the listener is told the success dialog is done. */
        @JvmStatic
        fun dismissAfterDelay(dialog: MultiQueueSuccessDialog) {
            dialog.listener.onSuccessDismiss(dialog.fromJoin)
        }

        /** The dismiss button: the listener is told, and the pending timed close is dropped. */
        @JvmStatic
        fun onViewClick(dialog: MultiQueueSuccessDialog, view: View) {
            dialog.listener.onSuccessDismiss(dialog.fromJoin)
            dialog.runnable?.let { dialog.handler?.removeCallbacks(it) }
        }
    }
}
