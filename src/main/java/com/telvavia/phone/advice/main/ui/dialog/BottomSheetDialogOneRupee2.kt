/*
 * Bottom sheet that shows a recharge offer built from navigation arguments and reports the user's
 * choice through the activity-scoped SharedViewModel. onCreateView checks each child view and
 * builds the binding by hand, and onViewCreated needs that binding to copy the arguments into
 * fields, set fonts and fill the texts. The close, claim and don't-show-again views send
 * oneRupeeItemClick the codes 0, 1 and 2, together with the offer flag, amount and pack id.
 */
package com.telvavia.phone.advice.main.ui.dialog

import app.binding.BottomSheetDialogOneRupee2Binding

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel

import app.preferences.AppPreferences

class BottomSheetDialogOneRupee2: BottomSheetDialogFragment() {
    private val mArgs: BottomSheetDialogOneRupee2Args by navArgs()
    /**
     * Scoped to the hosting activity, so click results reach anything else that uses the same
     * SharedViewModel instance.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var mBinding: BottomSheetDialogOneRupee2Binding
    private lateinit var mJosefinRegular: Typeface
    private lateinit var mJosefinSemiBold: Typeface
    /**
     * Copied from the isShow argument; a value of 2 or more shows the don't-show-again option, so
     * 1 hides it and 2 shows it.
     */
    private var isShowDoNot = 0
    private var isFromOneRupee: Boolean = false
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var mUserName = "GuestUser"
    private var amount: Float = 0.0f
    /**
     * Stays -1 until onViewCreated copies the pack id from the arguments.
     */
    private var rechargePackId: Int = -1
    private var nriMessage : String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_dialog_one_rupee2, container, false)

        // every view is required; the first one missing is reported by its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val offerText: TextView = requireChild(R.id.offerText)
        val mentioned1Text: TextView = requireChild(R.id.mentioned1Text)
        val expireDateText: TextView = requireChild(R.id.expireDateText)
        val claimButton: TextView = requireChild(R.id.claimButton)
        val crossIcon: ImageView = requireChild(R.id.crossIcon)
        val dontShowMeAgainText: TextView = requireChild(R.id.dontShowMeAgainText)
        // The image is only checked for presence; the binding constructor gets no reference to it.
        requireChild<ImageView>(R.id.dialogImage)
        val referredByText: TextView = requireChild(R.id.referredByText)
        // The cast assumes the layout's root is a RelativeLayout; any other root type throws
        // ClassCastException here.
        mBinding = BottomSheetDialogOneRupee2Binding(view as RelativeLayout,
            offerText,mentioned1Text,expireDateText,claimButton,crossIcon,dontShowMeAgainText,referredByText)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isShowDoNot = mArgs.isShow
        isFromOneRupee = mArgs.isFromOneRupee
        amount = mArgs.amount
        rechargePackId = mArgs.rechargePackId
        nriMessage = mArgs.nriMessage
        // Setup runs only while the fragment has an activity; with a null activity no text, font
        // or listener is applied.
        activity?.let { mContext->

            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
                mFirebaseAnalytics.a(Bundle(), "free_consultation_dialog")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // Fonts are loaded from the app's assets by file name, and a missing file makes
            // createFromAsset throw, which is not caught here.
            mJosefinRegular = Typeface.createFromAsset(
                mContext.assets,
                "OPEN-SANS-REGULAR.TTF"
            )
            mJosefinSemiBold = Typeface.createFromAsset(
                mContext.assets,
                "OPEN-SANS-SEMI-BOLD.TTF"
            )


            //typeface
            mBinding.referredByText.setTypeface(mJosefinRegular)
            mBinding.offerText.setTypeface(mJosefinRegular)
            mBinding.mentioned1Text.setTypeface(mJosefinSemiBold)
            mBinding.expireDateText.setTypeface(mJosefinRegular)
            mBinding.claimButton.setTypeface(mJosefinRegular)
            mBinding.dontShowMeAgainText.setTypeface(mJosefinRegular)

            val tempUserName = AppPreferences.getLoggedInUserName(mContext)

            if (tempUserName != null) {
                if (tempUserName.isNotEmpty()) {
                    mUserName = tempUserName
                }
            }

            //offer text formatting
            mBinding.referredByText.setText(
                HtmlCompat.fromHtml(
                    "<font color='#808080'>Welcome,</font> <font color='#333333'>" + mUserName + "</font> ",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )

            if (isFromOneRupee){
                mBinding.offerText.setText("Recharge with Rs 1 & Get")
            }else{
                val fAmount = amount.toInt()
                // Subtracting the truncated value leaves the fraction, so 4.99 - 4 = 0.99 keeps "$
                // 4.99", while 5.0 - 5 = 0 shows the whole number "$ 5".
                if (amount-fAmount>0.0){
                    mBinding.offerText.setText("Recharge with $ $amount & Get")
                }else{
                    mBinding.offerText.setText("Recharge with $ $fAmount & Get")
                }

            }

            // "First Consultation" appears only for a one-rupee offer with no nriMessage;
            // otherwise the message is shown, and a missing message on any other offer leaves the
            // text empty.
            if(nriMessage.isNullOrEmpty() && isFromOneRupee)
                mBinding.mentioned1Text.setText("First Consultation"
            )else (nriMessage ?: "").also { mBinding.mentioned1Text.text = it }

            if( isShowDoNot >=2){
                mBinding.dontShowMeAgainText.visibility = View.VISIBLE
            }else{
                mBinding.dontShowMeAgainText.visibility = View.GONE
            }

            //button listeners
            mBinding.crossIcon.setOnClickListener(OnSingleClickListener.wrap {
                mSharedViewModel.oneRupeeItemClick(0, isFromOneRupee, amount ,rechargePackId)
                // Without a successful analytics setup, the lateinit access throws
                // UninitializedPropertyAccessException, which this catch absorbs like any other
                // failure.
                try {
                    mFirebaseAnalytics.a(Bundle(), "free_consultation_close_click")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })

            mBinding.claimButton.setOnClickListener(OnSingleClickListener.wrap {
                // Code 1 marks a claim, sent with the same flag, amount and pack id as the other
                // buttons.
                mSharedViewModel.oneRupeeItemClick(1, isFromOneRupee, amount , rechargePackId)
                try {
                    mFirebaseAnalytics.a(Bundle(), "free_consultation_claim_click")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })

            mBinding.dontShowMeAgainText.setOnClickListener(OnSingleClickListener.wrap {
                // Code 2 marks the don't-show-again choice, which can only be clicked when isShow
                // made the option visible.
                mSharedViewModel.oneRupeeItemClick(2, isFromOneRupee, amount ,rechargePackId)
                try {
                    mFirebaseAnalytics.a(Bundle(), "free_consultation_do_not_show_click")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
        }
    }
}
