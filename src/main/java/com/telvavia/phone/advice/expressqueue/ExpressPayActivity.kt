/*
 * Runs a one-pack payment screen. It shows the pack from the launching intent with its amount,
 * tax, discount, loyalty points and payable total, lets the user apply or remove a coupon, and
 * pays through the Juspay HyperSDK. On creation it issues two requests: a payload request whose
 * result initiates the SDK, and a wallet request that fills userCompleteness and the repeat-user
 * flag. Tapping Proceed runs checkUserCompleteness, which waits for SDK initiation, asks the
 * server to create a recharge order carrying any applied discount code, and hands that order to
 * the SDK's process step. The process_result event arrives in the callback registered at initiate
 * time and either opens an order detail screen on error or, on success, shows a dialog or
 * navigates according to the "class" extra.
 */
package com.telvavia.phone.advice.expressqueue

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.expressqueue.apicall.expressdealapi.expressdealbean.UserRechargePackData
import com.telvavia.phone.advice.expressqueue.apicall.expresstransapicall.ExpressTransApiCall
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPayInterface
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPayJoinQuedialog
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPaySuccessDialog
import com.telvavia.phone.advice.paymentmodule.OrderDetailActivity
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.JuspayLoadApiInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadapicall.JusPayloadApiCall
import com.telvavia.phone.advice.paymentmodule.apis.juspayloadapi.juspayloadbean.JusPayloadMainData
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.JusPayTranInitInterface
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.CreateUserRechargeOrder
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayInitTranResult
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JusPayTranMainRequest
import com.telvavia.phone.advice.paymentmodule.apis.juspaytraninitapi.juspaytraninitbean.JuspayTranMainData
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2Data
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.UserRechargePackInterfaceV4
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackapiv4.UserRechargePackV4ApiCall
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.RechargePackV4Main
import com.telvavia.phone.advice.paymentmodule.apis.userrechargev4.userrechargepackbeanv4.UserCompletenessV4
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.VirtualOderInterface
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualBeanRequest
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderData
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualoderbean.VirtualOrderMainResponse
import com.telvavia.phone.advice.paymentmodule.apis.virtualorderapi.virtualorderapicall.VirtualOrderApiCall
import com.telvavia.phone.advice.services.CountryUtils
import `in`.juspay.hypersdk.data.JuspayResponseHandler
import `in`.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
import `in`.juspay.services.HyperServices
import org.json.JSONException
import org.json.JSONObject
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Locale
import databinding.ExpressPayBinding
import com.telvavia.phone.advice.dialoginterface.UserCompletenessDialog
import app.listeners4.PatchDataListener as UserInterfacePatchInterface

/**
 * The activity passes itself to each API call object and dialog it creates, and receives their
 * results through the overridden interface methods below.
 */
class ExpressPayActivity : AppCompatActivity(), VirtualOderInterface, JuspayLoadApiInterface,
    UserInterfacePatchInterface, JusPayTranInitInterface, UserRechargePackInterfaceV4,
    ExpressPayInterface {
    /**
     * Both result dialogs are created on the first successful payment that needs them and reused
     * afterwards.
     */
    private var mExpressPayJoinQuedialog: ExpressPayJoinQuedialog? = null
    private var mExpressPaySuccessDialog: ExpressPaySuccessDialog? = null
    /**
     * Created in onCreate before the payload request is sent, because onJuspayLoadSuccess calls
     * initiate on it; onDestroy still checks isInitialized before terminating it.
     */
    private lateinit var hyperServices: HyperServices
    /**
     * True only when an initiate_result event carries the status "success", compared ignoring
     * case.
     */
    private var isJustPayInitSuccess = false
    /**
     * Set by any initiate_result, whatever its status. Together with isJustPayInitSuccess it
     * separates three states: still pending, failed, and ready.
     */
    private var isJustPayInitDone = false
    /**
     * Set when a user whose name and email are complete taps Proceed, and never cleared in this
     * class, so every later initiate_result calls checkUserCompleteness again.
     */
    private var isProceedToPayClick = false
    /**
     * Error code taken from a failed process_result and forwarded to OrderDetailActivity as
     * "ErrorCode".
     */
    private var mErrorCode: String =""
    /**
     * Stays 0 when the intent carries no pack or the pack has no id; it is the pack id sent with
     * coupon requests.
     */
    private var packId: Int = 0
    /**
     * Read from the "SelectedUserPackData" parcelable extra. The initial display, coupon removal
     * and order creation all read from it.
     */
    private var selectedUserPackData: UserRechargePackData? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var mExpressTransApiCall: ExpressTransApiCall
    private lateinit var userRechargePackV4ApiCall: UserRechargePackV4ApiCall
    private var jusPayloadApiCall: JusPayloadApiCall? = null
    private var virtualOrderApiCall: VirtualOrderApiCall? = null
    /**
     * Set only from a successful coupon response and cleared when the coupon is removed. It goes
     * into CreateUserRechargeOrder, where null means no discount.
     */
    private var mDiscountCode: String? = null
    /**
     * Written only by updatePackInfo and updateDataWithDiscount. setupData displays the payable
     * amount without storing it here. The value is sent as "PayAbleAmount" when a payment fails.
     */
    private var totalPayableAmount: Double? = 0.0
    /**
     * True only when the wallet response's isMktRepeatUser is exactly true; forwarded as
     * "isMktRepeat" on payment failure.
     */
    private var isMarketingRepeatUser = false
    /**
     * Value of the "class" extra, or empty. After a successful payment it selects between the
     * join-queue dialog ("Expressdialog"), navigation ("Expressdialogbottom") and the success
     * dialog (anything else).
     */
    private var classname: String = ""
    /**
     * Null until a wallet response with data arrives. While it is null, checkUserCompleteness
     * reports every field as missing.
     */
    private var userCompleteness: UserCompletenessV4? = null
    /**
     * Built once with the flags current at its first creation; later taps show the same instance.
     */
    private var userCompletenessEmailAndNameDialog: UserCompletenessDialog? = null
    /**
     * Formats with at most two fraction digits and no trailing zeros, for example 499.0 as "499",
     * 88.5 as "88.5" and 17.456 as "17.46".
     */
    private val dateFormat = DecimalFormat("###.##")
    /**
     * Firebase installation id, cached through CountryUtils; added to the AppsFlyer event object
     * on success when present.
     */
    private var fuid: String? = null
    /**
     * Replaced by a new ProgressDialog on every showProgressDialog call.
     */
    private var dialog: ProgressDialog? = null
    private lateinit var binding: ExpressPayBinding
    /**
     * Order id from the transaction-init response, written in jusPaySdkInit and copied into the
     * failure summary.
     */
    private var mOrderId: String = ""
    /**
     * Device ANDROID_ID, sent with the wallet request.
     */
    private var androidId: String = ""

    private fun hideSoftWindowKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Any view attached to this window supplies the token the input method needs; the coupon
        // button is used for that.
        imm.hideSoftInputFromWindow(binding.applyCouponButton.windowToken, 0)
    }

    /**
     * Inflates the binding first because every later step touches it, then wires the listeners and
     * starts the payload and wallet requests.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExpressPayBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        //discountCode
        mDiscountCode = null

        // Must exist before loadJusPayload is called below, since that request's success callback
        // initiates this instance.
        hyperServices = HyperServices(this)

        //AndroidID
        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        //FirebaseAnalytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        //getfuid
        fuid = CountryUtils.getFuid(this)
        // The installations lookup runs only when no fuid is cached. It completes later, so fuid
        // can still be null when a payment succeeds.
        if (fuid == null) {
            FirebaseInstallations.getInstance().id
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        fuid = task.result
                        // Saved so that later launches read it from CountryUtils instead of
                        // querying again.
                        CountryUtils.saveFuid(this, fuid)                    }
                }
        }
        mExpressTransApiCall = ExpressTransApiCall(this, this)
        userRechargePackV4ApiCall = UserRechargePackV4ApiCall(
            this,
            this,)

        try {
            // Each analytics call in this class is wrapped so that a logging failure is only
            // recorded to Crashlytics and never interrupts the screen.
            mFirebaseAnalytics?.logEvent("Epass_RechargeScreen", Bundle())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }


        binding.backButton.setOnClickListener { finish() }

        // Removing a coupon resets the coupon field and redraws the amounts from the undiscounted
        // pack.
        binding.removeCouponButton.setOnClickListener { finalSeTaxBreakApply()}

        jusPayloadApiCall = JusPayloadApiCall(this, this)
        // Starts the SDK setup chain: payload response, then onJuspayLoadSuccess, then
        // hyperServices.initiate.
        jusPayloadApiCall!!.loadJusPayload()

        binding.titleText.text = "Payment"

        // May be null; every later read uses safe calls, so a missing pack leaves the views
        // unfilled.
        selectedUserPackData = intent.getParcelableExtra("SelectedUserPackData")

        if (intent.getStringExtra("class") != null)
        {
            classname = intent.getStringExtra("class").toString()
        }
        if (selectedUserPackData?.userRechargePackId != null) {
            // Copied out so that coupon requests have a plain Int pack id.
            packId = selectedUserPackData?.userRechargePackId!!
        }
        // The overlay stays hidden until jusPaySdkInit starts the SDK's process step.
        binding.progressLayout.visibility = View.GONE

        binding.proceedToPayButton.setOnClickListener {
            // The button is disabled for 1.5 seconds to absorb repeated taps. It is re-enabled on
            // that timer whatever checkUserCompleteness decided.
            binding.proceedToPayButton.isClickable = false
            hideSoftWindowKeyboard()
            checkUserCompleteness()
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    binding.proceedToPayButton.isClickable = true
                },
                1500
            )
            try {
                mFirebaseAnalytics?.logEvent("Epass_ProceedToPay", Bundle())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // know more span
        val content = SpannableString("Know More")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)


        //couponCodeApply
        binding.applyCouponButton.setOnClickListener { view ->
            hideSoftWindowKeyboard()

            // An empty coupon field sends nothing, but the apply event below is still logged.
            if (!TextUtils.isEmpty(binding.couponCodeEditText.getText())) {
                if (AppConstants.isNetworkAvailable) {
                    // Created on the first apply and reused; the result arrives in
                    // onVirtualOrderSuccess or onVirtualOrderError.
                    if (virtualOrderApiCall == null) {
                        virtualOrderApiCall = VirtualOrderApiCall(this, this)
                    }
                    virtualOrderApiCall!!.getVirtualOrder(
                        VirtualBeanRequest(
                            packId,
                            binding.couponCodeEditText.getText().toString(),
                            0
                        )
                    )
                } else {
                    // no network connection
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.NoInternetConnection),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            try {
                mFirebaseAnalytics?.logEvent("Epass_CouponApply", Bundle())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        // Fills the views from the intent pack before any coupon is applied.
        setupData()

        //Get User Wallet api call
    val country = CountryUtils.getCountryCode(this)
        // The wallet request is sent only when a country code is stored. Without one,
        // userCompleteness stays null and every Proceed tap opens the completeness dialog.
        country?.uppercase(Locale.getDefault())
            ?.let { userRechargePackV4ApiCall.GetUserWalletPacket(it, androidId) }
    }

    /**
     * Undoes updateDataWithDiscount. It makes the field editable again, clears mDiscountCode so
     * the next order carries no discount, swaps the buttons back and redraws the amounts through
     * updatePackInfo.
     */
    private fun finalSeTaxBreakApply() {
        binding.couponCodeEditText.setFocusable(true)
        mDiscountCode = null
        binding.couponCodeEditText.setFocusableInTouchMode(true)
        binding.couponCodeEditText.setText("")
        binding.couponCodeEditText.setTextColor(ContextCompat.getColor(this, R.color.coupoun_general_color))
        binding.applyCouponButton.setVisibility(View.VISIBLE)
        binding.removeCouponButton.setVisibility(View.GONE)
        binding.couponMessageText.setVisibility(View.GONE)
        updatePackInfo()
    }

    /**
     * Gate for the Proceed tap. A complete profile moves on to payment, or to a spinner while the
     * SDK initiates. An incomplete or unknown profile opens the completeness dialog instead.
     */
    private fun checkUserCompleteness() {
        if (userCompleteness != null) {
            // Both fields must be exactly true; null counts as missing. Gender is passed to the
            // dialog but is not required here.
            if (userCompleteness!!.emailAddress == true && userCompleteness!!.name == true) {
                isProceedToPayClick = true
                try {
                    mFirebaseAnalytics?.logEvent("Epass_AddtoCart", Bundle())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }

                // If the payment SDK has not finished initiating, only a spinner is shown. The
                // initiate_result callback sees isProceedToPayClick, dismisses the spinner and
                // calls this method again, which then reaches juspayTransApiCall, or shows a
                // message when initiation did not succeed.
                if (isJustPayInitSuccess) {
                    dismissDialog()
                    juspayTransApiCall()
                } else if (isJustPayInitDone) {
                    dismissDialog()
                    Toast.makeText(this, resources.getString(R.string.Technical_Difficulties_try_some_time), Toast.LENGTH_SHORT).show()
                } else {
                    showProgressDialog()
                }
            } else {
                // Closes any waiting spinner so that it does not sit behind the completeness
                // dialog.
                dismissDialog()
                if (userCompletenessEmailAndNameDialog == null) {
                    userCompletenessEmailAndNameDialog = UserCompletenessDialog(
                        this,
                        this,userCompleteness!!.name ?: false, userCompleteness!!.emailAddress ?: false, userCompleteness!!.gender ?: false
                    )
                }
                userCompletenessEmailAndNameDialog!!.show()
                try {
                    mFirebaseAnalytics?.logEvent("Epass_UserCompletenessDialog", Bundle())
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        } else {
            // Reached when no wallet data has arrived, so the dialog is told that name, email and
            // gender are all missing.
            dismissDialog()

            if (userCompletenessEmailAndNameDialog == null) {
                userCompletenessEmailAndNameDialog = UserCompletenessDialog(
                    this,
                    this,false, false, false
                )
            }
            userCompletenessEmailAndNameDialog!!.show()
        }
    }


    /**
     * Redraws the undiscounted figures from the intent pack after a coupon is removed. It hides
     * the discount row and stores the pack's payable value in totalPayableAmount.
     */
    private fun updatePackInfo() {
        selectedUserPackData?.let { userRechargePackData ->
            binding.discountLayout.setVisibility(View.GONE)
            binding.couponMessageText.setVisibility(View.GONE)

            binding.packNameText.setText(userRechargePackData.name)
            userRechargePackData.packAmount?.let {
                binding.packAmountText.setText(
                    String.format(
                        "%s %s",
                        userRechargePackData.amount?.currencySign,
                        dateFormat.format(userRechargePackData.amount?.value)
                    )
                )
            }

            userRechargePackData.serviceTaxPercentage?.let {
                binding.gstPercentageText.setText(
                    String.format(
                        "GST @ %s%%",
                        dateFormat.format(userRechargePackData.serviceTaxPercentage?.value)
                    )
                )
                binding.gstAmountText.setText(
                    String.format(
                        "%s %s",
                        userRechargePackData.serviceTaxAmount?.currencySign,
                        userRechargePackData.serviceTaxAmount?.value
                    )
                )
            }
            userRechargePackData.paybleAmount?.let {
                totalPayableAmount = it.value
                binding.payableAmountText.setText(
                    String.format(
                        "%s %s",
                        userRechargePackData.paybleAmount?.currencySign,
                        dateFormat.format(totalPayableAmount)
                    )
                )
            }
        }
    }


    /**
     * First render of the pack. The discount text, tax breakup and discount divider appear only
     * when the pack has a negative discount amount.
     */
    private fun setupData() {
        if (selectedUserPackData != null) {
            selectedUserPackData?.negativeDiscountAmount?.let { negativeDiscountAmount ->
                        binding.discountAmountText.setText(
                            String.format(
                                " %s %s %s",
                                " - ",
                                negativeDiscountAmount.currencySign,
                                negativeDiscountAmount.value,
                            )
                        )
                binding.taxBreakupLayout.setVisibility(View.VISIBLE)
                binding.discountDivider.setVisibility(View.VISIBLE)
            }
        }
            // Any value other than "0" shows the loyalty rows. That includes null, when the pack
            // is missing or has no loyalty points.
            if(selectedUserPackData?.loyaltyPoint != "0")
            {
                binding.loyaltyPointLayout.setVisibility(View.VISIBLE)
                binding.loyaltyPointDivider.setVisibility(View.VISIBLE)
            }
            else
            {
                binding.loyaltyPointLayout.setVisibility(View.GONE)
                binding.loyaltyPointDivider.setVisibility(View.GONE)
            }
            // The value layout is shown whenever loyaltyPoint is non-null, even when it is "0".
            selectedUserPackData?.loyaltyPoint?.let { loyaltyPoint ->
                binding.loyaltyPointText.setText(loyaltyPoint)
                binding.loyaltyPointValueLayout.setVisibility(View.VISIBLE)
            }

         selectedUserPackData?.paybleAmount?.let { paybleAmount ->
                binding.payableAmountText.setText(
                    String.format(
                        "%s %s",
                        paybleAmount.currencySign,
                        dateFormat.format(
                            selectedUserPackData?.paybleAmount?.value
                        )
                    )
                )
            }

            val serviceTaxAmount = selectedUserPackData?.serviceTaxAmount
            binding.gstAmountText.setText(String.format("%s %s", serviceTaxAmount?.currencySign, serviceTaxAmount?.value))

            binding.packNameText.setText(selectedUserPackData?.name)
            val amount = selectedUserPackData?.amount
           if(amount?.value != null)
           {
               binding.packAmountText.setText(String.format("%s %s", amount.currencySign, dateFormat.format(amount.value.toDouble())))
           }

            selectedUserPackData?.serviceTaxPercentage?.value?.let { serviceTaxPercentage ->
                binding.gstPercentageText.setText(String.format("GST @ %s%%", dateFormat.format(serviceTaxPercentage.toDouble())))
            }
    }

    /**
     * Every coupon failure is shown as an invalid code in the error colour. The discount code and
     * the displayed amounts are left as they were.
     */
    override fun onVirtualOrderError(message: String?) {
        binding.couponCodeEditText.setTextColor(ContextCompat.getColor(this, R.color.coupoun_error_color))
        binding.couponMessageText.setText("Invalid Coupon code")
        binding.couponMessageText.setTextColor(ContextCompat.getColor(this, R.color.coupoun_error_color))
        binding.couponMessageText.setVisibility(View.VISIBLE)
        try {
            mFirebaseAnalytics?.logEvent("Epass_CouponApplyFail", Bundle())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * A null response changes nothing. When the response has no discount code, mDiscountCode keeps
     * its earlier value, which is null unless a coupon was already applied.
     */
    override fun onVirtualOrderSuccess(response: VirtualOrderMainResponse?) {
        response?.let {
            if (response.data.userRechargeDiscountCode != null) {
                mDiscountCode =
                    response.data.userRechargeDiscountCode.trim()
            }
            binding.couponCodeEditText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.coupoun_success_color
                )
            )
            binding.couponMessageText.visibility = View.VISIBLE
            binding.couponMessageText.setTextColor(ContextCompat.getColor(this, R.color.green))
            binding.couponMessageText.text = "Coupon Applied Successfully"

            // The response's data is used without a null check here.
            val data = response.data
                updateDataWithDiscount(data)
            try {
                mFirebaseAnalytics?.logEvent("Epass_CouponApplySucess", Bundle())
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Locks the coupon field and swaps the apply and remove buttons, so only removal can follow.
     * It then draws the server's discounted figures; for example, a discount with value 50.0 is
     * shown as " - " followed by its sign, a space and "50".
     */
    private fun updateDataWithDiscount(data: VirtualOrderData) {
        binding.couponCodeEditText.setFocusable(false)
        binding.couponCodeEditText.setFocusableInTouchMode(false)
        binding.applyCouponButton.setVisibility(View.GONE)
        binding.removeCouponButton.setVisibility(View.VISIBLE)
        binding.packNameText.setText(data.packName)
        if (data.negativeDiscountAmount != null) {
            binding.discountLayout.setVisibility(View.VISIBLE)
            binding.discountAmountText.setText(" - " + data.negativeDiscountAmount.currencySign + " " +
                    dateFormat.format(data.negativeDiscountAmount.value.toDouble()))

        }
        if (data.packAmount != null) {
            binding.packAmountText.setText(String.format("%s %s", data.packAmount.currencySign, dateFormat.format(data.packAmount.value.toDouble())))
        }
        // Tax figures are shown only when the stored country code equals "IN", ignoring case. For
        // any other country the whole tax breakup layout is hidden.
        if (CountryUtils.getCountryCode(this@ExpressPayActivity).equals("IN", true)) {
            if (data.serviceTaxPercentage != null) {
                binding.gstPercentageText.setText(String.format("GST @ %s%%", dateFormat.format(data.serviceTaxPercentage)))
                binding.gstAmountText.setText(String.format("%s %s", data.serviceTaxAmount.currencySign, data.serviceTaxAmount.value))

            }
        } else {
            binding.taxBreakupLayout.setVisibility(View.GONE)
        }
        if (data.paybleAmount != null) {
            // Stored so that a later payment failure reports the discounted total.
            totalPayableAmount = data.paybleAmount?.value
            binding.payableAmountText.setText(
                String.format("%s %s", data.paybleAmount.currencySign, dateFormat.format(data.paybleAmount.value.toDouble()))
            )
        }
    }

    /**
     * The SDK gets the back press first, for example while its payment UI is open. The spinner is
     * dismissed either way, and the activity handles back only when the SDK did not.
     */
    public override fun onBackPressed() {
        val isBackpressHandled = hyperServices.onBackPressed()
        dismissDialog()
        if (!isBackpressHandled) super.onBackPressed()
    }

    override fun onDestroy() {
        // Checked because the property is lateinit; terminate releases the SDK instance.
        if (this::hyperServices.isInitialized) hyperServices.terminate()
        super.onDestroy()
    }

    /**
     * Maps the server payload onto the SDK's initiate request: requestId, betaAssets and service
     * at the top level, and the signed merchant fields under "payload". org.json's put with a null
     * value removes that key, so absent fields are left out.
     */
    override fun onJuspayLoadSuccess(data: JusPayloadMainData?) {
        val juspayload = data?.data

        try {
            val jsonObject = JSONObject()
            val payload = JSONObject()

            jsonObject.put("requestId", juspayload?.requestId)

            jsonObject.put("betaAssets", juspayload?.betaAssets)
            jsonObject.put("service", juspayload?.jusPayService)

            payload.put("action", juspayload?.action)
            payload.put("signaturePayload", juspayload?.signaturePayload)
            payload.put("merchantKeyId", juspayload?.merchantKeyId)
            payload.put("signature", juspayload?.signature)
            payload.put("merchantId", juspayload?.merchantId)
            payload.put("clientId", juspayload?.clientId)
            payload.put("environment", juspayload?.environment)

            jsonObject.put("payload", payload)

            // This callback also receives the result of the later process call in jusPaySdkInit,
            // which passes none of its own. That is why both event kinds are handled here.
            hyperServices.initiate(jsonObject, object : HyperPaymentsCallbackAdapter() {
                override fun onEvent(data: JSONObject, juspayResponseHandler: JuspayResponseHandler) {
                    try {
                        // A missing key throws JSONException, which is caught below, and the event
                        // is dropped. Events other than the two named are ignored.
                        val event: String = data.getString("event")
                        when (event) {
                            "initiate_result" -> {
                                 val                            status =                                data.getJSONObject("payload").getString("status")
                                // The flag is set only on a "success" status; a pending Proceed
                                // tap resumes either way and is told when initiation failed.
                                isJustPayInitSuccess = status.equals("success", true)
                                isJustPayInitDone = true
                                // Resumes a Proceed tap that arrived before initiation finished.
                                // Called a second time, checkUserCompleteness now takes the
                                // success or failure branch.
                                if (isProceedToPayClick) {
                                    dismissDialog()
                                    checkUserCompleteness()
                                }
                            }

                            "process_result" -> {
                                // The overlay is shown for every process result. On error it is
                                // hidden after 3 seconds; on success this class leaves it visible.
                                binding.progressLayout.setVisibility(View.VISIBLE)
                                binding.progressMessageText.setText("Please wait while we are fetching ...")
                                // getBoolean throws when "error" is absent, which also ends in the
                                // JSONException catch.
                                if (data.getBoolean("error")) {
                                    mErrorCode = data.getString("errorCode")
                                    val mOrderDetailDataParcel =
                                        OrderSummaryV2Data()
                                    // The summary copies the text currently on screen, so after a
                                    // coupon it carries the discounted figures.
                                    mOrderDetailDataParcel.rechargeAmountStr = binding.packAmountText.getText().toString()
                                    mOrderDetailDataParcel.serviceTaxPercentageStr = binding.gstPercentageText.getText().toString()
                                    mOrderDetailDataParcel.serviceTaxAmountStr = binding.gstAmountText.getText().toString()
                                    mOrderDetailDataParcel.totalAmountStr = binding.payableAmountText.getText().toString()
                                    mOrderDetailDataParcel.transactionStatus = "Error"
                                    mOrderDetailDataParcel.userRechargePackName = selectedUserPackData?.name
                                    mOrderDetailDataParcel.orderId = mOrderId
                                    mOrderDetailDataParcel.setLoyaltyPoint( binding.loyaltyPointText.text.toString())
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed({
                                        runOnUiThread { binding.progressLayout.setVisibility(View.GONE) }
                                    }, 3000)
                                    val checkIntent = Intent(
                                        this@ExpressPayActivity,
                                        OrderDetailActivity::class.java
                                    )

                                    checkIntent.putExtra("ErrorCode", mErrorCode)
                                    checkIntent.putExtra(
                                        "RechargePackId",
                                        selectedUserPackData?.userRechargePackId
                                    )
                                    checkIntent.putExtra("OrderDetail", mOrderDetailDataParcel)
                                    // Besides the summary, the extras give the pack id, the
                                    // payable total and the repeat-user flag.
                                    checkIntent.putExtra("EPassDirection", true)
                                    checkIntent.putExtra("PayAbleAmount", totalPayableAmount)
                                    checkIntent.putExtra("isMktRepeat", isMarketingRepeatUser)
                                    startActivity(checkIntent)

                                    try {
                                        mFirebaseAnalytics?.logEvent("Purchase_Fail_Epass", Bundle())
                                    } catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                } else {
                                    // Routing uses the "class" extra saved in onCreate. Each
                                    // branch also sets a flag in AppConstants.
                                    if (classname == "Expressdialog") {
                                        AppConstants.isFromChatListPage = true
                                        if (mExpressPayJoinQuedialog == null) {
                                            mExpressPayJoinQuedialog =
                                                ExpressPayJoinQuedialog(this@ExpressPayActivity, this@ExpressPayActivity)
                                        }
                                        mExpressPayJoinQuedialog?.show()
                                    } else if (classname == "Expressdialogbottom") {
                                        AppConstants.isFromChatListPage = true
                                        val intent = Intent(
                                            this@ExpressPayActivity,
                                            AstroListMainViewAll::class.java
                                        )
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        // CLEAR_TASK together with NEW_TASK clears the current
                                        // task, so AstroListMainViewAll starts as its root with
                                        // "RechargeScreen" set.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.putExtra("RechargeScreen", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                                        startActivity(intent)
                                    } else {
                                        AppConstants.isFromExpressChat = true
                                        if (mExpressPaySuccessDialog == null) {
                                            mExpressPaySuccessDialog =
                                                ExpressPaySuccessDialog(this@ExpressPayActivity)
                                        }
                                        mExpressPaySuccessDialog?.show()
                                    }
                                    //Implementing AppsFlyer
                                    val eventValue: MutableMap<String, Any> = HashMap()
                                    val eventValueObject = JSONObject()
                                    if (CountryUtils.getuserLoginId(this@ExpressPayActivity) != null) {
                                        eventValue["af_customer_user_id"] =
                                            CountryUtils.getuserLoginId(this@ExpressPayActivity)
                                        eventValueObject.put(
                                            "af_customer_user_id",
                                            CountryUtils.getuserLoginId(this@ExpressPayActivity)
                                        )
                                    }
                                    if (fuid != null) {
                                        eventValueObject.put("fuid", fuid)
                                    }
                                    // The event name ends with the pack amount text shown on
                                    // screen, so each displayed amount produces a separate event
                                    // name.
                                    AppsFlyerLib.getInstance().logEvent(
                                        this@ExpressPayActivity,
                                        "Epass_Recharge_Sucess" + binding.packAmountText.getText(),
                                        eventValue
                                    )

                                    try {
                                        mFirebaseAnalytics?.logEvent("Purchase_Sucess_Epass", Bundle())
                                    } catch (e: Exception) {
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed event is only printed, so neither a result screen nor a
                        // dialog appears for it.
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            // a failed SDK initiation is ignored
        }
    }


    /**
     * Builds a fresh spinner on each call. show is wrapped in try so that a failure to show leaves
     * the rest of the setup running on the unshown dialog.
     */
    private fun showProgressDialog() {
        dialog = ProgressDialog(this)
        try {
            dialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        if (dialog!!.window != null) {
            dialog!!.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog!!.setContentView(R.layout.progress_item_center)
        // The spinner cannot be cancelled; it is closed by dismissDialog when initiate reports its
        // result, or on back press.
        dialog!!.setCancelable(false)
    }

    /**
     * Does nothing when no spinner exists or it is already closed, so every path can call it
     * freely.
     */
    private fun dismissDialog() {
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    /**
     * Requests a recharge order for the pack with the current discount code. The response arrives
     * in onJusPayTranInitSuccess, which starts the SDK's process step.
     */
    private fun juspayTransApiCall() {
        if (AppConstants.isNetworkAvailable) {
            mExpressTransApiCall.loadJusPayTranInit(
                JusPayTranMainRequest(
                    CreateUserRechargeOrder(selectedUserPackData?.userRechargePackId,
                        mDiscountCode,null, null)
                )
            )
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.NoInternetConnection),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only a toast is shown. The SDK is then never initiated, isJustPayInitDone stays false, and a
     * later Proceed tap shows a spinner that only back press closes.
     */
    override fun onJuspayLoadError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A response without an init result does nothing, leaving the user on the payment screen.
     */
    override fun onJusPayTranInitSuccess(data: JuspayTranMainData?) {
        val jusPayInitTranResult = data?.getData()?.jusPayInitTranResult
        jusPayInitTranResult?.let { jusPaySdkInit(it) }
    }
    override fun onJusPayTranInitError(message: String?) {
     Toast.makeText(this, message,Toast.LENGTH_SHORT).show()
    }
    override fun setUserInterFacePatchData(
        isCouponFailed: Boolean,
        mCouponErrorMessage: String?,
        mEmptyCouponErrorMessage: String?,
        discountErrorMsg: String?
    ) {

    }
    /**
     * Only a response with data updates the repeat-user flag and userCompleteness. A response
     * without data shows the server message, or a generic message when there is none.
     */
    override fun getUserRechargePackSuccess(rechargePackResponse: RechargePackV4Main?) {
        rechargePackResponse?.let {
            rechargePackResponse.data?.let { data ->
                isMarketingRepeatUser = rechargePackResponse.data.isMktRepeatUser != null &&
                        rechargePackResponse.data.isMktRepeatUser == true
                userCompleteness = rechargePackResponse.data.userCompleteness
            } ?: run {
                if (rechargePackResponse.message != null) {
                    Toast.makeText(this,rechargePackResponse.message,Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, this.resources.getString(R.string.Technical_Difficulties_try_some_time),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
    /**
     * Closes the join-queue dialog if it is showing, returns RESULT_OK to the caller and finishes
     * the activity.
     */
    override fun getpayedsucess() {
        mExpressPayJoinQuedialog?.let {
            if (mExpressPayJoinQuedialog?.isShowing == true) {
                mExpressPayJoinQuedialog?.dismiss()
            }
        }
        setResult(RESULT_OK)
        finish()
        }

    /**
     * Wallet errors are ignored, so userCompleteness keeps its previous value, initially null.
     */
    override fun getUserRechargePackError(error: String?) {

    }

    /**
     * Builds the SDK's process request from the server's order. Each x?.let { x } yields x or
     * null, and null values drop their keys. betaAssets and amount.value must be non-null, because
     * !! throws before process is called.
     */
    private fun jusPaySdkInit(result: JusPayInitTranResult) {
        val jsonObject = JSONObject()

        jsonObject.put("requestId", result.requestId?.let { result.requestId })
        jsonObject.put("service", result.jusPayService?.let { result.jusPayService })
        jsonObject.put("betaAssets", result.betaAssets!!)
        val payload = JSONObject()
        payload.put("action", result.action?.let { result.action })
        payload.put("merchantId", result.merchantId?.let { result.merchantId })
        payload.put("clientId", result.clientId?.let { result.clientId })
        payload.put("orderId", result.orderId)
        // Recorded before process starts, so that a failed process_result can report which order
        // failed.
        mOrderId = result.orderId
        payload.put("amount", result.amount?.value!!.toDouble())
        payload.put("customerId", result.customerId?.let { result.customerId })
        payload.put("customerEmail", result.emailAddress?.let { result.emailAddress })
        payload.put("customerMobile", result.mobileNumber?.let { result.mobileNumber })
        payload.put("orderDetails", result.orderDetails?.let { result.orderDetails })
        payload.put("signature", result.signature?.let { result.signature })
        payload.put("merchantKeyId", result.merchantKeyId?.let { result.merchantKeyId })
        payload.put("environment", result.environment?.let { result.environment })

        jsonObject.put("payload", payload)

        hyperServices.process(jsonObject)
        // The progress overlay stays up while the SDK handles the payment; its result arrives as
        // process_result in the initiate callback.
        binding.progressLayout.setVisibility(View.VISIBLE)
    }

}
