/*
 * Shows a centered dialog, which a tap outside does not close, telling the user how much of a
 * rescheduled session is refunded and how much was deducted. onCreate styles the window, inflates
 * the layout, wires the close and refund taps to the companion functions and builds the message
 * from RescheduledData. A refund tap is passed to the SessionRefundInterface listener only when
 * the device is online, and that path leaves the dialog open.
 */
package com.telvavia.phone.advice.session_booking.ui.dialogs

import android.view.View
import app.binding.ConstraintSimpleBinding

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import androidx.core.text.HtmlCompat

import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.session_booking.interfaces.SessionRefundInterface
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils

class SessionRefundRequestDialog(var mContext: Context, var rescheduledData: RescheduledData, var listener: SessionRefundInterface) : AlertDialog(mContext) {
    private lateinit var binding: ConstraintSimpleBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window: Window? = window
        window?.let {
            it.attributes.windowAnimations = R.style.DialogAnimation
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wlp: WindowManager.LayoutParams = it.attributes
            wlp.gravity = Gravity.CENTER
            it.attributes = wlp
        }
        binding = ConstraintSimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)
        binding.closeImage.setOnClickListener { view ->
            onCloseClicked(this@SessionRefundRequestDialog, view)
        }
        binding.buttonBookNow.setOnClickListener { view ->
            onRefundClicked(this@SessionRefundRequestDialog, view)
        }
        // The match ignores case, so "usd" also gives "$"; a null or any other currency falls back
        // to the INR string resource.
        val mCurrency = if ((rescheduledData.currency ?: "").equals("USD", ignoreCase = true)) {
            "$"
        } else {
            mContext.getString(R.string.inr)
        }
        val mTotalRefundAmount = rescheduledData.totalRefundAmount ?: 0.0
        val mTotalRefundAmountMod = mTotalRefundAmount.toInt()
        // Whole amounts lose the decimal part, so 150.0 shows as "150" while 150.5 stays "150.5";
        // a null amount shows as "0".
        val mTotalRefundText: String =
            if ((mTotalRefundAmount - mTotalRefundAmountMod) > 0) {
                mTotalRefundAmount.toString()
            } else {
                mTotalRefundAmountMod.toString()
            }
        val mPenaltyCharges: Double = rescheduledData.penaltyCharges ?: 0.0
        val mPenaltyChargesMod = mPenaltyCharges.toInt()
        val mPenaltyText: String =
            if ((mPenaltyCharges - mPenaltyChargesMod) > 0) {
                mPenaltyCharges.toString()
            } else {
                mPenaltyChargesMod.toString()
            }
        // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; only the currency-prefixed amounts are
        // wrapped in bold tags.
        binding.textMessage.text = HtmlCompat.fromHtml("Initiating a refund of <b>$mCurrency$mTotalRefundText</b> back to your Starvane wallet." + "<b>$mCurrency$mPenaltyText" + "</b> has been been deducted.", 0)
    }

    companion object {
        // The refund and close taps (also the click dispatcher's entry points)
        @JvmStatic
        fun onRefundClicked(owner: SessionRefundRequestDialog, view: View?): Unit = with(owner) {
            // with(owner) gives access to the dialog's listener, data and context; when offline
            // the listener is not called and a toast is shown instead.
            if (AdviceUtils.isInternetAvailable) {
                listener.isRefundSession(rescheduledData)
            } else {
                AppUtils.showToast(mContext, mContext.getString(R.string.error_404_internet))
            }
        }

        @JvmStatic
        fun onCloseClicked(owner: SessionRefundRequestDialog, view: View?): Unit = with(owner) {
            dismiss()
        }
    }
}
