/*
 * Shows a bottom-anchored dialog saying the named astrologer has asked the user to select tarot
 * cards, and passes show-card taps to the supplied TarotCardSelectionInterface. onCreate sets up
 * the window, inflates the binding, logs an analytics event and then calls init, which needs the
 * binding to fill in the fonts, text and click listener. The screen behind is not dimmed and still
 * receives touches outside the dialog.
 */
package com.telvavia.phone.advice.voip.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import app.binding.TextRowBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.tarotSelection.TarotCardSelectionInterface

/**
 * spaceFromBottom is a pixel offset that lifts the dialog above the bottom edge of the screen.
 */
class VoipTarotCardSelectionRequestDialog(
    private val mContext: Context,
    private val astrologerName: String,
    private val tarotInterface: TarotCardSelectionInterface,
    private val spaceFromBottom: Int
) : AlertDialog(mContext) {

    private lateinit var binding: TextRowBinding
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before any content is attached to the window, so it comes before super.onCreate
        // and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        val window = window
        window?.run {
            val layoutParams = attributes
            layoutParams.windowAnimations = R.style.DialogAnimationFadeInOut
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Lets touches outside the dialog's bounds reach the windows behind it, so the
            // underlying screen stays usable while the dialog shows.
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            layoutParams.gravity = Gravity.BOTTOM

            // Horizontal padding around the dialog content.
            decorView.setPadding(80, 0, 80, 0)
            layoutParams.copyFrom(attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // With BOTTOM gravity, y is measured upward from the bottom edge, so a value of 200
            // places the dialog 200 px above it.
            layoutParams.y = spaceFromBottom
            // The changed parameters only apply to the window once they are assigned back.
            attributes = layoutParams
        }

        binding = TextRowBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // A tap outside the dialog does not close it, but the back key still cancels it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        SharedHelpers.logEvent(mFirebaseAnalytics, "voip_first_tarot_card_dialog")

        init()
    }

    /**
     * Expects binding to be set already, so it may only be called after inflation in onCreate.
     */
    private fun init() {
        val dialogRobotoRegularFont =
            Typeface.createFromAsset(mContext.assets, "OPEN-SANS-REGULAR.TTF")
        val dialogRobotoMediumFont =
            Typeface.createFromAsset(mContext.assets, "OPEN-SANS-SEMI-BOLD.TTF")
        binding.messageView.typeface = dialogRobotoRegularFont
        binding.nameView.typeface = dialogRobotoMediumFont
        binding.nameView.text = "$astrologerName"
        binding.messageView.text = "has requested you to select Tarot Cards for reading."
        binding.actionButton.typeface = dialogRobotoMediumFont
        // The click only notifies the interface and does not dismiss the dialog itself.
        binding.actionButton.setOnClickListener {
            tarotInterface.onShowCardClick()
        }
    }

    companion object {
        // The shared click listener's show-card tap: the same as the action button.
        @JvmStatic
        fun onShowCardButtonClick(screen: VoipTarotCardSelectionRequestDialog, v: View) {
            screen.tarotInterface.onShowCardClick()
        }
    }
}
