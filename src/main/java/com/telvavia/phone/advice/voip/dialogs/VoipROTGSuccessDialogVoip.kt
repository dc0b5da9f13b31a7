/*
 * Shows a notification card anchored to the bottom of the screen, without dimming what is behind
 * it, with the outcome of a recharge. isError chooses between failure and success styling.
 * onCreate prepares the window, inflates the card, then sets the icon, close image, title colour,
 * card background and texts for the chosen case. It then wires a close tap and a delayed callback
 * on a main-thread handler. The handler and runnable are fields so the tap can cancel the pending
 * callback, and the tap and the timeout both pass 1 to onItemClick, as does notifyItemClick.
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
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.multiQueue.apiCall.rotgUserPack.RechargePack
import app.binding.NotificationCardBinding

/**
 * rechargeValue is read only on the success path, for its talkTimeMinutes.
 */
class VoipROTGSuccessDialogVoip(
    var mContext: Context,
    private val isError: Boolean,
    val rechargeValue: RechargePack?,
    private val onItemClick: (Int) -> Unit
) : AlertDialog(mContext) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before content is added, so it precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val params = window.attributes
            params.windowAnimations = R.style.DialogAnimationSelect
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.gravity = Gravity.BOTTOM
            window.decorView.setPadding(0, 0, 0, 0)
            params.copyFrom(window.attributes)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Unlike SuccessDialogVoip, the lift above the bottom edge here is always 250. It is
            // set after copyFrom, so it is the value written to window.attributes.
            params.y = 250
            window.attributes = params
        }
        binding = NotificationCardBinding.inflate(layoutInflater)
        // The handler uses the main looper, so the timed callback runs on the UI thread alongside
        // the tap handler.
        handler = Handler(Looper.getMainLooper())
        binding?.let { root ->
            setContentView(root.rootLayout)
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            // Failure styling uses the red error icon, the cross close image, red title text and
            // the error card background, with fixed texts.
            if(isError){
                root.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_error_red))
                root.logoView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.close_cross_icon))
                root.titleView.setTextColor(ContextCompat.getColor(context, R.color.red_text_color))
                root.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.custom_error_card_bg)
                root.titleView.text = "Recharge Failed"
                root.messageView.text = "Call will be disconnecting soon."

            }else{
                // Success styling uses the green icon, the success close image, green title text
                // and the rounded card background.
                root.iconView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success_green))
                root.logoView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.success_close))
                root.titleView.setTextColor(ContextCompat.getColor(context, R.color.green_button_color))
                root.cardLayout.background = ContextCompat.getDrawable(context, R.drawable.rounded_15dp_mirage_corner)
                root.titleView.text = "Recharge Successful"
                // HtmlCompat renders the b tag, so the minutes show in bold. A talkTimeMinutes of
                // 30 ends the message with "by 30 mins.", and a null rechargeValue puts the text
                // null in that place through string concatenation.
                root.messageView.text = HtmlCompat.fromHtml("Great! You can continue your call by <b>" + rechargeValue?.talkTimeMinutes + " mins</b>.", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }


            // On a tap, the pending runnable is removed first so the timeout cannot fire
            // onItemClick a second time. The runnable is already set by the time any tap is
            // handled.
            root.logoView.setOnClickListener(OnSingleClickListener.wrap {
                if (runnable != null) {
                    handler?.removeCallbacks(runnable as Runnable)
                }
                onItemClick(1)
            })

            // Notifies the caller automatically after 4 seconds unless the close button was tapped first
            runnable = Runnable {
                onItemClick(1)
            }
            // The runnable is created and posted only inside the binding block, after the listener
            // that cancels it has been attached.
            handler?.postDelayed(runnable as Runnable, 4000)
        }
    }

    /**
     * These nullable fields are filled in onCreate and shared between the close tap and the
     * delayed callback.
     */
    private var binding: NotificationCardBinding? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    companion object {
        /** The timed close: the same as picking the dialog's first action (onItemClick(1)). */
        @JvmStatic
        fun notifyItemClick(dialog: VoipROTGSuccessDialogVoip) {
            dialog.onItemClick(1)
        }
    }
}
