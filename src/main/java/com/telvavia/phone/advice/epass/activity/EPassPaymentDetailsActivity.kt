/*
 * Shows the price breakdown for buying E-Passes, lets the user apply or remove a coupon, and then
 * starts payment through the HyperServices SDK or hands off to the RechargeWallet screen. onCreate
 * reads the intent extras in initView, which works out how many passes must be bought and then
 * calls callDetailApi. That call asks the view model for pack pricing through one of two
 * endpoints, chosen by mClassName. The observers fill the price views, store epassResponse, and
 * chain further requests for the SDK payload and wallet data; the payload answer initiates the
 * SDK. A proceed click checks the user's completeness, requests a transaction, and that answer
 * drives jusPaySdkInit. The observers and click handlers share mPackID, needToPurchaseEPass,
 * mDiscountCode, mTotalPayableAmount and isCouponApplied, and proceed does nothing until a pricing
 * response has set epassResponse.
 */
package com.telvavia.phone.advice.epass.activity

import app.instance.NotificationActionHandler
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.EPassPaymentDetailsBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.multiQueueEPassPack.MQExpressPackData
import com.telvavia.phone.advice.dialoginterface.EmailDialog
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPayInterface
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPayJoinQuedialog
import com.telvavia.phone.advice.javaclass.RechargeWallet
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayInitTranResult
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompletenessV4
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import crashreport.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import `in`.juspay.services.HyperServices
import app.listeners4.PatchDataListener
import messaging.FirebaseMessagingHolder
import org.json.JSONObject
import app.preferences.AppPreferences
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale

/**
 * Hilt injects the view model factory, so the viewModels() delegate below resolves only after
 * super.onCreate has run.
 */
@AndroidEntryPoint
class EPassPaymentDetailsActivity : Hilt_EPassPaymentDetailsActivity(), ExpressPayInterface, PatchDataListener,
    View.OnClickListener, TextWatcher {
    /**
     * Holds every request this screen makes; each result reaches the screen only through the
     * LiveData observers registered in observer().
     */
    val mEPassViewModels: EPassViewModels by viewModels()
    /**
     * Created lazily on first use and bound to this activity; initiate runs in the payload
     * observer, process in jusPaySdkInit, and onBackPressed defers to it.
     */
    private val mHyperServices: HyperServices by lazy { HyperServices(this) }
    /**
     * Trimmed coupon code taken from a successful virtual order response; updateViewOnCrossCoupon
     * resets it to null, and jusPayTransApiCall sends whatever it holds, so null means no
     * discount.
     */
    private var mDiscountCode: String? = null
    private var userHaveEPassCount = 0
    private var totalEPassNeed = 0
    /**
     * Becomes true only when a virtual order succeeds, and any edit to the coupon field resets it
     * in afterTextChanged; it decides whether the wallet screen receives the discounted amount and
     * the code.
     */
    private var isCouponApplied = false
    lateinit var mBinding: EPassPaymentDetailsBinding
    /**
     * When non-empty, the order summary is marked Error and the code is forwarded to
     * OrderDetailActivity; otherwise the status is Success.
     */
    var mErrorCode: String? = ""
    private var isMarketingRepeatUser = false
    /**
     * Set by either pricing observer; until then onClick ignores proceed, because the wallet path
     * reads currency, amount and pack id from it.
     */
    private lateinit var epassResponse: MQExpressPackData
    /**
     * Taken from the transaction result in jusPaySdkInit and copied into the order summary.
     */
    var mOrderId: String = ""
    /**
     * The value Expressdialog, matched case-insensitively, switches pricing to the multi-queue
     * pack endpoint, and the pack id then comes from that response instead of the extras.
     */
    var mClassName: String = ""
    /**
     * True when the passes the user already holds count toward the total, which lowers
     * needToPurchaseEPass; it also shows the used-passes card in setPackData.
     */
    private var EPASSUSEDLAYOUT = false
    /**
     * When set and the user holds passes, setPackData shows the checkbox that toggles
     * EPASSUSEDLAYOUT.
     */
    private var checkForUpgradeCheckView = false
    /**
     * Read from the extras and returned unchanged in the result intent by getpayedsucess.
     */
    private var upgradeEPass = false
    /**
     * Filled by the wallet response and replaced by the user patch response; when null,
     * checkUserCompleteness shows the details dialog with every field marked incomplete.
     */
    private var mUserCompleteness: UserCompletenessV4? = null
    /**
     * Built once on first need and reused, so the flags passed to the constructor reflect the
     * completeness known at that moment.
     */
    private var mUserCompletenessEmailAndNameDialog: EmailDialog? = null
    var isProceedToPayClick = false
    /**
     * Quantity sent to every pricing, coupon and order request: with 5 passes required and 2 held,
     * it is 3 when EPASSUSEDLAYOUT is true and 5 otherwise.
     */
    private var needToPurchaseEPass: Int = 0
    /**
     * Controls the required-passes text and the whole used-passes section in setPackData.
     */
    private var ISREQUIREDEPASS: Boolean = false
    private lateinit var mFuid: String
    /**
     * ANDROID_ID read in initView and sent with the wallet data request.
     */
    private lateinit var mDeviceId: String
    /**
     * Email from the details dialog, saved to preferences only after the patch response confirms
     * the email is complete.
     */
    private lateinit var mEmail: String
    private lateinit var clevertapHelper: NotificationActionHandler

    /**
     * Dismissed in getpayedsucess if it is showing when payment success is reported.
     */
    var mExpressPayJoinQueueDialog: ExpressPayJoinQuedialog? = null
    private var mPackName: String? = ""
    private var mCurrency: String? = null
    private var mPackID: Int = 0
    /**
     * Payable total from the latest pricing or coupon response; it goes to OrderDetailActivity
     * and, with a coupon applied, to the wallet screen.
     */
    private var mTotalPayableAmount: Double? = 0.0
    private var mAmount: Double? = 0.0
    private var mGstTax: Double? = 0.0
    /**
     * Loyalty points from the pricing response, passed to the order summary as a string.
     */
    private var mLoyaltyPoint: Int = 0
    /**
     * checkUserCompleteness starts the transaction only when this is true; otherwise it only shows
     * a progress dialog.
     */
    var isJustPayInitSuccess = false
    val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }

    /**
     * Formats amounts with at most two fraction digits and no trailing zeros: 123.456 becomes
     * "123.46" and 100.0 becomes "100".
     */
    private val mDateFormat = DecimalFormat("###.##")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, which reads and writes its views.
        mBinding = EPassPaymentDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        clevertapHelper = NotificationActionHandler(this)
        initView()
        // Observers are registered after initView has already sent the first request; LiveData
        // still delivers the latest value once the activity is started, so that response is not
        // lost.
        observer()
    }

    /**
     * Sends a pricing request for the current needToPurchaseEPass, and is used both at start and
     * after coupon removal to restore undiscounted prices.
     */
    private fun callDetailApi() {
        if (AdviceUtils.isNetworkConnected) {
            // An Expressdialog caller gets multi-queue pricing, whose observer also supplies the
            // pack id and name; other callers price the pack id from the extras with the country
            // code, using an empty string when none is stored.
            if (mClassName.equals("Expressdialog", true)) {
                getMQUserExpressQueuePackData(needToPurchaseEPass)
            } else {
                mEPassViewModels.getEPassPaymentDetailsResponse(
                    mPackID,
                    needToPurchaseEPass,
                    AppPreferences.getCountryShortName(this@EPassPaymentDetailsActivity).orEmpty()
                )

            }
        } else {
            // With no connection no request is made, so prices stay blank and proceed stays inert.
            AppUtils.showToast(this@EPassPaymentDetailsActivity, getString(R.string.no_internet2))
        }
    }

    /**
     * Gatekeeper for payment: it proceeds only when name and email are both marked complete;
     * otherwise it shows the details dialog, whose submission arrives through
     * setUserInterFacePatchData and comes back here via the patch observer.
     */
    internal fun checkUserCompleteness() {
        if (mUserCompleteness != null) {
            if (mUserCompleteness!!.emailAddress == true && mUserCompleteness!!.name == true) {
                isProceedToPayClick = true
                try {
                    mFirebaseAnalytics.a(Bundle(), "Epass_AddtoCart")
                } catch (e: Exception) {
                    SharedHelpers.recordException(e)
                }
                // When ready, the progress dialog is hidden and the transaction request is sent;
                // its answer reaches jusPaySdkInit through the transaction observer.
                if (isJustPayInitSuccess) {
                    AppUtils.hideProgressDialog(this)
                    jusPayTransApiCall()
                } else
                    AppUtils.showProgressDialog(this)
            } else {
                AppUtils.hideProgressDialog(this)
                // Gender completeness is also passed in, so the dialog can decide which fields to
                // ask for.
                if (mUserCompletenessEmailAndNameDialog == null) {
                    mUserCompletenessEmailAndNameDialog = EmailDialog(
                        this,
                        this, mUserCompleteness?.name == true, mUserCompleteness?.emailAddress == true,
                        mUserCompleteness?.gender == true
                    )
                }
                mUserCompletenessEmailAndNameDialog?.show()
                try {
                    mFirebaseAnalytics.a(Bundle(), "Epass_UserCompletenessDialog")
                } catch (e: Exception) {
                    SharedHelpers.recordException(e)
                }
            }
        } else {
            // No completeness data yet, for example before the wallet response arrives, so every
            // field is treated as missing.
            AppUtils.hideProgressDialog(this)
            if (mUserCompletenessEmailAndNameDialog == null) {
                mUserCompletenessEmailAndNameDialog = EmailDialog(
                    this,
                    this,
                    false,
                    false,
                    false
                )
            }
            mUserCompletenessEmailAndNameDialog?.show()
        }
    }

    /**
     * Requests multi-queue pack pricing for the given quantity; the answer arrives in the
     * mQEPassPackResponse observer.
     */
    private fun getMQUserExpressQueuePackData(ePassQuantity: Int) {
        // Falls back to EN when no language id is stored or it is empty.
        val language: String = if (AppPreferences.getSelectedLanguageId(this) != null && AppPreferences.getSelectedLanguageId(this)!!.isNotEmpty())
            AppPreferences.getSelectedLanguageId(this)!!
        else
            "EN"

        mEPassViewModels.getMQUserExpressQueuePackData(
            AdviceUtils.getBearerToken(this),
            language,
            ePassQuantity
        )
    }

    /**
     * Uses the coupon field's window token, so the keyboard is hidden only while that field's
     * window is attached.
     */
    private fun hideSoftWindowKeyboard() {
        val inputManager = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            mBinding.etCouponCode.windowToken,
            0
        )
    }

    /**
     * Sets up the toolbar, reads the purchase parameters from the extras, then draws the pass
     * section and sends the first pricing request, in that order, because both depend on the
     * extras.
     */
    @SuppressLint("SetTextI18n", "HardwareIds")
    private fun initView() {
        mDeviceId = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        val toolbar = mBinding.toolbarLayout
        toolbar.ivToolbarIcon.visibility = View.GONE
        toolbar.tvToolbarSubtitle.visibility = View.GONE
        toolbar.rlToolbarAction.visibility = View.GONE
        setSupportActionBar(toolbar.toolbar)
        val titleValue = resources.getString(R.string.total_payment_detail)
        toolbar.tvToolbarTitle.text = titleValue
        // The home arrow is routed through onOptionsItemSelected, and the toolbar layout shows its
        // own title, so the default title is turned off.
        supportActionBar?.let {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        val binding = mBinding
        // Without extras every count stays 0, so needToPurchaseEPass is 0 and mClassName stays
        // empty.
        intent.extras?.let {
            totalEPassNeed = it.getInt("Total_EPass_Need")
            userHaveEPassCount = it.getInt("User_Have_EPass_Count")
            // A missing class extra becomes the string "null", which does not match Expressdialog,
            // so the standard pricing path is used.
            mClassName = intent.getStringExtra("class").toString()
            upgradeEPass = intent.getBooleanExtra("upgradeEPass", false)

            if (!mClassName.equals(
                    "Expressdialog",
                    true
                )
            ) {
                mPackID = it.getInt("EPass_Recharge_PackId")
                mPackName = it.getString("EPass_Pack_Name")
            }

            ISREQUIREDEPASS = intent.getBooleanExtra("IS_REQUIRED_E_PASS", false)
            EPASSUSEDLAYOUT = intent.getBooleanExtra("E_PASS_USED_LAYOUT", false)
            checkForUpgradeCheckView =
                intent.getBooleanExtra("Check_Upgrade_Check_View", false)
            // Initial quantity, for example with 4 required and 1 held it is 3 when the
            // used-passes flag is set and 4 otherwise; setPackData may set the flag and recompute
            // this value.
            needToPurchaseEPass =
                if (EPASSUSEDLAYOUT) totalEPassNeed - userHaveEPassCount else totalEPassNeed
        }
        // The token fetch below runs only when a stored id was found, because mFuid is initialized
        // only in that case.
        if (AppPreferences.getFuId(this) != null) {
            mFuid = AppPreferences.getFuId(this)!!
        }
        if (this::mFuid.isInitialized) {
            FirebaseMessagingHolder.getInstance()
                .getToken()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A successful fetch replaces the stored id, both in memory and in
                        // preferences.
                        mFuid = task.result
                        AppPreferences.setFuId(this, mFuid)
                    }
                }
        }

        // Passing false lets setPackData check the use-passes box by default the first time; the
        // multi-queue observer passes true so the box is not reset.
        setPackData(false)
        callDetailApi()
        binding.btProceedToPay.setOnClickListener(this)
        binding.btApply.setOnClickListener(this)
        binding.btRemoveTxt.setOnClickListener(this)
        // The activity is its own watcher, so every edit reaches afterTextChanged and clears
        // isCouponApplied.
        binding.etCouponCode.addTextChangedListener(this)
    }

    /**
     * Builds the two-level process payload the SDK expects: order fields in an inner object,
     * wrapped with requestId, service and betaAssets. It then starts payment and shows the
     * processing overlay.
     */
    private fun jusPaySdkInit(transData: JusPayInitTranResult) {
        try {
            val innerPayload = JSONObject()
            innerPayload.put("amount", transData.amount.value)
            innerPayload.put("action", transData.action)
            innerPayload.put("environment", transData.environment)
            innerPayload.put("orderDetails", transData.orderDetails)
            innerPayload.put("customerId", transData.customerId)
            innerPayload.put("customerMobile", transData.mobileNumber)
            innerPayload.put("customerEmail", transData.emailAddress)
            innerPayload.put("clientId", transData.clientId)
            innerPayload.put("merchantKeyId", transData.merchantKeyId)
            innerPayload.put("orderId", transData.orderId)
            // Kept so the order summary built later carries the same order id that was sent to the
            // SDK.
            mOrderId = transData.orderId
            innerPayload.put("merchantId", transData.merchantId)
            innerPayload.put("signature", transData.signature)
            val initiatePayload = JSONObject()
            initiatePayload.put("requestId", transData.requestId)
            initiatePayload.put("service", transData.jusPayService)
            initiatePayload.put("betaAssets", transData.betaAssets)
            initiatePayload.put("payload", innerPayload)
            mHyperServices.process(initiatePayload)
            // The overlay is shown only after process is called, so a JSON error stops before it
            // appears.
            mBinding.rlPaymentProcessing.visibility = View.VISIBLE
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Requests a payment transaction for the current pack, coupon and quantity; the answer is
     * handled by the mJusPayTranMainDataResponse observer.
     */
    private fun jusPayTransApiCall() {
        if (AdviceUtils.isNetworkConnected) {
            // mDiscountCode is null unless a coupon was applied, so an unapplied code typed in the
            // field is not sent.
            val requestDto = CreateUserRechargeOrder(
                mPackID,
                mDiscountCode,
                needToPurchaseEPass,
                AdviceUtils.rechargeOrderFlag
            )

            val jusPayTranRequest =
                JusPayTranMainRequest(requestDto)

            mEPassViewModels.getExpressPayInitTran(jusPayTranRequest)
        } else {
            Toast.makeText(
                this@EPassPaymentDetailsActivity,
                resources.getString(R.string.external_stroage),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observer() {

        // Standard pricing result: fills the breakdown, stores the pack as epassResponse, then
        // asks for the SDK payload and the wallet data.
        mEPassViewModels.mEPassPaymentDetailsResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this)
                    val mBinding = mBinding
                    val epassPack = it.data?.data

                    epassPack?.let { epassPack ->
                        mLoyaltyPoint = epassPack.loyaltyPoint
                        // Pack price shows the discounted per-pack amount, while the recharge
                        // amount row below shows the full amount value.
                        mBinding.tvPackPrice.text = String.format(
                            "%s %s",
                            epassPack.amount?.currencySign,
                            mDateFormat.format(epassPack.packDiscountedAmount)
                        )
                        // Setting this is what lets proceed respond in onClick.
                        epassResponse = it.data!!.data
                        mBinding.tvEPassCount.text = needToPurchaseEPass.toString()
                        mAmount = epassPack.amount?.value
                        mBinding.tvRechargeAmount.text = String.format(
                            "%s %s",
                            epassPack.amount?.currencySign,
                            mDateFormat.format(mAmount)
                        )
                        // Only users whose stored country is IN see the tax rows; for every other
                        // country both views are hidden.
                        if (AppPreferences.getCountryShortName(this@EPassPaymentDetailsActivity).equals("IN", ignoreCase = true)) {
                            mGstTax = epassPack.serviceTaxPercentage?.value
                            mCurrency = epassPack.serviceTaxAmount?.currencySign
                            // The doubled percent sign prints a literal percent: a tax value of
                            // 18.0 renders as the label text followed by (18%).
                            mBinding.tvTaxLabel.text = String.format(
                                resources.getString(R.string.SGST_TAX_GST) + " (%s%%)",
                                mDateFormat.format(epassPack.serviceTaxPercentage?.value)
                            )
                            // Unlike the other amounts, the tax value is shown as the raw number
                            // without mDateFormat.
                            mBinding.tvTaxAmount.text = String.format(
                                "%s %s",
                                epassPack.serviceTaxAmount?.currencySign,
                                epassPack.serviceTaxAmount?.value
                            )
                        } else {
                            mBinding.tvTaxLabel.visibility = View.GONE
                            mBinding.tvTaxAmount.visibility = View.GONE
                        }
                        mTotalPayableAmount = epassPack.paybleAmount?.value
                        mBinding.tvTotalPayableAmount.text = String.format(
                            "%s %s",
                            epassPack.paybleAmount?.currencySign,
                            mDateFormat.format(mTotalPayableAmount)
                        )
                        // Fresh pricing means no coupon, so the applied-coupon card is hidden;
                        // coupon removal relies on this when it calls callDetailApi.
                        mBinding.cvCouponApplied.visibility = View.GONE

                        // Payload retrieval initiates the SDK ahead of any payment, and the wallet
                        // request is skipped when no country is stored.
                        mEPassViewModels.getJusPayload()
                        val country: String? = AppPreferences.getCountryShortName(this@EPassPaymentDetailsActivity)
                        if (country != null) {
                            mEPassViewModels.getUserWalletPacketData(
                                country.uppercase(Locale.getDefault()),
                                AdviceUtils.getBearerToken(this@EPassPaymentDetailsActivity),
                                mDeviceId
                            )
                        }
                    }

                }

                is ApiState.Loading -> AppUtils.showProgressDialog(this@EPassPaymentDetailsActivity)
                is ApiState.Error -> {
                    AppUtils.hideProgressDialog(this@EPassPaymentDetailsActivity)
                }
            }
        }

        // Builds the data for OrderDetailActivity by copying the amounts exactly as displayed and
        // adding order id, pack name, loyalty points and status, then opens that screen.
        mEPassViewModels.mOrderSummaryV2MainResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {
                is ApiState.Success -> {
                    it.data?.data?.let {
                        it.setRechargeAmountStr(mBinding.tvRechargeAmount.text.toString())
                        it.setServiceTaxPercentageStr(mBinding.tvTaxLabel.text.toString())
                        it.setServiceTaxAmountStr(mBinding.tvTaxAmount.text.toString())
                        it.setTotalAmountStr(mBinding.tvTotalPayableAmount.text.toString())
                        if (!mErrorCode.isNullOrEmpty())
                            it.setTransactionStatus("Error")
                        else
                            it.setTransactionStatus("Success")
                        it.setUserRechargePackName(mPackName)
                        it.setOrderId(mOrderId)
                        it.setLoyaltyPoint(mLoyaltyPoint.toString())
                        val intent = Intent(this, OrderDetailActivity::class.java)
                        // The error code extra is only added when one exists, matching the Error
                        // status set above.
                        if (!mErrorCode.isNullOrEmpty())
                            intent.putExtra("ErrorCode", mErrorCode)
                        intent.putExtra("RechargePackId", mPackID)
                        intent.putExtra("OrderDetail", it)
                        intent.putExtra("quantity", needToPurchaseEPass)
                        intent.putExtra("EPassDirection", true)
                        intent.putExtra("PayAbleAmount", mTotalPayableAmount)
                        intent.putExtra("isMktRepeat", isMarketingRepeatUser)
                        startActivity(intent)
                    }

                }

                is ApiState.Loading -> {}
                is ApiState.Error -> {}
            }

        }

        // Initiates the SDK with the signed payload so that a later process call in jusPaySdkInit
        // can run; callbacks go to PaymentCallbackAdapter wrapping this activity.
        mEPassViewModels.mJusPayloadMainDataResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {
                is ApiState.Success -> {
                    it.data?.data?.let {
                        val innerPayload = JSONObject()
                        val initiatePayload = JSONObject()
                        try {
                            initiatePayload.put("requestId", it.requestId)
                            initiatePayload.put("betaAssets", it.betaAssets)
                            initiatePayload.put("service", it.jusPayService)

                            innerPayload.put("action", it.action)
                            innerPayload.put(
                                "signaturePayload",
                                it.signaturePayload
                            )
                            innerPayload.put("merchantKeyId", it.merchantKeyId)
                            innerPayload.put("signature", it.signature)
                            innerPayload.put("merchantId", it.merchantId)
                            innerPayload.put("clientId", it.clientId)
                            innerPayload.put("environment", it.environment)
                            initiatePayload.put("payload", innerPayload)
                            mHyperServices.initiate(
                                initiatePayload,
                                PaymentCallbackAdapter(this)
                            )
                        } catch (e: Exception) {
                        }
                    }
                }

                is ApiState.Loading -> {
                }

                is ApiState.Error -> {
                    AppUtils.showToast(this, it.message.toString())
                }
            }
        }

        // A transaction result with a non-null init result starts payment; a null result does
        // nothing.
        mEPassViewModels.mJusPayTranMainDataResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {
                is ApiState.Success -> {
                    it.data?.data?.let { jusPayTranInitData ->
                        if (jusPayTranInitData.jusPayInitTranResult != null)
                            jusPayTranInitData.jusPayInitTranResult?.let { result -> jusPaySdkInit(result) }
                    }
                }

                is ApiState.Loading -> {
                }

                is ApiState.Error -> {
                    AppUtils.showToast(this, it.message.toString())
                }
            }
        }

        // Result of submitting the details dialog: it stores the new completeness and runs
        // checkUserCompleteness again, which either proceeds or shows the dialog once more.
        mEPassViewModels.mUserPatchMainDataNewResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this)
                    it.data?.data?.let { userPatchData ->
                        if (userPatchData?.userCompleteness != null) {
                            mUserCompleteness = userPatchData.userCompleteness
                            // The email is saved only when one was entered and the server reports
                            // the email as complete.
                            if (this::mEmail.isInitialized && mEmail.isNotEmpty() && userPatchData.userCompleteness.emailAddress) {
                                AppPreferences.setEmail(this, mEmail)
                            }
                            checkUserCompleteness()
                        }
                    }
                }

                is ApiState.Loading -> AppUtils.showProgressDialog(this)
                is ApiState.Error -> {
                    AppUtils.hideProgressDialog(this)
                    AppUtils.showToast(this, it.message.toString())
                }

            }
        }

        // Coupon accepted: it locks the field in green, swaps Apply for Remove, and replaces the
        // breakdown with the discounted figures. Every update is inside the discount-code check,
        // so a response without a code changes nothing on screen but still sets isCouponApplied.
        mEPassViewModels.mVirtualOrderMainResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {
                is ApiState.Success -> {
                    AppUtils.hideProgressDialog(this)
                    val data = it.data?.data
                    data?.let { virtualOrderData ->
                        isCouponApplied = true
                        mBinding.apply {
                            virtualOrderData.userRechargeDiscountCode?.let { couponCode ->
                                virtualOrderData.userRechargeDiscountCode.let {
                                    mDiscountCode = it.trim()
                                }
                                etCouponCode.setTextColor(ContextCompat.getColor(this@EPassPaymentDetailsActivity, R.color.UIGreenColor540))
                                etCouponCode.isFocusable = false
                                etCouponCode.isFocusableInTouchMode = false
                                btApply.visibility = View.GONE
                                btRemoveTxt.visibility = View.VISIBLE
                                virtualOrderData.negativeDiscountAmount?.let {
                                    tvDiscountLabel.visibility = View.VISIBLE
                                    tvDiscountAmount.visibility = View.VISIBLE
                                    // Shown as a deduction: a discount value of 50.0 renders as "
                                    // - ", the currency sign, then "50".
                                    tvDiscountAmount.text =
                                        " - " + virtualOrderData.negativeDiscountAmount.currencySign + " " + mDateFormat.format(
                                            virtualOrderData.negativeDiscountAmount.value
                                        )
                                }
                                virtualOrderData.packAmount?.let {
                                    tvRechargeAmount.text =
                                        String.format(
                                            "%s %s",
                                            virtualOrderData.packAmount.currencySign,
                                            mDateFormat.format(virtualOrderData.packAmount.value)
                                        )
                                }
                                if (AppPreferences.getCountryShortName(this@EPassPaymentDetailsActivity).equals(
                                        "IN",
                                        ignoreCase = true
                                    )
                                ) {
                                    virtualOrderData.serviceTaxPercentage?.let { serviceTax ->
                                        tvTaxLabel.text = String.format(
                                            resources.getString(R.string.SGST_TAX_GST) + " (%s%%)",
                                            mDateFormat.format(serviceTax)
                                        )
                                        tvTaxAmount.text = String.format(
                                            "%s %s",
                                            virtualOrderData.serviceTaxAmount.currencySign,
                                            virtualOrderData.serviceTaxAmount.value
                                        )
                                    }
                                } else {
                                    tvTaxLabel.visibility = View.GONE
                                    tvTaxAmount.visibility = View.GONE
                                }
                                // Replaces the payable total, so the order detail and wallet
                                // screens receive the discounted amount.
                                virtualOrderData.paybleAmount?.let { payableAmount ->
                                    mTotalPayableAmount = payableAmount.value
                                    tvTotalPayableAmount.text = String.format(
                                        "%s %s",
                                        payableAmount.currencySign,
                                        mDateFormat.format(payableAmount.value)
                                    )
                                }
                                cvCouponApplied.visibility = View.VISIBLE
                            }

                        }
                    }

                }

                is ApiState.Loading -> AppUtils.showProgressDialog(this@EPassPaymentDetailsActivity)
                is ApiState.Error -> {
                    AppUtils.hideProgressDialog(this@EPassPaymentDetailsActivity)
                    AppUtils.showToast(this, "Invalid Coupon code")
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Epass_CouponApplyFail")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
        }

        // Wallet data supplies the marketing repeat flag sent to OrderDetailActivity and an
        // initial completeness; a later patch response overrides that completeness.
        mEPassViewModels.mUserWalletPacketResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {

                is ApiState.Success -> {
                    val data = it.data?.data

                    data?.let { wallet ->
                        isMarketingRepeatUser = wallet.isMktRepeatUser == true
                        mUserCompleteness = wallet.userCompleteness
                    }
                }

                is ApiState.Loading -> {}
                is ApiState.Error -> {
                    AppUtils.showToast(this, it.message.toString())
                }
            }
        }

        // Multi-queue pricing result: the same breakdown as standard pricing, but the pack id and
        // name come from this response, so later coupon and transaction requests use them.
        mEPassViewModels.mQEPassPackResponse.observe(this@EPassPaymentDetailsActivity) {
            when (it) {

                is ApiState.Success -> {
                    val oPassPack = it.data?.data

                    oPassPack?.let { mqePassPack ->
                        mPackName = mqePassPack.name
                        mPackID = mqePassPack.userRechargePackId
                        val mBinding = mBinding
                        mLoyaltyPoint = mqePassPack.loyaltyPoint
                        mBinding.tvPackPrice.text = String.format(
                            "%s %s",
                            mqePassPack.amount?.currencySign,
                            mDateFormat.format(mqePassPack.packDiscountedAmount)
                        )
                        epassResponse = mqePassPack
                        mBinding.tvEPassCount.text = needToPurchaseEPass.toString()
                        mAmount = mqePassPack.amount?.value
                        mBinding.tvRechargeAmount.text = String.format(
                            "%s %s",
                            mqePassPack.amount?.currencySign,
                            mDateFormat.format(mAmount)
                        )
                        if (AppPreferences.getCountryShortName(this@EPassPaymentDetailsActivity).equals(
                                "IN",
                                ignoreCase = true
                            )
                        ) {
                            mGstTax = mqePassPack.serviceTaxPercentage?.value
                            mCurrency = mqePassPack.serviceTaxAmount?.currencySign
                            // The label format here puts a space after the opening parenthesis,
                            // unlike the standard pricing label.
                            mBinding.tvTaxLabel.text = String.format(
                                resources.getString(R.string.SGST_TAX_GST) + " ( %s%%)",
                                mDateFormat.format(mqePassPack.serviceTaxPercentage?.value)
                            )
                            mBinding.tvTaxAmount.text = String.format(
                                "%s %s",
                                mqePassPack.serviceTaxAmount?.currencySign,
                                mqePassPack.serviceTaxAmount?.value
                            )
                        } else {
                            mBinding.tvTaxLabel.visibility = View.GONE
                            mBinding.tvTaxAmount.visibility = View.GONE
                        }
                        mTotalPayableAmount = mqePassPack.paybleAmount?.value
                        mBinding.tvTotalPayableAmount.text = String.format(
                            "%s %s",
                            mqePassPack.paybleAmount?.currencySign,
                            mDateFormat.format(mTotalPayableAmount)
                        )
                        mBinding.cvCouponApplied.visibility = View.GONE
                        // true keeps the current checkbox state and quantity, since this response
                        // may be the answer to a checkbox toggle.
                        setPackData(true)

                        mEPassViewModels.getJusPayload()
                        val country: String? = AppPreferences.getCountryShortName(this@EPassPaymentDetailsActivity)
                        if (country != null) {
                            mEPassViewModels.getUserWalletPacketData(
                                country.uppercase(Locale.getDefault()),
                                AdviceUtils.getBearerToken(this@EPassPaymentDetailsActivity),
                                mDeviceId
                            )
                        }
                    }

                }

                is ApiState.Loading -> {}
                is ApiState.Error -> {
                    AppUtils.showToast(this, it.message.toString())
                }
            }
        }

    }

    /**
     * Draws the required-passes section; on the first call (isFromApi false) it can also pre-check
     * the use-passes box and recompute needToPurchaseEPass.
     */
    private fun setPackData(isFromApi: Boolean) {
        mBinding.apply {
            if (ISREQUIREDEPASS) {
                tvTotalEPassRequired.visibility = View.VISIBLE
                tvTotalEPassRequired.text = "Total E-Pass Required : $totalEPassNeed"
                // The checkbox appears only when the caller asked for it and the user holds at
                // least one pass; with none, the used-passes flag is forced off.
                if (checkForUpgradeCheckView) {
                    if (userHaveEPassCount > 0) {
                        llUseEPass.visibility = View.VISIBLE
                        tvUseAvailableEPass.text = "Use available $userHaveEPassCount E-Pass"

                        // When the user uses the available E-Passes
                        if (!isFromApi) {
                            EPASSUSEDLAYOUT = true
                            cbUseEPass.isChecked = true
                            // The flag was just set to true, so this always subtracts held passes,
                            // for example 6 required minus 2 held gives 4.
                            needToPurchaseEPass =
                                if (EPASSUSEDLAYOUT) totalEPassNeed - userHaveEPassCount else totalEPassNeed
                        }
                        // Toggling changes the quantity, which changes the price, so any applied
                        // coupon is cleared and pricing is refetched through the multi-queue
                        // endpoint for every caller: with 6 required and 2 held, checked asks for
                        // 4 and unchecked for 6.
                        cbUseEPass.setOnCheckedChangeListener { _, isChecked ->
                            EPASSUSEDLAYOUT = isChecked
                            updateViewOnCrossCoupon()
                            if (EPASSUSEDLAYOUT) {
                                needToPurchaseEPass = totalEPassNeed - userHaveEPassCount
                            } else {
                                needToPurchaseEPass = totalEPassNeed
                            }
                            getMQUserExpressQueuePackData(needToPurchaseEPass)
                        }
                    } else {
                        EPASSUSEDLAYOUT = false
                        llUseEPass.visibility = View.GONE
                    }
                }
                // This card reflects the flag after the checks above, so it is hidden whenever the
                // user holds no passes.
                if (EPASSUSEDLAYOUT) {
                    cvEPassUsed.visibility = View.VISIBLE
                    tvEPassUsedInfo.text =
                        "$userHaveEPassCount  Active E-passes from your account will be used"
                } else {
                    cvEPassUsed.visibility = View.GONE
                }
            } else {
                tvTotalEPassRequired.visibility = View.GONE
                cvEPassUsed.visibility = View.GONE
            }
        }
    }

    /**
     * Returns the coupon field to its editable state and forgets the code; the setText call also
     * fires afterTextChanged, which clears isCouponApplied and turns the Apply button red.
     */
    private fun updateViewOnCrossCoupon() {
        mBinding.apply {
            etCouponCode.isFocusable = true
            mDiscountCode = null
            etCouponCode.isFocusableInTouchMode = true
            etCouponCode.setText("")
            etCouponCode.setTextColor(ContextCompat.getColor(this@EPassPaymentDetailsActivity, R.color.black))
            btApply.visibility = View.VISIBLE
            btRemoveTxt.visibility = View.GONE
            tvDiscountLabel.visibility = View.GONE
            tvDiscountAmount.visibility = View.GONE
        }
    }

    /**
     * PatchDataListener callback from the details dialog: with isData true and a connection it
     * remembers the email and sends the patch, whose answer reaches the
     * mUserPatchMainDataNewResponse observer.
     */
    override fun setUserInterFacePatchData(
        isData: Boolean,
        name: String?,
        email: String?,
        gender: String?
    ) {
        if (isData) {
            if (AdviceUtils.isNetworkConnected) {
                if (email != null) mEmail = email
                mEPassViewModels.userPatchDetail(
                    name, email, gender, null, false, null
                )
            } else {
                AppUtils.showToast(
                    this@EPassPaymentDetailsActivity,
                    resources.getString(R.string.external_stroage)
                )
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Any edit, including the programmatic clear in updateViewOnCrossCoupon, marks the coupon as
     * no longer applied; an empty field turns Apply red and any text turns it yellow.
     */
    override fun afterTextChanged(s: Editable?) {
        isCouponApplied = false
        if (s.toString().isEmpty()) {
            mBinding.btApply.setCardBackgroundColor(ContextCompat.getColor(this, R.color.UIRed200))
        } else {
            mBinding.btApply.setCardBackgroundColor(ContextCompat.getColor(this, R.color.UIYellow500))
        }
    }

    /**
     * Sends a ButtonClicked event with screen parameters for newScreenName or, when that is null,
     * for SCREEN_TYPE; extra attributes are merged first, so a ButtonName key among them is
     * overwritten.
     */
    fun buttonClickedEvent(
        buttonName: String,
        newScreenName: String? = null,
        attr: Map<String, Any?>? = null
    ) {
        val screenType = newScreenName ?: SCREEN_TYPE
        val param = clevertapHelper.createScreenParams(screenType)
        attr?.let {
            if (attr.isNotEmpty())
                param.putAll(it)
        }
        param["ButtonName"] = buttonName
        clevertapHelper.trackEvent("ButtonClicked", param)
    }

    /**
     * Declared after buttonClickedEvent but initialized with the instance, so it is set before any
     * click can call that method.
     */
    private val SCREEN_TYPE = "EpassPayment"

    /**
     * ExpressPayInterface callback for completed payment: closes the join-queue dialog if it is
     * showing and returns RESULT_OK with the upgradeEPass extra to the caller.
     */
    override fun getpayedsucess() {
        mExpressPayJoinQueueDialog?.let {
            if (mExpressPayJoinQueueDialog?.isShowing == true)
                mExpressPayJoinQueueDialog?.dismiss()
        }
        val intent = Intent()
        intent.putExtra("upgradeEPass", upgradeEPass)
        setResult(RESULT_OK, intent)
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The SDK gets the back press first; only when it reports it unhandled does the activity
        // go back, while any progress dialog is hidden either way.
        val isHandled = mHyperServices.onBackPressed()
        AppUtils.hideProgressDialog(this)
        if (!isHandled) {
            super.onBackPressed()
        }
    }

    /**
     * Handles the three buttons registered in initView: proceed, apply coupon and remove coupon.
     */
    override fun onClick(v: View?) {
        val mBinding = mBinding
        when (v?.id) {
            R.id.btProceedToPay -> {
                // Proceed is ignored until a pricing response has stored epassResponse.
                if (this::epassResponse.isInitialized) {
                    // Disabled at once and re-enabled 1500 ms later by the handler below, so a
                    // double tap cannot start two payments.
                    mBinding.btProceedToPay.isClickable = false;
                    hideSoftWindowKeyboard();
                    val params: MutableMap<String, Any?> = HashMap()
                    params["Currency"] = epassResponse.currency
                    params["Country"] = AppPreferences.getCountryShortName(baseContext)
                    buttonClickedEvent(mBinding.btProceedToPay.text.toString(), null, params)
                    // Outside India the wallet recharge screen is used unless JusPay is enabled
                    if (AdviceUtils.isJusPayEnabled || (AppPreferences.getCountryShortName(baseContext) != null && AppPreferences.getCountryShortName(baseContext).equals(
                            "IN",
                            true
                        ))
                    ) {
                        checkUserCompleteness()
                    } else {
                        // Wallet path: the payable amount and coupon are sent only when
                        // isCouponApplied is true; otherwise 0.0 and an empty string are sent.
                        val intent =
                            Intent(baseContext, RechargeWallet::class.java)
                        // The activity is started from the base context rather than an activity
                        // context, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("TotalNumberOfRecharge", epassResponse.amount)
                        intent.putExtra("RechargePackId", epassResponse.userRechargePackId)
                        intent.putExtra("valueSelected", epassResponse.amount.value)
                        intent.putExtra("EPassDirection", true)
                        intent.putExtra(
                            "PybleAmt",
                            if (isCouponApplied) mTotalPayableAmount else 0.0
                        )
                        intent.putExtra("Dcoupon", if (isCouponApplied) mBinding.etCouponCode.text.toString() else "")
                        // The count is parsed back from the displayed text, which both pricing
                        // observers set to needToPurchaseEPass.
                        intent.putExtra("EPassCount", mBinding.tvEPassCount.text.toString().toInt())
                        baseContext.startActivity(intent)
                    }
                    Handler(Looper.getMainLooper()).postDelayed({
                        mBinding.btProceedToPay.isClickable = true
                    }, 1500)
                    try {
                        mFirebaseAnalytics.a(Bundle(), "Epass_ProceedToPay")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }

            // A blank or whitespace-only code sends no request, but the apply analytics event
            // below is still logged.
            R.id.btApply -> {
                hideSoftWindowKeyboard()
                if (!TextUtils.isEmpty(mBinding.etCouponCode.text.trim())) {
                    val map = HashMap<String, Any>()
                    map.put(
                        "CouponCodeValue",
                        mBinding.etCouponCode.text.toString().trim()
                    )
                    buttonClickedEvent(
                        "CouponCodeApply",
                        attr = map
                    )
                    if (AdviceUtils.isNetworkConnected) {
                        // Prices the typed code for the current pack and quantity; the result is
                        // applied by the mVirtualOrderMainResponse observer.
                        mEPassViewModels.generateVirtualOrderV2(
                            AdviceUtils.getBearerToken(this@EPassPaymentDetailsActivity),
                            VirtualBeanRequest(mPackID, mBinding.etCouponCode.text.toString().trim(), needToPurchaseEPass)
                        )
                    } else {
                        AppUtils.showToast(
                            this@EPassPaymentDetailsActivity,
                            resources.getString(R.string.external_stroage)
                        )
                    }
                }

                try {
                    mFirebaseAnalytics.a(Bundle(), "Epass_CouponApply")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }

            // Removing the coupon resets the field, then refetches undiscounted pricing, which
            // hides the applied-coupon card again.
            R.id.btRemoveTxt -> {
                updateViewOnCrossCoupon()
                callDetailApi()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar arrow goes through onBackPressed, so the SDK's back handling applies to
            // it too.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        // Hidden before destruction so a progress dialog shown by an observer does not outlive the
        // activity's window.
        AppUtils.hideProgressDialog(this)
        super.onDestroy()
    }

    // the messaging token's answer (the shared callbacks' entry point)
    companion object {
        /**
         * Stores a successfully fetched messaging token as the activity's id; unlike the listener
         * in initView, it does not write the token to preferences, and a failed task leaves mFuid
         * unchanged.
         */
        @JvmStatic
        fun onFuidFetched(activity: EPassPaymentDetailsActivity, task: com.google.android.gms.tasks.Task<String>) {
            if (task.isSuccessful) {
                activity.mFuid = task.result
            }
        }
    }
}
