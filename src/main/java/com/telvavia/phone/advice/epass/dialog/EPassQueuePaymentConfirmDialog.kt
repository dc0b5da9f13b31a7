/*
 * Shows a bottom-sheet dialog that asks the user to confirm buying the E-Passes still needed,
 * showing either a currency price or loyalty points per pass, the wallet balance, the wait in
 * minutes, the pass count and the total. newInstance stores the queue response, message and origin
 * in the companion and the listener on the instance, and must run before onCreateView.
 * onCreateView then fills the views through initView and logs an analytics event. A tap on the
 * cross only closes the dialog, while confirm hands the stored values to a listener and then
 * closes it.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.ExpressJoinConformationListinterface
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import databinding.EPassPaymentConfirmDialogBinding

@AndroidEntryPoint
class EPassQueuePaymentConfirmDialog : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set in onCreateView and read through safe calls, so a view that was never inflated is
     * skipped rather than crashing.
     */
    private var mBinding: EPassPaymentConfirmDialogBinding? = null
    /**
     * Pass count worked out in initView and reused for the total shown in the same call.
     */
    private var mNeedTotalEPass = 0
    /**
     * Set only by newInstance, so onClick checks isInitialized before reading it.
     */
    private lateinit var mExpressJoinConformationListInterface: ExpressJoinConformationListinterface
    /**
     * Lazy because requireActivity throws until the fragment is attached, so the instance is
     * fetched on its first use in initView or onClick.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }

    override fun onStart() {
        super.onStart()
        // Fixes the sheet width to a dimension resource and lets the height follow the content;
        // this runs in onStart because the dialog window exists by then.
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width_320)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A dialog restored in a new process, before any newInstance call, only closes.
        if (!hasValues()) {
            dismissAllowingStateLoss()
            return null
        }
        mBinding = EPassPaymentConfirmDialogBinding.inflate(inflater, container, false)

        initView()

        return mBinding?.root
    }


    // Turns a ":"-separated duration into minutes; with three parts the first is hours.
    private fun changeToMin(t: String): String {
        var hr: Int = 0
        var min: Int = 0
        // Splitting "01:30:00" gives three parts, so hr is 1, min is 30 and the result is "90";
        // "45" gives one part and returns "45".
        val arr = t.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        if (arr.size == 3) {
            hr = arr[0].toInt()
            min = arr[1].toInt()
        }
        else {
            min = arr[0].toInt()
        }
        // A part that is not a whole number makes toInt throw, and nothing here catches it.
        return (hr * 60 + min).toString()

    }


    @SuppressLint("SetTextI18n")
    private fun initView() {

        // requestFeature has to come before the window's content is set, which is why it runs here
        // while the view is still being created.
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

        mBinding?.apply {
            btnConfirm.setOnClickListener(this@EPassQueuePaymentConfirmDialog)
            imgCross.setOnClickListener(this@EPassQueuePaymentConfirmDialog)

            tvTitle.text = mMessage

            // The message text chooses the mode: any case of "wallet" shows a currency price, and
            // anything else shows loyalty points.
            if (mMessage.contains("wallet", true)) {
                tvPointPerEpass.text = "E-Pass Price"
                tvPointPerEpassCount.text = "${AppConstants.CURRENCY_SYMBOL} ${mGetUserQueListResponse.data.passPrice}"
            } else {
                tvPointPerEpass.text = "Points per E-Pass"
                tvPointPerEpassCount.text = "${mGetUserQueListResponse.data.requiredLoyaltyPoint}"
            }



            // Each field is written only when the estimate and its inner values are non-null;
            // otherwise the view keeps its layout default.
            if (mGetUserQueListResponse.data.estimate != null) {
                if (mGetUserQueListResponse.data.estimate.userWallet != null && mGetUserQueListResponse.data.estimate.userWallet.amount != null) {
                    tvWalletCount.text = "${AppConstants.CURRENCY_SYMBOL}${mGetUserQueListResponse.data.estimate.userWallet.amount}"
                }
            }

            if (mGetUserQueListResponse.data.estimate != null) {
                if (mGetUserQueListResponse.data.estimate.maxDuration != null) {
                    tvMinCount.text = "${changeToMin(mGetUserQueListResponse.data.estimate.maxDuration)} mins."
                }
            }

            // With 5 required and 2 held, 3 are needed; with 6 held and 5 required, the else
            // branch shows the full 5.
            if (mGetUserQueListResponse.data.userCurrenrEpassQuantity.toInt() < mGetUserQueListResponse.data.requiredEpassQuantity.toInt()) {
                mNeedTotalEPass =
                    mGetUserQueListResponse.data.requiredEpassQuantity.toInt() - mGetUserQueListResponse.data.userCurrenrEpassQuantity.toInt()
                tvEpassCount.text = "$mNeedTotalEPass"
            } else {
                mNeedTotalEPass = mGetUserQueListResponse.data.requiredEpassQuantity.toInt()
                tvEpassCount.text = "$mNeedTotalEPass"
            }

            // The total is the price or points multiplied by the pass count from above, so a price
            // of 10 and 3 passes shows 30 after the currency symbol.
            if (mMessage.contains("wallet", true)) {
                tvTotalPoint.text = activity?.resources?.getString(R.string.total_price)
                tvTotalPointCount.text = "${AppConstants.CURRENCY_SYMBOL} ${mGetUserQueListResponse.data.passPrice.toInt()*mNeedTotalEPass}"
            } else {
                tvTotalPoint.text = activity?.resources?.getString(R.string.total_points)
                tvTotalPointCount.text = "${mGetUserQueListResponse.data.requiredLoyaltyPoint.toInt()*mNeedTotalEPass}"
            }
        }

        // The check here is for "Loyalty" and not "wallet", so any message without "Loyalty" logs
        // the wallet event.
        if(mMessage.contains("Loyalty", true)) {
            try {
                val bundle = Bundle()
                // Logging is wrapped so that an analytics failure is reported to Crashlytics
                // instead of stopping the dialog from showing.
                mFirebaseAnalytics.logEvent("Express_Confirm_Loyalty", bundle)
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }
        else{
            try {
                val bundle = Bundle()
                mFirebaseAnalytics.logEvent("Express_Confirm_Wallet", bundle)
            } catch (e: java.lang.Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }


    }


    override fun onClick(view: View?) {
        // Clicks after the fragment has left its activity are ignored, which keeps the lazy
        // analytics instance from calling requireActivity while detached.
        if (activity != null) {
            val id = view?.id
            when {
                id == R.id.imgCross -> {
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.logEvent("Exp_Confirm_Dialog_Cross_Clk", bundle)
                    } catch (e: java.lang.Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    dismissAllowingStateLoss()
                }

                id == R.id.btnConfirm -> {
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.logEvent("Exp_Confirm_Dialog_Confirm_Clk", bundle)
                    } catch (e: java.lang.Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // The listener gets the same message, response and origin that newInstance was
                    // given, before the dialog closes.
                    // A recreated dialog has no listener of its own and falls back to its host.
                    val listener = if (::mExpressJoinConformationListInterface.isInitialized) mExpressJoinConformationListInterface
                        else (parentFragment as? ExpressJoinConformationListinterface) ?: (activity as? ExpressJoinConformationListinterface)
                    // If no listener is found, the dialog just closes without reporting the
                    // confirm.
                    listener?.getexpressclickdetailslist(
                        mMessage, mGetUserQueListResponse, mFrom
                    )
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    companion object {
        const val TAG = "EPassPaymentConfirmDialog"
        /**
         * These values live in the companion, not in arguments, so newInstance must run before the
         * view is created (a dialog restored without one closes), and the latest call applies to
         * every instance.
         */
        private lateinit var mMessage: String
        private lateinit var mFrom: String
        private lateinit var mGetUserQueListResponse: GetUserQueListResponse

        /**
         * Only the response is checked, since it is the value initView reads most; mMessage and
         * mFrom are set in the same newInstance call.
         */
        private fun hasValues() = ::mGetUserQueListResponse.isInitialized

        fun newInstance(
            getUserQueListResponse: GetUserQueListResponse,
            message: String,
            expressJoinConformationListInterface: ExpressJoinConformationListinterface,
            from: String
        ): EPassQueuePaymentConfirmDialog {
            // The companion values are overwritten on every call, so an instance that is already
            // showing renders and reports whichever values were set last.
            val fragment = EPassQueuePaymentConfirmDialog()
            mGetUserQueListResponse = getUserQueListResponse
            mMessage = message
            mFrom = from
            fragment.mExpressJoinConformationListInterface = expressJoinConformationListInterface
            return fragment
        }
    }
}
