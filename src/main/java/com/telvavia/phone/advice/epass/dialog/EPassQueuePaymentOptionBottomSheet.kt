/*
 * Shows a bottom sheet that lets the user pay for missing e-passes with loyalty points or wallet
 * balance, using a queue-list response passed in through the secondary constructor. onCreateView
 * inflates the binding and calls initView. initView works out how many e-passes are needed and
 * writes per-pass cost, quantity, total and available amounts into both a loyalty panel and a
 * wallet panel. It then shows, hides and wires the two pay buttons according to the response's two
 * availability flags. A tapped pay button sends "paybyloyaltypoints" or "paybywallet", together
 * with mFrom, to the callback interface, while the cross button only closes the sheet; analytics
 * events are logged along the way, and their failures are recorded to Crashlytics.
 */
package com.telvavia.phone.advice.epass.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse
import com.telvavia.phone.advice.expressqueue.dialog.Expresspaydialoginterfacelist
import constants.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import databinding.EPassPaymentOptionBinding

/**
 * Hilt entry point; the sheet is its own View.OnClickListener, which handles only the close
 * button.
 */
@AndroidEntryPoint
class EPassQueuePaymentOptionBottomSheet() : BottomSheetDialogFragment(),
    View.OnClickListener {
    lateinit var mContext: Context
    /**
     * Nullable; when it or its data is null, every text and button step in initView is skipped,
     * the layout keeps its defaults, and only the dialog-opened event is logged.
     */
    var mPhoneConsultMainResponse: GetUserQueListResponse? = null
    /**
     * Receives the chosen payment method; onCreate checks whether this is initialized to tell a
     * sheet built with the secondary constructor from one re-created by the system.
     */
    lateinit var mExpressPayDialogInterfaceList: Expresspaydialoginterfacelist
    /**
     * Passed back unchanged as the second argument of every payment callback.
     */
    lateinit var mFrom: String

    /**
     * The fragment manager re-creates a shown sheet through the no-argument constructor after a
     * configuration change or process death; its values are then unset and it closes in onCreate.
     */
    constructor(
        mContext: Context,
        mPhoneConsultMainResponse: GetUserQueListResponse?,
        mExpressPayDialogInterfaceList: Expresspaydialoginterfacelist,
        mFrom: String
    ) : this() {
        // The primary constructor sets nothing, so this body is the only place these four values
        // are assigned.
        this.mContext = mContext
        this.mPhoneConsultMainResponse = mPhoneConsultMainResponse
        this.mExpressPayDialogInterfaceList = mExpressPayDialogInterfaceList
        this.mFrom = mFrom
    }

    /**
     * Null until onCreateView inflates it; initView writes through it with safe calls.
     */
    private var mBinding: EPassPaymentOptionBinding? = null
    /**
     * Stays 0 unless both e-pass quantities are present, and is shared by the quantity and total
     * texts of both panels.
     */
    private var mNeedTotalEPass: Int = 0
    /**
     * Created on first use with requireActivity, which throws when the sheet is not attached;
     * every use sits inside a try block that sends such exceptions to Crashlytics.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireActivity())
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.let {

            it.imgCross.setOnClickListener(this)

            // Both quantities must be present because the branch below dereferences them with !!,
            // which would otherwise throw.
            if (mPhoneConsultMainResponse?.data?.userCurrenrEpassQuantity != null && mPhoneConsultMainResponse?.data?.requiredEpassQuantity != null) {
                // Needed passes are the shortfall when the user holds fewer than required,
                // otherwise the full required count: 2 held and 5 required gives 3, and 6 held and
                // 5 required gives 5. The required-points texts then multiply this by the points
                // per pass, for example 10 points times 3 passes shows 30, and the same three
                // lines are written to one view set per panel.
                mNeedTotalEPass =
                    if (
                        mPhoneConsultMainResponse?.data?.userCurrenrEpassQuantity!! < mPhoneConsultMainResponse?.data?.requiredEpassQuantity!!
                    ) {
                        mPhoneConsultMainResponse?.data?.requiredEpassQuantity!! -
                                mPhoneConsultMainResponse?.data?.userCurrenrEpassQuantity!!
                    } else {
                        mPhoneConsultMainResponse?.data?.requiredEpassQuantity!!
                    }

                // Loyalty point per e-pass
                if (
                    mPhoneConsultMainResponse?.data?.requiredLoyaltyPoint != null
                ) {
                    // Points per E-Pass
                    mBinding?.loylitPointPerEPassWalletTxt?.text =
                        "Points per E-Pass : ${mPhoneConsultMainResponse?.data?.requiredLoyaltyPoint}"
                    // Qty
                    mBinding?.loylityQtyTxt?.text = "Qty : $mNeedTotalEPass"
                    // Required Points
                    mBinding?.loylityRequiredPointsTxt?.text =
                        "Required Points : ${(mPhoneConsultMainResponse?.data?.requiredLoyaltyPoint!! * mNeedTotalEPass)}"

                    // Points per E-Pass
                    mBinding?.LoyltyPointperEPassTxt?.text =
                        "Points per E-Pass : ${mPhoneConsultMainResponse?.data?.requiredLoyaltyPoint}"
                    // Qty
                    mBinding?.LoyltyQtytxt?.text = "Qty : $mNeedTotalEPass"
                    // Required Points
                    mBinding?.LoyltyRequiredPaointsTxt?.text =
                        "Required Points : ${mPhoneConsultMainResponse?.data?.requiredLoyaltyPoint!! * mNeedTotalEPass}"
                }
            }

            // Loyalty Point Available
            if (
                mPhoneConsultMainResponse?.data?.availableLoyaltyPoint != null
            ) {
                // Available points are shown as they are in both panels, independent of the
                // quantity guard above.
                mBinding?.loylityAvilablePointwalletTxt?.text =
                    mPhoneConsultMainResponse?.data?.availableLoyaltyPoint.toString()

                mBinding?.LoyltyAvilablePointTxt?.text =
                    mPhoneConsultMainResponse?.data?.availableLoyaltyPoint.toString()
            }

            // Wallet Price per e-pass
            if (mPhoneConsultMainResponse?.data?.userCurrenrEpassQuantity != null && mPhoneConsultMainResponse?.data?.requiredEpassQuantity != null) {
                // Recomputes with the same rule and inputs, so the wallet lines show the same
                // quantity as the loyalty lines.
                mNeedTotalEPass =
                    if (
                        mPhoneConsultMainResponse?.data?.userCurrenrEpassQuantity!! < mPhoneConsultMainResponse?.data?.requiredEpassQuantity!!
                    ) {
                        mPhoneConsultMainResponse?.data?.requiredEpassQuantity!! -
                                mPhoneConsultMainResponse?.data?.userCurrenrEpassQuantity!!
                    } else {
                        mPhoneConsultMainResponse?.data?.requiredEpassQuantity!!
                    }

                // Price lines start with AppConstants.CURRENCY_SYMBOL; required balance is
                // passPrice times the needed count, so a price of 50 with 3 passes shows the
                // symbol followed by the product of 50 and 3.
                if (
                    mPhoneConsultMainResponse?.data?.passPrice != null
                ) {
                    // Price per E - Pass
                    mBinding?.walletEpassPriceTxt?.text =
                        "Price per E-Pass : ${AppConstants.CURRENCY_SYMBOL}${mPhoneConsultMainResponse?.data?.passPrice}"
                    // Qty
                    mBinding?.walletQty?.text = "Qty : $mNeedTotalEPass"
                    // Required Balance
                    mBinding?.walletRequiredPointsTxt?.text =
                        "Required Balance : ${AppConstants.CURRENCY_SYMBOL}${mPhoneConsultMainResponse?.data?.passPrice!! * mNeedTotalEPass}"
                    // price per e-pass
                    mBinding?.loylityEPassPriceWalletTxt?.text =
                        "Price per E-Pass : ${AppConstants.CURRENCY_SYMBOL}${mPhoneConsultMainResponse?.data?.passPrice}"
                    // Qty
                    mBinding?.loylityQtyWalletTxt?.text = "Qty : $mNeedTotalEPass"
                    // Required Balance
                    mBinding?.loylityRequiredblncTxt?.text =
                        "Required Balance : ${AppConstants.CURRENCY_SYMBOL}${mPhoneConsultMainResponse?.data?.passPrice!! * mNeedTotalEPass}"
                }
            }

            // Wallet Amount Available

            if (
                mPhoneConsultMainResponse?.data?.estimate?.userWallet?.amount != null
            ) {
                // Available balance
                mBinding?.walletAvilableBalanceTxt?.text =
                    mPhoneConsultMainResponse?.data?.estimate?.userWallet?.amount.toString()

                // The wallet amount comes from the response's estimate and goes into both panels
                // as plain text.
                mBinding?.walletablaceTxt?.text =
                    mPhoneConsultMainResponse?.data?.estimate?.userWallet?.amount.toString()
            }

            // With either flag null, no pay button gets a listener; when both flags are false,
            // none of the three branches below runs, so again neither pay button does anything.
            if (
                mPhoneConsultMainResponse?.data?.isLoyaltyPayableAvailable != null &&
                mPhoneConsultMainResponse?.data?.isWalletPayableAvailable != null
            ) {

                if (
                    mPhoneConsultMainResponse?.data?.isLoyaltyPayableAvailable!! &&
                    !mPhoneConsultMainResponse?.data?.isWalletPayableAvailable!!
                ) {
                    // Loyalty only: the wallet text view is shown and the wallet button hidden, so
                    // only loyalty payment can be tapped.
                    mBinding?.walletPayTxt?.visibility = View.VISIBLE
                    mBinding?.imgBtnwallet?.visibility = View.GONE

                    // Reports the loyalty choice to the callback before logging; this listener
                    // does not dismiss the sheet.
                    mBinding?.imgBtnLoylity?.setOnClickListener(View.OnClickListener {
                        mExpressPayDialogInterfaceList!!.getlistclickdetails(
                            "paybyloyaltypoints",
                            mFrom
                        )

                        // The callback has already run, so a failure in analytics here is only
                        // recorded and does not undo the choice.
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle)

                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    })
                } else if (!mPhoneConsultMainResponse?.data?.isLoyaltyPayableAvailable!! &&
                    mPhoneConsultMainResponse?.data?.isWalletPayableAvailable!!
                ) {

                    // Wallet only: the loyalty layout is shown but its button is hidden, so only
                    // the wallet button responds.
                    mBinding?.Loyltylayout?.visibility = View.VISIBLE
                    mBinding?.imgBtnLoylity?.visibility = View.GONE

                    mBinding?.imgBtnwallet?.setOnClickListener(View.OnClickListener {
                        mExpressPayDialogInterfaceList!!.getlistclickdetails(
                            "paybywallet",
                            mFrom
                        )

                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle)

                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    })
                } else if (mPhoneConsultMainResponse?.data?.isLoyaltyPayableAvailable!! &&
                    mPhoneConsultMainResponse?.data?.isWalletPayableAvailable!!
                ) {

                    // Both available: hides the loyalty layout and the wallet text view, then
                    // wires both buttons with the same callbacks and events as the single-method
                    // branches.
                    mBinding?.Loyltylayout?.visibility = View.GONE
                    mBinding?.walletPayTxt?.visibility = View.GONE

                    mBinding?.imgBtnLoylity?.setOnClickListener(View.OnClickListener {
                        mExpressPayDialogInterfaceList!!.getlistclickdetails(
                            "paybyloyaltypoints",
                            mFrom
                        )
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle)

                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    })

                    mBinding?.imgBtnwallet?.setOnClickListener(View.OnClickListener {
                        mExpressPayDialogInterfaceList!!.getlistclickdetails(
                            "paybywallet",
                            mFrom
                        )

                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle)

                        } catch (e: java.lang.Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    })
                }
            }
        }
        // Logs the sheet-opened event on every initView call, after the binding block, even when
        // the response is null.
        try {
            val bundle = Bundle()
            mFirebaseAnalytics.logEvent("Express_LandW_Dialog", bundle)

        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    override fun onClick(view: View?) {
        // Does nothing once the sheet is detached from its activity; only the cross button is
        // handled, and dismissAllowingStateLoss lets it close even after state has been saved.
        if (activity != null) {
            when (view?.id) {
                R.id.imgCross -> {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet re-created by the system has lost the values it was built with and only closes.
        if (!::mExpressPayDialogInterfaceList.isInitialized) { dismissAllowingStateLoss(); return }
        // The style has to be set here, before the dialog is created, for the NormalBottomSheet
        // theme to apply.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.NormalBottomSheet
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the dialog attaches the returned root itself.
        mBinding = EPassPaymentOptionBinding.inflate(inflater, container, false)

        // Runs each time the view is created, so texts and listeners are rebuilt against the fresh
        // binding.
        initView()

        return mBinding?.root
    }
}
