/*
 * Shows a notification card anchored to the bottom of the screen, without dimming what is behind
 * it, to say that a call was extended, and reports back through onItemClick. onCreate sets up the
 * window, inflates the card, wires a tap on the logo view and schedules a delayed callback on a
 * main-thread handler. The handler and runnable are kept as fields so the tap can cancel the
 * pending callback. The tap and the timeout both pass 1 to onItemClick, and so does the
 * companion's notifyItemClick.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import app.binding.NotificationCardBinding

class SuccessDialogVoip(
    var mContext: Context,
    var spaceFromBottomTryBuy: Int,
    val onItemClick: (Int) -> Unit
) : AlertDialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before any content is added, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val params = window.attributes
            params.windowAnimations = R.style.DialogAnimationSelect
            // A transparent window background with the dim flag cleared leaves only the card's own
            // layout visible over the screen below.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.gravity = Gravity.BOTTOM
            // With bottom gravity, y is the gap above the bottom edge, and values at or below 250
            // become 250: a value of 100 gives 250, while 400 stays 400.
            if (spaceFromBottomTryBuy <= 250) {
                params.y = 250
            } else {
                params.y = spaceFromBottomTryBuy
            }
            window.decorView.setPadding(0, 0, 0, 0)
            params.copyFrom(window.attributes)
            // Width and height are set after copyFrom, so the full-width, content-height size is
            // what reaches window.attributes.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        binding = NotificationCardBinding.inflate(layoutInflater)
        // The main looper makes the delayed callback run on the UI thread, the same thread as the
        // tap handler.
        handler = Handler(Looper.getMainLooper())
        binding?.let {
            setContentView(it.rootLayout)
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            it.titleView.text = "Call Extended"
            it.messageView.text = "Great! You can continue your call."

            it.logoView.setOnClickListener(OnSingleClickListener.wrap {
                // Removing the pending runnable stops the timeout from calling onItemClick again
                // after a tap. The runnable is assigned later in onCreate, but before any tap can
                // be handled.
                if (runnable != null) {
                    handler?.removeCallbacks(runnable as Runnable);
                }
                onItemClick(1)
            })
        }

        // Notifies the caller automatically after 4 seconds unless the close button was tapped first
        runnable = Runnable {
            onItemClick(1)
        }
        handler?.postDelayed(runnable as Runnable, 4000)
    }
    /**
     * These are nullable fields because they are filled in onCreate rather than at construction.
     */
    private var binding: NotificationCardBinding? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    companion object {
        /** The timed close: the same as picking the dialog's first action (onItemClick(1)). */
        @JvmStatic
        fun notifyItemClick(dialog: SuccessDialogVoip) {
            dialog.onItemClick(1)
        }
    }
}
