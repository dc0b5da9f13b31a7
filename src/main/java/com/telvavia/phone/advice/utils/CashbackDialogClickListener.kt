/*
 * Click handler for a cashback dialog: it pauses both Lottie animations, dismisses the dialog, and
 * then passes the values it was built with to onConfirm.
 */
package com.telvavia.phone.advice.utils

import android.app.Dialog
import android.view.View
import app.support.LogSyncer
import com.airbnb.lottie.LottieAnimationView

class CashbackDialogClickListener(
    private val binding: LogSyncer,
    private val dialog: Dialog,
    private val onConfirm: ((Boolean, String, Int) -> Unit)?,
    private val flag: Boolean,
    private val cashbackAmount: String,
    private val count: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (binding.lottieAnimation as LottieAnimationView).pauseAnimation()
        (binding.lottieAnimationConfetti as LottieAnimationView).pauseAnimation()
        dialog.dismiss()
        // This is skipped when onConfirm is null, but the dialog is already dismissed either way.
        onConfirm?.invoke(flag, cashbackAmount, count)
    }
}
