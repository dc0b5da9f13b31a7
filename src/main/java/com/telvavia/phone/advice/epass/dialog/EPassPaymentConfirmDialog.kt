/*
 * Shows a dialog that confirms buying E-Passes with wallet money or loyalty points before joining
 * an express queue. newInstance writes the consult response, message, callback and checkbox flag
 * into companion-object fields. These fields are shared by every instance and must be set before
 * the dialog is shown, and onCreateView dismisses at once if they were never set. onCreateView
 * inflates the binding and calls initView, which picks wallet or points wording from the message
 * and fills in the price, balance, duration and totals, then logs an analytics event. Confirm
 * hands the message back to the callback, and both buttons dismiss the dialog.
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
import android.view.WindowManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConformationinterface
import dagger.hilt.android.AndroidEntryPoint
import databinding.EPassPaymentConfirmDialogBinding

@AndroidEntryPoint
class EPassPaymentConfirmDialog : Hilt_EPassPaymentConfirmDialog(), View.OnClickListener {
    /**
     * Null until onCreateView inflates it; initView reaches the views only through let, so a null
     * binding skips filling them.
     */
    private var mBinding: EPassPaymentConfirmDialogBinding?= null
    /**
     * Lazy, so requireActivity is first called when an event is logged, which happens only after
     * the fragment is attached.
     */
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }

    /**
     * Number of E-Passes the totals charge for when the checkbox is ticked; it stays 0 when the
     * response has no express queue estimate.
     */
    private var mNeedTotalEPass = 0


    companion object {
        const val TAG = "EPassPaymentConfirmDialog"
        private lateinit var mPhoneConsultMainResponse: Dataresponse
        private lateinit var mMessage: String
        private lateinit var mExpressJoinConformationInterface: ExpressJoinConformationinterface
        private var IsCheckBoxChecked = false

        /**
         * Becomes true only after newInstance has run in this process; the other lateinit fields
         * are set in that same call.
         */
        private fun hasArguments(): Boolean = this::mPhoneConsultMainResponse.isInitialized

        /**
         * The arguments go into shared companion fields, not a fragment argument bundle, so a
         * later call replaces them for any instance not yet drawn.
         */
        fun newInstance(
            phoneConsultMainResponse: Dataresponse,
            message: String,
            expressJoinConformationInterface: ExpressJoinConformationinterface, isChecked: Boolean
        ): EPassPaymentConfirmDialog {
            val epassPaymentConfirmDialog = EPassPaymentConfirmDialog()
            this.mPhoneConsultMainResponse = phoneConsultMainResponse
            this.mMessage = message
            this.mExpressJoinConformationInterface = expressJoinConformationInterface
            this.IsCheckBoxChecked  = isChecked

            return epassPaymentConfirmDialog
        }
    }

    // Converts "H:M:S" (hours and minutes) or "M:S" (minutes) into a total number of minutes
    private fun changeToMin(time: String): String {
        var hours = 0
        var minutes = 0
        // dropLastWhile removes trailing empty pieces, so "12:" yields one element; a non-numeric
        // piece makes toInt throw.
        val timeArr = time.split(":".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // The seconds piece is ignored: "1:30:15" gives 60 + 30 = "90", and "45:10" gives "45".
        if (timeArr.size == 3) {
            hours = timeArr[0].toInt()
            minutes = timeArr[1].toInt()
        } else {
            minutes = timeArr[0].toInt()
        }
        val minInTime: String = (hours * 60 + minutes).toString()
        return minInTime
    }


    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        mBinding?.let {
            it.imgCross.setOnClickListener(this)
            it.btnConfirm.setOnClickListener(this)
            // A case-insensitive "wallet" in the message selects currency wording and the pass
            // price; any other message shows loyalty points per pass.
            if (mMessage.contains("wallet",true)) {
                it.tvMessage.text = "$mMessage"
                it.tvPriceLabel.text = "E-Pass Price"
                it.tvPriceValue.text = "${mPhoneConsultMainResponse.estimate.userWallet.amount.currencySign} ${mPhoneConsultMainResponse.passPrice}"

            } else {
                it.tvMessage.text = "$mMessage Points"
                it.tvPriceLabel.text = "Points per E-Pass"
                it.tvPriceValue.text = "${mPhoneConsultMainResponse.requiredLoyaltyPoint}"

            }
            // Each link is checked in turn, so the balance text keeps its layout default when any
            // part of the chain is missing.
            with(mPhoneConsultMainResponse) {
                if (estimate != null) {
                    if (estimate.userWallet != null) {
                        if (estimate.userWallet.amount != null) {
                            if (estimate.userWallet.amount.valueStr != null) {
                                it.tvWalletBalance.text = estimate.userWallet.amount.valueStr
                            }
                        }
                    }
                }
                if (estimate != null) {
                    if (estimate.maxDuration != null) {
                        // For example, a maxDuration of "0:20:00" shows "20 mins.".
                        it.tvMaxDuration.text = "${changeToMin(estimate.maxDuration)} mins."
                    }
                }
            }
            with(mPhoneConsultMainResponse) {
                if (expressQueuedEstimate != null) {
                    // If the user holds fewer passes than required, only the shortfall is bought:
                    // required 5 with 2 held gives 3, while 6 held gives 5.
                    if (userCurrenrEpassQuantity < requiredEpassQuantity) {
                         mNeedTotalEPass = requiredEpassQuantity - userCurrenrEpassQuantity
                    } else {
                         mNeedTotalEPass = requiredEpassQuantity
                    }
                    // A ticked checkbox bases the totals on mNeedTotalEPass, otherwise on the full
                    // required quantity; a passPrice of 50 with 3 needed shows the currency sign
                    // and 150.
                    if (IsCheckBoxChecked) {
                        if (mMessage.contains("wallet",true)) {
                            it.tvTotalLabel.text =
                                activity?.resources?.getString(R.string.total_price)
                                        it.tvTotalValue.text =
                                            "${mPhoneConsultMainResponse.estimate.userWallet.amount.currencySign} ${mPhoneConsultMainResponse.passPrice * mNeedTotalEPass}"
                        } else {
                            it.tvTotalLabel.text =
                                activity?.resources?.getString(R.string.total_points)
                            it.tvTotalValue.text = "${mPhoneConsultMainResponse.requiredLoyaltyPoint * mNeedTotalEPass}"
                        }
                        it.tvEPassCount.text = "${mNeedTotalEPass}"
                    } else {
                        if (mMessage.contains("wallet",true)) {
                            it.tvTotalLabel.text =
                                activity?.resources?.getString(R.string.total_price)
                                        it.tvTotalValue.text =
                                            "${mPhoneConsultMainResponse.estimate.userWallet.amount.currencySign} ${mPhoneConsultMainResponse.passPrice * mPhoneConsultMainResponse.requiredEpassQuantity}"
                        } else {
                            it.tvTotalLabel.text =
                                activity?.resources?.getString(R.string.total_points)
                            it.tvTotalValue.text = "${mPhoneConsultMainResponse.requiredLoyaltyPoint * mPhoneConsultMainResponse.requiredEpassQuantity}"
                        }
                        it.tvEPassCount.text = "${mPhoneConsultMainResponse.requiredEpassQuantity}"
                    }

                }
        }
        }
        // The event is chosen by a case-insensitive "Loyalty" rather than the "wallet" test above,
        // so a message containing neither word logs the wallet event.
        if (mMessage.contains("Loyalty",true)) {
            try {
                val bundle = Bundle()
                mFirebaseAnalytics.logEvent("Express_Confirm_Loyalty", bundle)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            try {
                val bundle = Bundle()
                mFirebaseAnalytics.logEvent("Express_Confirm_Wallet", bundle)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

        }

    }



    override fun onClick(view: View?) {
        // Clicks do nothing once the fragment is no longer attached to an activity.
        activity?.let {
            when (view?.id) {
                R.id.btnConfirm -> {
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.logEvent("Exp_Confirm_Dialog_Confirm_Clk",bundle)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // The callback gets the same message the dialog was built with, which carries
                    // the wallet or points choice back to the caller.
                    mExpressJoinConformationInterface.getexpressclickdetails(mMessage)
                    // dismissAllowingStateLoss does not throw if the host state has already been
                    // saved.
                    dismissAllowingStateLoss()
                }
                R.id.imgCross -> {
                    try {
                        val bundle = Bundle()
                        mFirebaseAnalytics.logEvent("Exp_Confirm_Dialog_Cross_Clk",bundle)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    dismissAllowingStateLoss()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null here leaves the dialog with no content view while it is being dismissed.
        if (!hasArguments()) {
            dismissAllowingStateLoss()
            return null
        }
        mBinding = EPassPaymentConfirmDialogBinding.inflate(inflater,container,false)
        initView()
        return mBinding?.root
    }


    /**
     * The width is applied in onStart, when the dialog's window exists; the height wraps the
     * content.
     */
    override fun onStart() {
        super.onStart()
        val width = resources.getDimensionPixelSize(R.dimen.dialog_width_320)
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }



}
