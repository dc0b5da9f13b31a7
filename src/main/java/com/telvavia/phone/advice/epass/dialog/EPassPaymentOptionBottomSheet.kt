/*
 * Shows a bottom sheet that tells the user how many E-Passes they must buy and what that costs in
 * loyalty points or wallet balance, then hands the chosen payment method back to the caller. The
 * secondary constructor supplies the consultation response, a callback and a checkbox flag.
 * onCreate closes a sheet that was re-created without those values; otherwise onCreateView
 * inflates the binding and initView fills the primary and secondary labels and wires the pay
 * buttons from the response. A pay-button tap sends a fixed text tag through getclickdetails and
 * logs an analytics event, and the close icon dismisses the sheet through onClick.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse
import com.telvavia.phone.advice.expressqueue.dialog.ExpresspayDialoginterface
import dagger.hilt.android.AndroidEntryPoint

import databinding.EPassPaymentOptionBinding

@AndroidEntryPoint
class EPassPaymentOptionBottomSheet() : Hilt_EPassPaymentOptionBottomSheet(), View.OnClickListener {
    lateinit var mContext: Context
    /**
     * May be null; initView then only wires the close icon and logs the open event, leaving every
     * label and pay button as inflated.
     */
    var mPhoneConsultMainResponse: Dataresponse? = null
    /**
     * Receives "paybyloyaltypoints" or "paybywallet" from the pay buttons; whether it is set is
     * also how onCreate tells a constructed sheet from a re-created one.
     */
    lateinit var mExpressPayDialogInterface: ExpresspayDialoginterface
    /**
     * Chooses which quantity is priced (the shortfall when true, the full required count when
     * false). When false, it also turns on the wallet-exclusion check that can force a
     * loyalty-only layout.
     */
    var IsCheckBoxChecked = false

    /**
     * The fragment manager re-creates a shown sheet through the no-argument constructor after a
     * configuration change or process death; its values are then unset and it closes in onCreate.
     */
    constructor(
        mContext: Context, mPhoneConsultMainResponse: Dataresponse?,
        mExpressPayDialogInterface: ExpresspayDialoginterface, IsCheckBoxChecked: Boolean
    ) : this() {
        this.mContext = mContext
        this.mPhoneConsultMainResponse = mPhoneConsultMainResponse
        this.mExpressPayDialogInterface = mExpressPayDialogInterface
        this.IsCheckBoxChecked = IsCheckBoxChecked
    }

    private var mBinding: EPassPaymentOptionBinding? = null
    /**
     * Stays 0 unless both quantities are present; every read of it happens inside the branches
     * that have just assigned it.
     */
    private var mNeedTotalEPass = 0
    /**
     * Created on first logEvent; requireActivity throws when detached, but the uses are in
     * onCreateView or in click handlers on a shown sheet.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireActivity()) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet re-created by the system has lost the values it was built with and only closes.
        if (!::mExpressPayDialogInterface.isInitialized) { dismissAllowingStateLoss(); return }
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is in
        // onCreate; a re-created sheet returns before reaching it.
        setStyle(STYLE_NORMAL, R.style.NormalBottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container because the fragment attaches the returned root itself;
        // the binding must be stored before initView, which reads it through mBinding.
        mBinding = EPassPaymentOptionBinding.inflate(inflater, container, false)
        initView()
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.let { mBinding ->
            mBinding.imgCross.setOnClickListener(this)
            mPhoneConsultMainResponse?.let { response ->
                if (response.userCurrenrEpassQuantity != null && response.requiredEpassQuantity != null) {
                    // Passes still missing when the user holds fewer than required
                    mNeedTotalEPass =
                        if (response.userCurrenrEpassQuantity!! < response.requiredEpassQuantity!!) response.requiredEpassQuantity!! - response.userCurrenrEpassQuantity!!
                        else response.requiredEpassQuantity!!
                    // With the checkbox set, the shortfall is priced, e.g. 40 points per pass with
                    // 3 passes missing shows "Qty : 3" and "Required Points : 120", identically in
                    // the primary and secondary sets.
                    if (IsCheckBoxChecked) {
                        if (response.requiredLoyaltyPoint != null) {
                            mBinding.tvPointsPerEPass.text =
                                "Points per E-Pass : " + response.requiredLoyaltyPoint
                            mBinding.tvPointsQuantity.text = "Qty : " + mNeedTotalEPass
                            mBinding.tvRequiredPoints.text =
                                "Required Points : " + (response.requiredLoyaltyPoint!! * mNeedTotalEPass)
                            mBinding.tvPointsPerEPassSecondary.text =
                                "Points per E-Pass : " + response.requiredLoyaltyPoint
                            mBinding.tvPointsQuantitySecondary.text = "Qty : " + mNeedTotalEPass
                            mBinding.tvLoyaltyPointsSecondary.text =
                                "Loyalty Points : " + (response.requiredLoyaltyPoint!! * mNeedTotalEPass)
                        }
                    } else {
                        // Without the checkbox the full requiredEpassQuantity is priced even when
                        // the user already holds some, so holding 2 of 5 still shows "Qty : 5".
                        if (response.requiredLoyaltyPoint != null) {
                            mBinding.tvPointsPerEPass.text =
                                "Points per E-Pass : " + response.requiredLoyaltyPoint
                            mBinding.tvPointsQuantity.text = "Qty : " + response.requiredEpassQuantity
                            mBinding.tvRequiredPoints.text =
                                "Required Points : " + (response.requiredLoyaltyPoint!! * response.requiredEpassQuantity!!)
                            mBinding.tvPointsPerEPassSecondary.text =
                                "Points per E-Pass : " + response.requiredLoyaltyPoint
                            mBinding.tvPointsQuantitySecondary.text = "Qty : " + response.requiredEpassQuantity
                            mBinding.tvLoyaltyPointsSecondary.text =
                                "Loyalty Points : " + (response.requiredLoyaltyPoint!! * response.requiredEpassQuantity!!)
                        }
                    }
                }
                // Available points are shown as the raw number, without a label prefix.
                if (response.availableLoyaltyPoint != null) {
                    mBinding.tvAvailablePoints.text = response.availableLoyaltyPoint.toString()
                    mBinding.tvAvailablePointsSecondary.text = response.availableLoyaltyPoint.toString()
                }
                if (response.userCurrenrEpassQuantity != null && response.requiredEpassQuantity != null) {
                    // Same formula as above, so the value is unchanged; when the user holds as
                    // many as required or more, it falls back to the full required count, e.g. 5
                    // held of 5 required gives 5.
                    mNeedTotalEPass =
                        if (response.userCurrenrEpassQuantity!! < response.requiredEpassQuantity!!) response.requiredEpassQuantity!! - response.userCurrenrEpassQuantity!!
                        else response.requiredEpassQuantity!!

                    // The price label puts the wallet's currency sign directly before passPrice,
                    // and the required balance is passPrice times the quantity, e.g. a price of 20
                    // with 3 passes missing shows the sign followed by 60.
                    if (IsCheckBoxChecked) {
                        if (response.passPrice != null) {
                            mBinding.tvPricePerEPass.text =
                                "Price per E-Pass : " + response.estimate?.userWallet?.amount?.currencySign + response.passPrice
                            mBinding.tvPriceQuantity.text = "Qty : " + mNeedTotalEPass
                            mBinding.tvRequiredBalance.text =
                                "Required Balance : " + response.estimate?.userWallet?.amount?.currencySign + "" + (response.passPrice!! * mNeedTotalEPass)
                            mBinding.tvPricePerEPassSecondary.text =
                                "Price per E-Pass : " + response.estimate?.userWallet?.amount?.currencySign + response.passPrice
                            mBinding.tvPriceQuantitySecondary.text = "Qty : " + mNeedTotalEPass
                            mBinding.tvRequiredBalanceSecondary.text =
                                "Required Balance : " + response.estimate?.userWallet?.amount?.currencySign + "" + (response.passPrice!! * mNeedTotalEPass)
                        }
                    } else {
                        if (response.passPrice != null) {
                            mBinding.tvPricePerEPass.text =
                                "Price per E-Pass : " + response.estimate?.userWallet?.amount?.currencySign + response.passPrice
                            mBinding.tvPriceQuantity.text = "Qty : " + response.requiredEpassQuantity
                            mBinding.tvRequiredBalance.text =
                                "Required Balance : " + response.estimate?.userWallet?.amount?.currencySign + "" + (response.passPrice!! * response.requiredEpassQuantity!!)
                            mBinding.tvPricePerEPassSecondary.text =
                                "Price per E-Pass : " + response.estimate?.userWallet?.amount?.currencySign + response.passPrice
                            mBinding.tvPriceQuantitySecondary.text = "Qty : " + response.requiredEpassQuantity
                            mBinding.tvRequiredBalanceSecondary.text =
                                "Required Balance : " + response.estimate?.userWallet?.amount?.currencySign + "" + (response.passPrice!! * response.requiredEpassQuantity!!)
                        }
                    }
                }
                // The wallet balance is shown as the response's preformatted valueStr, only when
                // the whole estimate-to-amount chain is non-null.
                if (response.estimate?.userWallet?.amount?.valueStr != null) {
                    mBinding.tvWalletBalance.text = response.estimate?.userWallet?.amount?.valueStr
                    mBinding.tvWalletBalanceSecondary.text = response.estimate?.userWallet?.amount?.valueStr
                }
                // In the unchecked case a wallet that cannot pay when the current E-Pass is
                // excluded leaves only the loyalty layout and button visible.
                if (!IsCheckBoxChecked) {
                    if (!response.isWalletPayableAvailableExludeCurrentEPass) {
                        mBinding.layoutLoyalty.visibility = View.VISIBLE
                        mBinding.btnPayByWallet.visibility = View.GONE
                        mBinding.layoutWallet.visibility = View.GONE
                        mBinding.btnPayByLoyalty.visibility = View.VISIBLE
                        mBinding.btnPayByLoyalty.setOnClickListener {
                            mExpressPayDialogInterface.getclickdetails("paybyloyaltypoints")
                            try {
                                val bundle = Bundle()
                                mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle)
                            } catch (e: java.lang.Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                        // Leaves the response block so the availability branches below cannot
                        // re-show or rewire the wallet option; the sheet-open event after the
                        // block is still logged.
                        return@let
                    }
                }
                // Picks the layout from the two availability flags; when neither is true no branch
                // runs and no pay button gets a listener here. The single-method branches only
                // hide the other method's button and leave the other layout's visibility as
                // inflated.
                if (response.isLoyaltyPayableAvailable && !response.isWalletPayableAvailable) {
                    mBinding.layoutLoyalty.visibility = View.VISIBLE
                    mBinding.btnPayByWallet.visibility = View.GONE
                    mBinding.btnPayByLoyalty.setOnClickListener {
                        mExpressPayDialogInterface.getclickdetails("paybyloyaltypoints")
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle)
                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                } else if (response.isWalletPayableAvailable && !response.isLoyaltyPayableAvailable) {
                    mBinding.layoutWallet.visibility = View.VISIBLE
                    mBinding.btnPayByLoyalty.visibility = View.GONE
                    mBinding.btnPayByWallet.setOnClickListener {
                        mExpressPayDialogInterface.getclickdetails("paybywallet")
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle)
                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                } else if (response.isWalletPayableAvailable && response.isLoyaltyPayableAvailable) {
                    // When both methods are payable, both detail layouts are hidden while both
                    // buttons stay and each sends its own tag.
                    mBinding.layoutWallet.visibility = View.GONE
                    mBinding.layoutLoyalty.visibility = View.GONE
                    mBinding.btnPayByLoyalty.setOnClickListener {
                        mExpressPayDialogInterface.getclickdetails("paybyloyaltypoints")
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle)
                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                    mBinding.btnPayByWallet.setOnClickListener {
                        mExpressPayDialogInterface.getclickdetails("paybywallet")
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle)
                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
        // Logged once per view creation, whichever branch ran and even when the response is null;
        // a logging failure is recorded to Crashlytics and does not stop the sheet from opening.
        try {
            val bundle = Bundle()
            mFirebaseAnalytics.logEvent("Express_LandW_Dialog", bundle)
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Only the close icon registers this fragment as its listener. Dismissal is skipped while
     * detached from an activity, and the state-loss variant avoids the exception a dismiss would
     * throw after state is saved.
     */
    override fun onClick(view: View?) {
        if (activity != null) {
            if (view?.id == R.id.imgCross) dismissAllowingStateLoss()
        }
    }
}
