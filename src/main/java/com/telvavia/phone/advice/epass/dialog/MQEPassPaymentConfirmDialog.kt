/*
 * A dialog fragment that shows an E-Pass payment summary (price, talk time, wallet balance,
 * quantity and amount or points required) before a multi-queue express join, and on confirm passes
 * the chosen values back through an ExpressJoinConfirmationInterface. newInstance stores its
 * arguments twice: in a per-instance confirm closure and in companion statics that initView reads.
 * onCreateView dismisses at once when those statics were never set, and otherwise fills the views
 * from whichever summary is non-null. The texts depend on whether the message equals "wallet"
 * (ignoring case) and on the checkbox flag. Each click logs an analytics event, and confirm also
 * runs the callback before dismissing.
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
import androidx.core.text.HtmlCompat
import binding.MqEpassPaymentConfirmBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.dialog.ExpressJoinConfirmationInterface
import com.telvavia.phone.advice.multiQueue.apiCall.ePassValidation.EPassValidationResponse
import com.telvavia.phone.advice.multiQueue.apiCall.joinQueueValidation.dataClasses.JoinQueueValidationSummary
import crash.CrashReporter

/**
 * One onClick handles both the close image and the confirm button, told apart by view id.
 */
class MQEPassPaymentConfirmDialog : Hilt_MQEPassPaymentConfirmDialog(), View.OnClickListener {

    /**
     * These statics are shared by every instance, so a later newInstance call overwrites what an
     * earlier, still-open dialog reads in initView, while its confirmAction keeps its own values.
     */
    companion object {
        const val TAG = "EPassPaymentConfirmDialog"
        private var mValidationSummary: JoinQueueValidationSummary? = null
        private var mEPassValidationSummary: EPassValidationResponse? = null
        private lateinit var mExpressJoinConformationInterface: ExpressJoinConfirmationInterface
        private var mCallSessionId:Int?=null
        private var mIsCheckBoxChecked:Boolean?=null
        /**
         * Being lateinit, this field also serves as the marker that hasState checks.
         */
        private lateinit var mMessage:String
        private var mQuantity:Int?=null
        private var mUserHaveEPass:Int?=null

        // False when no newInstance call has run in this process.
        private fun hasState() = ::mMessage.isInitialized
        /**
         * Builds the fragment, binds the arguments into its confirm closure and copies them into
         * the companion statics; the caller is expected to show the returned dialog.
         */
        fun newInstance(
            validationSummary: JoinQueueValidationSummary?,
            ePassValidationSummary: EPassValidationResponse?,
            message:String,
            expressJoinConformationInterface: ExpressJoinConfirmationInterface,
            callSessionId: Int?,
            isCheckBoxChecked: Boolean?,
            quantity: Int?,
            userHaveEPass: Int?,
        ): MQEPassPaymentConfirmDialog {
            val args = MQEPassPaymentConfirmDialog()
            // The closure captures these exact arguments, so confirm sends them even if another
            // newInstance has since replaced the statics; it is a plain property, so a fragment
            // the system recreates has it null and onClick falls back to the statics.
            args.confirmAction = {
                expressJoinConformationInterface.getMultiQueueExpressClickDetails(message,
                    validationSummary, ePassValidationSummary, callSessionId, isCheckBoxChecked, quantity, userHaveEPass)
            }
            mValidationSummary = validationSummary
            mEPassValidationSummary = ePassValidationSummary
            mMessage = message
            mCallSessionId = callSessionId
            mExpressJoinConformationInterface = expressJoinConformationInterface
            mIsCheckBoxChecked = isCheckBoxChecked
            mQuantity = quantity
            mUserHaveEPass = userHaveEPass
            return args
        }
    }

    private var binding: MqEpassPaymentConfirmBinding? = null
    // Confirm callback bound to the values this instance was created with.
    private var confirmAction: (() -> Unit)? = null
    /**
     * Lazy, so requireActivity is only called on the first logged event, when the fragment is
     * attached.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    // Converts "h:m:s" or "m:s" into total minutes
    private fun changeToMin(time:String): String{
        // Example: "1:30:00" splits to three parts, giving 1 to 30 and returning "90"; "45:10"
        // gives 0 to 45 and returns "45", so seconds are dropped; "45:" becomes ["45"] after
        // trailing empties are removed. A non-numeric part throws NumberFormatException.
        val(hours,mins)=time.split(":").dropLastWhile { it.isEmpty() }.toTypedArray().let {
            if(it.size==3){
                it[0].toInt() to it[1].toInt()
            }else{
                0 to it[0].toInt()
            }
        }
        return((hours*60)+mins).toString()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        dialog?.window.run {
            this?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Window.requestFeature has to run before the window's content is set, which is
                // why it is called during view creation.
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        binding?.let {
            it.confirmButton.setOnClickListener(this)
            it.closeImage.setOnClickListener(this)

            it.messageText.run {
                // A wallet message is shown as is; any other message is shown with " Points"
                // appended.
                if (mMessage.equals("wallet", true))
                    text = mMessage
                else text = "$mMessage Points"
            }
            // If both summaries are non-null, both blocks run and the E-Pass block below
            // overwrites these texts.
            mValidationSummary?.run {
                if (mMessage.equals("wallet", true)) {
                    it.labelText.text = "E-Pass Price"
                    it.priceText.text = userWalletDetail.pricePerEpass.valueStr
                    // With the checkbox flag null, neither branch runs and timeText keeps its
                    // layout text.
                    if (mIsCheckBoxChecked == true) {
                        it.timeText.text = "${userExpressQueueSummary.talkTimePartialEpass} Mins"
                    } else if (mIsCheckBoxChecked == false) {
                        it.timeText.text = "${userExpressQueueSummary.talkTimeAllEpass} Mins"
                    }
                } else {
                    it.labelText.text = "Points per E-Pass"
                    it.priceText.text = userLoyaltySummary.loyaltyPointPerEpass.toString()
                    it.timeText.text = "${userNormalQueueSummary.normalQueueWaitTime} Mins"
                }

                // The balance always comes from the wallet, even on the loyalty path.
                it.balanceText.text = userWalletDetail.balance.valueStr

                it.quantityText.text = mQuantity.toString()

                if (mMessage.equals("wallet", true)) {
                    it.requiredLabelText.text = activity?.resources?.getString(R.string.amount_required)
                    if (mIsCheckBoxChecked == true) {
                        it.requiredText.text = userWalletDetail.extraAmountRequired.valueStr
                    } else if (mIsCheckBoxChecked == false) {
                        it.requiredText.text = userWalletDetail.amountRequiredAllEpass.valueStr
                    }
                } else {
                    it.requiredLabelText.text = activity?.resources?.getString(R.string.point_required)
                    if (mIsCheckBoxChecked == true) {
                        it.requiredText.text = userLoyaltySummary.loyaltyPointRequired.toString()
                    } else if (mIsCheckBoxChecked == false) {
                        val loyaltyRequiredAllEPass =
                            userLoyaltySummary.loyaltyPointRequiredAllEpass
                        it.requiredText.text = loyaltyRequiredAllEPass.toString()
                    }
                }

                if (mIsCheckBoxChecked == true) {
                    it.activeEpassContainer.visibility =
                        View.VISIBLE
                    // Nulls count as zero; for example 5 required and 2 extra shows "3 Active
                    // E-passes".
                    val numberOfActiveEpass =
                        astroEpassRequired
                            ?: 0
                    val astroEpassText =
                        "<b>${numberOfActiveEpass - (extraEpassRequired ?: 0)} Active E-passes</b> from your account will be used"
                    it.activeEpassText.text =
                        HtmlCompat.fromHtml(
                            astroEpassText,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    it.activeEpassContainer.visibility =
                        View.GONE
                }
            }
            // This summary carries talk times as time strings, so they go through changeToMin
            // before display.
            mEPassValidationSummary?.run {
                if (mMessage.equals("wallet", true)) {
                    it.labelText.text = "E-Pass Price"
                    it.priceText.text = pricePerEpass.valueStr
                    if (mIsCheckBoxChecked == true) {
                        it.timeText.text = "${changeToMin(talkTime)} Mins"
                    } else if (mIsCheckBoxChecked == false) {
                        it.timeText.text = "${changeToMin(allEpassTalkTime)} Mins"
                    }
                } else {
                    it.labelText.text = "Points per E-Pass"
                    it.priceText.text = lotaltyPerEpass.toString()
                    // On the loyalty path the time shown is maxDuration whatever the checkbox
                    // state.
                    it.timeText.text = "${changeToMin(maxDuration)} Mins"
                }

                it.balanceText.text = userWalletBalance.valueStr

                it.quantityText.text = mQuantity.toString()

                if (mMessage.equals("wallet", true)) {
                    it.requiredLabelText.text = activity?.resources?.getString(R.string.amount_required)
                    if (mIsCheckBoxChecked == true) {
                        it.requiredText.text = extraAmountRequired.valueStr
                    } else if (mIsCheckBoxChecked == false) {
                        it.requiredText.text = amountRequiredAllEpass.valueStr
                    }
                } else {
                    it.requiredLabelText.text = activity?.resources?.getString(R.string.point_required)
                    if (mIsCheckBoxChecked == true) {
                        it.requiredText.text = extraRequiredLoyaltyPoints.toString()
                    } else {
                        val loyaltyRequiredAllEPass =
                            allEpassLoyalty
                        it.requiredText.text = loyaltyRequiredAllEPass.toString()
                    }
                }

                if (mIsCheckBoxChecked == true) {
                    it.activeEpassContainer.visibility =
                        View.VISIBLE
                    // The count comes straight from userAvailableEpasses instead of subtracting
                    // extra E-passes as the first summary does.
                    val astroEpassText =
                        "<b>${mEPassValidationSummary?.userAvailableEpasses} Active E-passes</b> from your account will be used"
                    it.activeEpassText.text =
                        HtmlCompat.fromHtml(
                            astroEpassText,
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                } else {
                    it.activeEpassContainer.visibility =
                        View.GONE
                }
            }
        }

        //Analytics
        if (mMessage.equals("Loyalty", true)){
            // Only a message equal to "Loyalty" (ignoring case) logs the loyalty event; any other
            // message logs the wallet event. Logging errors are reported to CrashReporter, not
            // rethrown.
            try {
                val joinConfirmLoyaltyMap = Bundle()
                firebaseAnalytics.logEvent("Express_Confirm_Loyalty", joinConfirmLoyaltyMap)
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
            }
        }else{
            try {
                val bundleJoinWallet = Bundle()
                firebaseAnalytics.logEvent("Express_Confirm_Wallet", bundleJoinWallet)
            } catch (e: Exception) {
                CrashReporter.getInstance().report(e)
            }
        }
    }

    override fun onClick(v: View?) {
        // Clicks are ignored when the fragment is not attached to an activity.
        activity?.let {
            when (v?.id) {
                R.id.close_image -> {
                    // Allowing state loss lets the dismissal go through even after the activity
                    // has saved its state.
                    dismissAllowingStateLoss()

                    //analytics
                    try {
                        val bundle = Bundle()
                        firebaseAnalytics.logEvent("Exp_Confirm_Dialog_Cross_Clk", bundle)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().report(e)
                    }
                }

                R.id.confirm_button -> {
                    //analytics
                    try {
                        val bundle = Bundle()
                        firebaseAnalytics.logEvent("Exp_Confirm_Dialog_Confirm_Clk", bundle)
                    } catch (e: Exception) {
                        CrashReporter.getInstance().report(e)
                    }
                    // The callback runs before the dismiss, so the listener gets the values while
                    // the dialog is still attached.
                    confirmAction?.invoke() ?: mExpressJoinConformationInterface.getMultiQueueExpressClickDetails(mMessage,
                        mValidationSummary,mEPassValidationSummary, mCallSessionId,mIsCheckBoxChecked,mQuantity,mUserHaveEPass)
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
        binding = MqEpassPaymentConfirmBinding.inflate(inflater, container, false)
        // Without state the view is still inflated and returned, but no listeners are wired and
        // the dialog closes itself.
        if (!hasState()) {
            dismissAllowingStateLoss()
            return binding?.root
        }
        initView()
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // The width comes from a dimension resource and the height wraps the content; it is set in
        // onStart, once the dialog's window exists.
        val width = resources.getDimensionPixelSize(R.dimen.dp310)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

}
