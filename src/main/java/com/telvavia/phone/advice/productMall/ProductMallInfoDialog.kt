/*
 * Shows a bottom-anchored status popup that cannot be cancelled, with the given message and an
 * image and card colour chosen by type. onCreate must run first: it inflates the binding that
 * setImage and onViewClicked read, adjusts the window, and posts a delayed dismissal on the main
 * thread. Tapping close dismisses at once and removes that pending runnable. onViewClicked only
 * triggers the same close tap.
 */
package com.telvavia.phone.advice.productMall

import android.annotation.SuppressLint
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
import cache.CacheStrategy
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ProductInfoDialogBinding

class ProductMallInfoDialog(
    var mContext: Context,
    var message: String,
    var type: String
) : AlertDialog(mContext) {
    private lateinit var binding: ProductInfoDialogBinding
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var handler: Handler? = null
    private var runnable: Runnable? = null

    /**
     * Loads the drawable downscaled to 400 by 400 pixels, and shows the error drawable if loading
     * fails.
     */
    private fun setImage(imageRes: Int) {
        Glide.with(mContext).load(imageRes).override(400, 400)
            .diskCacheStrategy(CacheStrategy.STANDARD).error(2131230933)
            .into(binding.image)
    }
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Asking for no title has to happen before content is added, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // With bottom gravity, y = 150 lifts the dialog 150 pixels above the bottom edge.
        // Reassigning attributes pushes the edited params back to the window.
        window?.apply {
            attributes.windowAnimations = 2132084005
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.y = 150
            attributes = params
        }
        binding = ProductInfoDialogBinding.inflate(layoutInflater, null, false)
        //init firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        // Any other type value leaves the image and card colour as the layout defines them.
        // stockOut and fromNotify produce the same look.
        when (type) {
            "addedInCart" -> {
                setImage(2131230933)
                binding.card.setCardBackgroundColor(Color.parseColor("#40AF87"))
            }

            "stockOut" -> {
                setImage(2131230932)
                binding.card.setCardBackgroundColor(Color.parseColor("#EE9A1D"))
            }

            "fromNotify" -> {
                setImage(2131230932)
                binding.card.setCardBackgroundColor(Color.parseColor("#EE9A1D"))
            }
        }
        handler = Handler(Looper.getMainLooper())
        setContentView(binding.root)
        // Neither an outside touch nor back dismisses it, so only the close button or the timer
        // ends it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.messageText.text = message
        binding.close.setOnClickListener {
            dismiss()
            // Removing the callback keeps the timer from calling dismiss again on a dialog that is
            // already closed.
            runnable?.let { it1 -> handler?.removeCallbacks(it1) }
        }
        // auto-dismiss after six seconds
        runnable = Runnable {
            dismiss()
            runnable?.let { it1 -> handler?.removeCallbacks(it1) }
        }
        // The delay is in milliseconds, and runnable was assigned just above, so the non-null
        // assertion holds here.
        handler?.postDelayed(runnable!!, 6000)
    }

    /**
     * onViewClicked reads the lateinit binding, so calling it before the dialog has been shown and
     * onCreate has run throws an uninitialized-property error.
     */
    companion object {
        /** The dialog's click: the same as tapping its close button. */
        fun onViewClicked(dialog: ProductMallInfoDialog, v: View?) = dialog.binding.close.performClick()
    }
}
