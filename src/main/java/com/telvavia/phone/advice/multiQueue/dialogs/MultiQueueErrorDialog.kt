/*
 * Shows a multi-queue error dialog near the bottom of the screen, with an optional HTML heading
 * and subheading, and tells MultiQueueErrorInterface when the error is done. onCreate styles the
 * window and creates a main-thread Handler. Attaching to the window schedules a six-second
 * callback, while the dismiss button and detaching both clear that Handler, so the timer does not
 * fire after either. The companion functions send the same onErrorDismiss notice as static entry
 * points.
 */
package com.telvavia.phone.advice.multiQueue.dialogs

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window

import androidx.core.graphics.drawable.toDrawable
import androidx.core.text.HtmlCompat

import binding.MultiQueueErrorBinding

import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R

class MultiQueueErrorDialog(
    var mContext: Context,
    var heading: String?,
    var subHeading: String?,
    var listener: MultiQueueErrorInterface
) : AlertDialog(mContext) {

    private var binding:MultiQueueErrorBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * The Handler is created in onCreate and is shared by the timed callback, the dismiss button
     * and onDetachedFromWindow, which all act on its queue.
     */
    private var handler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = this.window
        window?.let {
            window.attributes.windowAnimations = R.style.animation


            window.setBackgroundDrawable(0.toDrawable())

            val windowParams = window.attributes
            windowParams.gravity = Gravity.BOTTOM
            windowParams.y = 50
            window.setAttributes(windowParams)
        }
        binding = MultiQueueErrorBinding.inflate(layoutInflater)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        // Bound to the main looper, so the delayed callback runs on the UI thread.
        handler = Handler(Looper.getMainLooper())

        binding?.let{
            setContentView(it.root)

            setCanceledOnTouchOutside(false)

            // Neither the back key nor outside touches can close the dialog, which leaves only the
            // button and the timer.
            setCancelable(false)

            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "MQ_Error_Dialog") }

            it.dismissButton.setOnClickListener {
                // Clearing the pending timer first means the listener is told once by the button
                // and not again six seconds after the dialog appeared.
                handler?.removeCallbacksAndMessages(null)
                listener.onErrorDismiss()
            }

            // A null or empty heading leaves the layout's default text in place, and the
            // subheading below follows the same rule.
            heading?.let{ heading ->
                if(heading.isNotEmpty()){
                    binding?.headingText?.text = HtmlCompat.fromHtml(heading, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            }

            subHeading?.let{ subHeading ->
                if(subHeading.isNotEmpty()){
                    binding?.subHeadingText?.text = HtmlCompat.fromHtml(subHeading, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

            }

        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Dismisses the error automatically six seconds after the dialog is shown
        handler?.postDelayed({
            listener.onErrorDismiss()
        }, 6000)
    }

    override fun onDetachedFromWindow() {
        // Removes the pending callback before the window goes, so the listener is not called for a
        // dialog that is no longer shown.
        handler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    companion object {
        /** The timed close: the listener is told the error dialog is done. */
        @JvmStatic
        fun onAutoDismiss(dialog: MultiQueueErrorDialog) {
            // Calls the listener directly, without touching the Handler, so any pending timed
            // callback is not cleared.
            dialog.listener.onErrorDismiss()
        }

        /** The dismiss button: the listener is told the error dialog is done. */
        @JvmStatic
        fun onViewClick(dialog: MultiQueueErrorDialog, view: android.view.View) {
            dialog.listener.onErrorDismiss()
        }
    }
}
