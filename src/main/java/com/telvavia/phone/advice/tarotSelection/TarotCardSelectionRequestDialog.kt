/*
 * Shows a dialog, which cannot be cancelled, telling the user that the given astrologerName has
 * asked them to select tarot cards, and forwards the show-card tap to TarotCardSelectionInterface.
 * onCreate sets up a titleless window with a transparent background and an animation, inflates
 * TextRowBinding and logs an analytics event. It then calls init to style and fill the views. init
 * reads the lateinit binding, so it must run after onCreate has assigned it. The companion handler
 * reaches the same onShowCardClick callback as the button.
 */
package com.telvavia.phone.advice.tarotSelection

import android.view.View
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import app.binding.TextRowBinding

class TarotCardSelectionRequestDialog(
    private val mContext: Context,
    private val astrologerName: String,
    private val tarotInterface: TarotCardSelectionInterface,
) : AlertDialog(mContext) {
    private lateinit var binding: TextRowBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Loads both fonts from assets each time it runs. It is called only at the end of onCreate,
     * once binding exists.
     */
    private fun init() {
        val fontOpenSansRegular: Typeface =
            Typeface.createFromAsset(mContext.assets, "OPEN-SANS-REGULAR.TTF")
        val fontOpenSansSemiBold: Typeface =
            Typeface.createFromAsset(mContext.assets, "OPEN-SANS-SEMI-BOLD.TTF")

        binding.messageText.typeface = fontOpenSansRegular
        binding.nameText.typeface = fontOpenSansSemiBold
        binding.nameText.text = "" + astrologerName
        binding.messageText.text = "has requested you to select Tarot Cards for reading."
        binding.showCardButton.typeface = fontOpenSansSemiBold
        binding.showCardButton.setOnClickListener { tarotInterface.onShowCardClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        window?.apply {
            attributes.windowAnimations = R.style.PauseDialogAnimation
            // Removes the default dialog frame so only the inflated layout is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding = TextRowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        // Together with the line above, neither a tap outside nor the back key dismisses the
        // dialog.
        setCancelable(false)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        InstabugReporter.logEvent(mFirebaseAnalytics, "chat_first_tarot_card_dialog")
        init()
    }

    companion object {
        // The shared click listener's show-card tap: the same as the show-card button.
        @JvmStatic
        fun handleShowCardClick(screen: TarotCardSelectionRequestDialog, v: View) {
            screen.tarotInterface.onShowCardClick()
        }
    }
}
