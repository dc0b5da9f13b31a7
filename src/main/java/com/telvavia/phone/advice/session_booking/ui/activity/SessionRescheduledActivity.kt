/*
 * Shows the fee owed for rescheduling a missed session, lets the user pick a new slot, and takes
 * the fee either from the wallet or through the Juspay HyperServices SDK. onCreate reads the
 * session id, date and slot id from the intent. It then asks SessionBookingViewModel for the
 * reschedule details and the SDK init payload, and observer() turns each LiveData result into view
 * updates or the next request. The proceed button checks terms, the wallet choice, profile
 * completeness and the currency before any payment call. mSessionResponse is filled by the details
 * result, and most later steps read it, so they assume that result has already arrived.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.dialoginterface.EmailDialog
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.RescheduleSlotAdapter
import com.telvavia.phone.advice.session_booking.interfaces.ReScheduledListenerSlotID
import com.telvavia.phone.advice.session_booking.model.jusPayInitReschdule.JusPayInitRescheduleRequest
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.JusPayInitTranResult
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.Data
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionDetail
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.UserCompleteness
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.UserWallet
import com.telvavia.phone.advice.session_booking.ui.dialogs.SlotsBookedDialog
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivitySessionRescheduledBinding
import app.strings.StringUtils
import app.listeners4.PatchDataListener
import app.eventlog.FacebookEventLogger
import app.helpers.FacebookSdkInitializer as AppEventsActivator
import shield.CrashShield
import app.preferences.AppPreferences
import messaging.FirebaseMessagingHolder
import app.datetime.CleverTapApi
import crash.CrashReporter
import `in`.juspay.services.HyperServices
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt generates Hilt_SessionRescheduledActivity as the base class, which is what lets the
 * viewModels() delegate supply an injected SessionBookingViewModel. The activity is its own
 * listener for clicks, the wallet checkbox, profile patches (PatchDataListener) and slot picks
 * (ReScheduledListenerSlotID).
 */
@AndroidEntryPoint
class SessionRescheduledActivity : Hilt_SessionRescheduledActivity(), View.OnClickListener, PatchDataListener,
    CompoundButton.OnCheckedChangeListener, ReScheduledListenerSlotID {

    /**
     * Push token. It is first taken from preferences in init, then replaced if the asynchronous
     * token request succeeds.
     */
    private var mFuid: String? = null
    internal lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Shared by every request and observer here; viewModels() scopes it to the activity, so its
     * LiveData results outlive configuration changes.
     */
    internal val mSessionBookingViewModel: SessionBookingViewModel by viewModels()
    /**
     * Created on the first call to checkUserCompleteness that needs it, then reused.
     */
    private lateinit var mUserCompletenessEmailAndNameDialog: EmailDialog
    /**
     * Set only in setUserInterFacePatchData when an email is given. After a successful patch it is
     * read behind an isInitialized check, because it may never have been set.
     */
    private lateinit var mEmail: String
    /**
     * Starts as the SESSION_ID extra and is overwritten with sessionConsultationId from the
     * details response. Callers convert it with toInt, which throws on non-numeric text.
     */
    private var mSessionID: String? = null
    private var mUserCompleteness: UserCompleteness? = null
    /**
     * Read in onClick to decide whether the wallet can cover the fee.
     */
    private var mWalletBalance: UserWallet? = null
    private lateinit var mUserLoginID: String
    /**
     * Slot id from the SESSION_SLOT_ID extra, or 0 when the extra is missing. It is sent unchanged
     * with the details request, the Juspay transaction request and the wallet request.
     */
    private var mSessionSlotID: Int?=null
    private var mSessionSlotDate: String? = null
    /**
     * Last successful details response. It is lateinit, so reading it before that response arrives
     * throws. onCheckedChanged, checkUserCompleteness and the wallet success handler all read it.
     */
    lateinit var mSessionResponse: Data
    /**
     * Lazy, so getDefaultInstance runs only when jusPaySdkInit pushes its first event; the result
     * is nullable, hence the ?. at the call site.
     */
    private val mCleverTapAPI: CleverTapApi? by lazy {
        CleverTapApi.getDefaultInstance(
            this
        )
    }
    internal lateinit var mBinding: ActivitySessionRescheduledBinding
    /**
     * Created in init. initiate is called from the init-payload observer, process from
     * jusPaySdkInit, and onBackPressed consults it once isInitialised is true.
     */
    private lateinit var mHyperServices: HyperServices
    var mErrorCode: String? = null
    /**
     * GST percentage. It is set only when the response carries both gSTAmt and gSTPercentage, and
     * it is passed on to the wallet success screen.
     */
    var mGST = 0
    /**
     * Only read in this class, in checkUserCompleteness, to decide whether the INR path starts the
     * rescheduling transaction at once or only shows a progress dialog.
     */
    var isJuspayInitSuccess = false
    /**
     * Set to true only on the INR path of checkUserCompleteness and back to false on the
     * SessionRechargeNRI paths; this class never reads it.
     */
    var isProceedToPayClick = false
    /**
     * Filled from the transaction result in jusPaySdkInit before process is called.
     */
    var mOrderId: String? = null
    /**
     * totalReschedulingFee from the details response, used as the value in the checkout and
     * add_payment_info events.
     */
    var mOrderValue = 0.0
    /**
     * sessionCharge from the response. It is shown struck through when a discount applies and is
     * passed to the wallet success screen as Price.
     */
    var mPrice = 0.0
    /**
     * reschedulePercentage and rescheduleFee from the response. These, mOrderValue and mPrice are
     * assigned together, and only when all four source fields are non-null; otherwise they keep 0
     * and 0.0.
     */
    var mRescheduleFeesPercentage=0
    var mRescheduleFees=0.0
    /**
     * Holds totalReschedulingFeeWithoutGST, which is sent as NetPrice to the wallet success
     * screen.
     */
    private var mNetPriceGst=0.0
    /**
     * Backing list handed to mRescheduleSlotAdapter. It is cleared and refilled on each details
     * success, after which the adapter is told the whole data set changed.
     */
    private val mSessionDetailList = ArrayList<SessionDetail>()

    /**
     * Set only by slotID when the user picks a slot. It is lateinit: onClick checks isInitialized
     * before the wallet call, but jusPayTransApiCall reads it directly.
     */
    private lateinit var mSessionDate: String
    /**
     * Loaded from assets on first use, for the struck-through full price.
     */
    private val mSatoshiMedium: Typeface by lazy {
        Typeface.createFromAsset(assets, "satoshi_medium.otf")
    }
    /**
     * Lazy because its constructor takes this as the slot listener; it is created when init
     * assigns it to the RecyclerView.
     */
    private val mRescheduleSlotAdapter by lazy {
        RescheduleSlotAdapter(mSessionDetailList, this)
    }
    private var mAstroTimeSlotId=-1
    /**
     * Built afresh each time the transaction result reports a zero order id.
     */
    private lateinit var mSlotsBookedDialog: SlotsBookedDialog

    /**
     * The binding must be inflated and set as content before init touches its views. Requests go
     * out before observer() registers, but LiveData hands its latest value to an observer
     * registered later, so a result that arrives first is still delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySessionRescheduledBinding.inflate(layoutInflater)
        (mBinding.toolbarLayout.toolbarEndLayout as RelativeLayout).visibility = View.GONE
        (mBinding.toolbarLayout.toolbarIcon as ImageView).visibility = View.GONE
        setContentView(mBinding.root)
        mSessionID= intent.getStringExtra("SESSION_ID")
        mSessionSlotDate= intent.getStringExtra("SESSION_DATE")
        mSessionSlotID= intent.getIntExtra("SESSION_SLOT_ID",0)
        init()
        // When offline, neither the details nor the SDK payload is requested. Only a toast is
        // shown, and nothing here retries.
        if (AdviceUtils.isNetworkConnected) {
            getSessionDetailsApi()
            val mBearerToken = AdviceUtils.getTokenHeader(this)
            // The only place the SDK init payload is requested; the mJusPayloadMainDataResponse
            // observer passes the result to HyperServices.initiate.
            mSessionBookingViewModel.getJusPayload(mBearerToken)
        } else {
            AppUtils.showToast(this, getString(R.string.check_internet_connection))
        }
        observer()
    }
    /**
     * Sends nothing when the session id or the stored login id is null or empty. Both ids go
     * through toInt, so non-numeric text throws NumberFormatException. The result comes back
     * through mReschedulePenaltyResponse.
     */
    private fun getSessionDetailsApi() {
        // Pass Session id and User login id
        if (mSessionID != null &&
            AppPreferences.getuserLoginId(this) != null &&
            AppPreferences.getuserLoginId(this)!!.isNotEmpty()
        ) {
            mUserLoginID = AppPreferences.getuserLoginId(this)!!
            val mSessionId = mSessionID!!.toInt()
            val mUserLoginId = mUserLoginID.toInt()
            val mBearerToken = AdviceUtils.getTokenHeader(this)
            mSessionBookingViewModel.getSessionDetailsForReschedule(
                mSessionId,
                mUserLoginId,
                mSessionSlotDate,
                mSessionSlotID,
                mBearerToken
            )
        }
    }
    /**
     * Wires the toolbar, slot list, push token, SDK instance, listeners and terms link. The
     * cbWallet listener is attached here, before observer() runs, so changes the details observer
     * makes to the checkbox reach onCheckedChanged.
     */
    private fun init() {
        // set Toolbar
        setSupportActionBar(mBinding.toolbarLayout.toolbar as Toolbar)
        (mBinding.toolbarLayout.toolbarTitle as TextView).text = resources.getString(R.string.select_a_session_slot)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Recycler view
        mBinding.rvSlots.apply {
            layoutManager = mLayoutManager
            isNestedScrollingEnabled = false
            adapter = mRescheduleSlotAdapter
        }

        // The stored token is used until the request below completes, and it stays in use if that
        // request fails.
        if (AppPreferences.getFuId(this)!=null){
            mFuid=AppPreferences.getFuId(this)
        }
        // Asynchronous. The callback may run after the user has left the screen; each success
        // overwrites mFuid and saves the token to preferences.
        FirebaseMessagingHolder.getInstance().getToken().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                mFuid = task.result as String
                // The received token is stored once the listener completes.
                AppPreferences.setFuId(this@SessionRescheduledActivity, mFuid!!)
            }
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // HyperServices is bound to this activity. It has to exist before the init-payload
        // observer calls initiate, which is why init runs before observer().
        mHyperServices = HyperServices(this)

        mBinding.btnProceed.setOnClickListener(this)
        mBinding.cbWallet.setOnCheckedChangeListener(this)


        // Lets the label toggle the wallet checkbox, and that programmatic change still fires
        // onCheckedChanged. The details observer makes this label unclickable when the wallet
        // cannot cover the fee.
        mBinding.tvUseWallet.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (!mBinding.cbWallet.isChecked) {
                    mBinding.cbWallet.isChecked = true
                } else {
                    mBinding.cbWallet.isChecked = false
                }
            }
        }))
        // Terms and Conditions text
        val mBenefitStr = resources.getString(R.string.dynapictext)
        // The clickable span covers the fixed index range 24 to 42. setSpan throws if the
        // dynapictext string is shorter than 42 characters in any locale.
        val mPrivacyheading = SpannableString(mBenefitStr)
        mPrivacyheading.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opens New_TermsAndConditions with fromSession set, but only when online;
                // otherwise it shows a toast.
                if (AdviceUtils.isNetworkConnected) {
                    this@SessionRescheduledActivity.startActivity(
                        Intent(
                            this@SessionRescheduledActivity,
                            New_TermsAndConditions::class.java
                        )
                            .putExtra("fromSession", true)
                    )
                } else {
                    Toast.makeText(
                        this@SessionRescheduledActivity,
                        resources.getString(R.string.no_internet_available),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }
        }, 24, 42, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.tvTermsConditions.text = mPrivacyheading
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it the span does
        // not respond.
        mBinding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * Turns the transaction result into the nested payload for HyperServices.process. Request id,
     * service and betaAssets go at the top level, with order, customer and signature fields under
     * payload. If building the JSON fails, the method returns before dismissing the progress
     * dialog, logging events or showing paymentLayout.
     */
    private fun jusPaySdkInit(mResponseJuspay: JusPayInitTranResult) {
        try {
            val payload = JSONObject()
            payload.put("requestId", mResponseJuspay.requestId)
            payload.put("service", mResponseJuspay.jusPayService)
            payload.put("betaAssets", mResponseJuspay.betaAssets)
            val innerPayload = JSONObject()
            innerPayload.put("action", mResponseJuspay.action)
            innerPayload.put("merchantId", mResponseJuspay.merchantId)
            innerPayload.put("clientId", mResponseJuspay.clientId)
            innerPayload.put("orderId", mResponseJuspay.orderId)
            // Kept for later steps; toString turns a null orderId into the text null.
            mOrderId = mResponseJuspay.orderId.toString()
            // amount?.value yields null when amount is missing, and JSONObject.put with a null
            // value removes the key instead of storing it.
            innerPayload.put("amount", mResponseJuspay.amount?.value)
            innerPayload.put("customerId", mResponseJuspay.customerId)
            innerPayload.put("customerEmail", mResponseJuspay.emailAddress)
            innerPayload.put("customerMobile", mResponseJuspay.mobileNumber)
            innerPayload.put("orderDetails", mResponseJuspay.orderDetails)
            innerPayload.put("signature", mResponseJuspay.signature)
            innerPayload.put("merchantKeyId", mResponseJuspay.merchantKeyId)
            innerPayload.put("environment", mResponseJuspay.environment)
            payload.put("payload", innerPayload)
            // Called only after the payload is fully built, so a JSONException never sends a
            // partial request to the SDK.
            mHyperServices.process(payload)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        // Analytics run in their own try, so a failure there is only reported and paymentLayout is
        // still shown.
        try {
            AppUtils.dismissProgressDialog(this)
            var bundle = Bundle()
            bundle.putString("CustomerId_OrderId", "${mResponseJuspay.customerId} _ ${mResponseJuspay.orderId}")
            mFirebaseAnalytics.logEvent("W_S_RechargeScreen", bundle)


                // The checkout event carries the order id and mOrderValue as text, with Status
                // fixed to Success once process has been called.
                var mapCommon = HashMap<String, Any>()
                mapCommon["Order Id"] = mResponseJuspay.orderId.toString()
                mapCommon["Order Value"] = mOrderValue.toString()
                // Currency for these events comes from the stored country short name, not the
                // response currency: IN gives INR, anything else gives USD.
                if (StringUtils.isEqual(AppPreferences.getCountryShortName(this),"IN",true))
                {
                    mapCommon["Currency Type"] = "INR"
                }else {
                    mapCommon["Currency Type"] = "USD"
                }
                mapCommon["Status"] = "Success"
                mCleverTapAPI?.pushEvent("Proceed to checkout", mapCommon)


            // Payment info event
            if (AppPreferences.getCountryShortName(this) != null) {
               if ( StringUtils.isEqual(AppPreferences.getCountryShortName(this),"IN",true))
                {
                    bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, mOrderValue)
                    mFirebaseAnalytics.logEvent("add_payment_info", bundle)
                } else {
                    bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                    bundle.putDouble(FirebaseAnalytics.Param.VALUE, mOrderValue)
                    mFirebaseAnalytics.logEvent("add_payment_info", bundle)
                }
            }

        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
        // Reached on every path except the JSONException return.
        mBinding.paymentLayout.visibility = View.VISIBLE
    }

    /**
     * Builds the reschedule transaction request from the session id, the picked date and the slot
     * id. Because mSessionDate is lateinit, slotID must have run first. Nothing is sent if
     * mSessionID is null, and the result arrives in mJuspayTranReschduleMainData.
     */
    private fun jusPayTransApiCall() {
        if (AdviceUtils.isNetworkConnected) {
            val mTransactions = JusPayInitRescheduleRequest()
            if (mSessionID != null) {
                mTransactions.sessionConsultationId = mSessionID!!.toInt()
                mTransactions.sessionDate=mSessionDate
                mTransactions.astroTimeSlotId=mSessionSlotID
                val mBearerToken = AdviceUtils.getTokenHeader(this)
                mSessionBookingViewModel.getJuspayInitTranSessionReschedulingFee(mTransactions, mBearerToken)
            }
        } else {
            AppUtils.showToast(this, resources.getString(R.string.no_internet_available))
        }
    }
    /**
     * Registers an observer for each ViewModel result, each tied to this activity's lifecycle, so
     * updates arrive only while it is at least started. Some Loading states show the shared
     * progress dialog; the success and error branches that follow dismiss it.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun observer() {
        // Details for the reschedule screen. Error hides the content layout. Success fills the
        // fields, stores what later steps need, and shows the content layout last.
        mSessionBookingViewModel.mReschedulePenaltyResponse.observe(this, Observer {
             when (it) {
                 is ApiState.Loading -> {

                 }

                 is ApiState.Error -> {
                     mBinding.contentLayout.visibility = View.GONE
                 }

                 is ApiState.Success -> {

                     it.data?.data?.let { data ->
                         val binding = mBinding
                         // Cleared before refilling so a repeated success does not duplicate
                         // slots; a null sessionDetails leaves the list empty.
                         mSessionDetailList.clear()
                         // Stored before any view work, so the onCheckedChanged call triggered by
                         // checking the wallet box below can already read it.
                         mSessionResponse = data
                         data.sessionDetails?.let {
                             mSessionDetailList.addAll(it)
                         }
                         mRescheduleSlotAdapter.notifyDataSetChanged()
                         // A null completeness or wallet in a later response keeps the earlier
                         // value rather than clearing it.
                         if (data.userCompleteness != null) {
                             mUserCompleteness = data.userCompleteness
                         }
                         if (data.userWallet != null) {
                             mWalletBalance = data.userWallet
                         }

                         if (data.sessionConsultationId != null) {
                             mSessionID = data.sessionConsultationId.toString()
                         }
                         if (data.astroServiceCategoryName != null) {
                             binding.tvServiceCategory.text = data.astroServiceCategoryName
                         }
                         if (data.astrologerImage != null) {
                             Glide.with(this).load(data.astrologerImage)
                                 .placeholder(R.drawable.user)
                                 .into(binding.ivAstrologer)
                         }
                         if (data.astrologerName != null) {
                             binding.tvAstrologerName.text = data.astrologerName
                         }
                         if (data.totalReschedulingFeeWithoutGST != null) {
                             mNetPriceGst = data.totalReschedulingFeeWithoutGST!!
                         }
                         // All four amounts must be present, or none of the fee fields or texts
                         // change. Example: percentage 50, fee 250, total 295 and currency INR
                         // show the message with 50%, rupee_symbol 250 as the fee, and
                         // rupee_symbol 295 as both total and pay price.
                         if (data.rescheduleFee != null && data.totalReschedulingFee != null && data.sessionCharge != null && data.reschedulePercentage != null) {
                             mOrderValue = data.totalReschedulingFee!!
                             mRescheduleFees = data.rescheduleFee!!
                             mPrice = data.sessionCharge!!
                             mRescheduleFeesPercentage = data.reschedulePercentage!!

                             binding.tvRescheduleMessage.text =
                                 "As you didn't show up for the session, you have to pay $mRescheduleFeesPercentage% fee for rescheduling the session."
                             binding.tvRescheduleFeeLabel.text = "Rescheduling Fee $mRescheduleFeesPercentage% :"
                             // Any currency not equal to USD gets the rupee symbol.
                             if (StringUtils.isEqual(data.currency, "USD", false)) {
                                 binding.tvRescheduleFee.text = "\$ $mRescheduleFees"
                                 binding.tvPriceWithGst.text = "\$ $mOrderValue"
                                 binding.tvPayPrice.text = "\$ $mOrderValue"
                                 binding.tvSessionCharge.text = "\$ ${data.sessionCharge}"
                             } else {
                                 binding.tvRescheduleFee.text = "${resources.getString(R.string.rupee_symbol)} $mRescheduleFees"
                                 binding.tvPriceWithGst.text = "${resources.getString(R.string.rupee_symbol)} $mOrderValue"
                                 binding.tvPayPrice.text = "${resources.getString(R.string.rupee_symbol)} $mOrderValue"
                                 binding.tvSessionCharge.text = "${resources.getString(R.string.rupee_symbol)} ${data.sessionCharge}"
                             }
                         }
                         // Only the percentage is used; gSTAmt just has to be present.
                         if (data.gSTAmt != null) {
                             if (data.gSTPercentage != null) {
                                 mGST = data.gSTPercentage!!
                                 SharedHelpers.setValueWithUnit(data.gSTPercentage, " %", binding.tvGstPercentage)
                             }
                         }

                         // The wallet block runs only when an amount is present, and the amount is
                         // shown in the response currency.
                         if (data.userWallet?.amount != null) {
                             if (StringUtils.isEqual(data.currency, "USD", false)) {
                                 binding.tvWalletAmount.text = "\$ ${data.userWallet?.amount}"
                             } else {
                                 binding.tvWalletAmount.text = "${resources.getString(R.string.rupee_symbol)} ${data.userWallet?.amount}"
                             }
                             // Wallet can be used only if it covers the reschedule fee
                             if (data.totalReschedulingFee != null) {
                                 // The balance is compared with mRescheduleFees, the fee before
                                 // GST, but only when totalReschedulingFee is present. Example:
                                 // balance 300 against fee 250 makes the checkbox clickable and
                                 // checked. Balance 200 makes it unclickable, unchecked and
                                 // dimmed, and the label stops toggling it.
                                 if (data.userWallet?.amount!! >= mRescheduleFees) {
                                     binding.cbWallet.isClickable = true
                                 } else {
                                     binding.cbWallet.isClickable = false
                                 }
                                 // Setting isChecked to true fires onCheckedChanged, which swaps
                                 // the pay price for the amount without GST. Setting it to false
                                 // on a box that is already unchecked fires nothing.
                                 if (!binding.cbWallet.isClickable) {
                                     binding.cbWallet.apply {
                                         isChecked = false
                                         binding.tvUseWallet.isClickable = false
                                         setTextColor(
                                             ContextCompat.getColor(
                                                 this@SessionRescheduledActivity,
                                                 R.color.Dim_Gray
                                             )
                                         )
                                         buttonTintList = ContextCompat.getColorStateList(
                                             this@SessionRescheduledActivity,
                                             R.color.Dim_Gray
                                         )
                                     }
                                 } else {
                                     binding.cbWallet.isChecked = true
                                     binding.tvUseWallet.isClickable = true
                                 }
                             }
                         }
                         //If Discount
                         if (data.discountPercentage != null && data.discountPercentage!! > 0) {
                             binding.tvDiscount.visibility = View.VISIBLE
                             binding.tvDiscount.text = "${data.discountPercentage}% Off"
                             if (mPrice > 0) {
                                 binding.tvFullPrice.visibility = View.VISIBLE
                                 // The strike-through is added to the existing paint flags.
                                 binding.tvFullPrice.paintFlags = binding.tvFullPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                 if (StringUtils.isEqual(data.currency, "USD", false)) {
                                     binding.tvFullPrice.text = "\$ $mPrice"
                                 } else {
                                    binding.tvFullPrice.text = "${resources.getString(R.string.rupee_symbol)} $mPrice"
                                 }
                                 binding.tvFullPrice.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                                 binding.tvFullPrice.typeface = mSatoshiMedium
                             }
                         }
                         // For USD the GST views are hidden, whatever was set above.
                         if (StringUtils.isEqual(data.currency, "USD", false)) {
                             binding.tvGstSymbol.visibility = View.GONE
                             binding.tvGstPercentage.visibility = View.GONE
                         }


                         // Shown only after every field above has been filled.
                         binding.contentLayout.visibility = View.VISIBLE
                     }
                 }
             }
        })

        // SDK init payload. Success builds the initiate request and hands HyperServices a
        // SessionRescheduledJuspayCallback holding this activity. A JSONException only prints the
        // stack trace, and initiate is not called.
        mSessionBookingViewModel.mJusPayloadMainDataResponse.observe(this, Observer {
            when (it) {

                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                }

                is ApiState.Success -> {

                    AppUtils.dismissProgressDialog(this)
                    it.data?.data?.let {
                        try {
                            val bundle = Bundle()
                            mFirebaseAnalytics.logEvent("W_S_JuspayInitSuccess", bundle)
                            val payload = JSONObject()
                            val innerPayload = JSONObject()
                            payload.put("requestId", it.requestId)
                            val betaAssets: Boolean = it.betaAssets
                            payload.put("betaAssets", betaAssets)
                            payload.put("service", it.jusPayService)
                            innerPayload.put("action", it.action)
                            innerPayload.put("signaturePayload", it.signaturePayload)
                            innerPayload.put("merchantKeyId", it.merchantKeyId)
                            innerPayload.put("signature", it.signature)
                            innerPayload.put("merchantId", it.merchantId)
                            innerPayload.put("clientId", it.clientId)
                            innerPayload.put("environment", it.environment)
                            payload.put("payload", innerPayload)
                            // The only initiate call; onBackPressed defers to the SDK only once it
                            // reports isInitialised.
                            mHyperServices.initiate(payload, SessionRescheduledJuspayCallback(this))
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        })
        // Rescheduling transaction result, requested by jusPayTransApiCall. Loading shows nothing
        // new because checkUserCompleteness has already shown the progress dialog.
        mSessionBookingViewModel.mJuspayTranReschduleMainData.observe(this) { it ->
            when (it) {
                is ApiState.Loading -> {
                }

                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    // A non-null order id of exactly 0 shows the non-cancelable SlotsBookedDialog
                    // instead of payment. Any other value, or none, goes to jusPaySdkInit when
                    // jusPayInitTranResult is present; if that is null, only the dialog dismissal
                    // above happens.
                    if (it.data?.data?.userRechargeOrderId != null && it.data?.data?.userRechargeOrderId == 0) {
                        mSlotsBookedDialog = SlotsBookedDialog()
                        if (mSlotsBookedDialog.isVisible) {
                            mSlotsBookedDialog.dismiss()
                        }
                        mSlotsBookedDialog.isCancelable = false
                        mSlotsBookedDialog.show(supportFragmentManager, "audit completed")
                    } else {
                        it.data?.data?.let { data ->
                            data.jusPayInitTranResult?.let { datax ->
                                jusPaySdkInit(datax)
                            }
                        }
                    }


                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    // it.message.toString shows the text null when the error has no message.
                    AppUtils.showToast(this, it.message.toString())
                }
            }
        }

        mSessionBookingViewModel.mOrderSummaryV2MainResponse.observe(this, SessionRescheduledActivityStateObserver(this))

        // Wallet payment result. Only isSuccess == true moves on, to SessionPaymentFailedActivity
        // with the screen, source and fee breakdown as extras, and then this activity finishes so
        // back does not return here. isSuccess false shows errorMsg; a null isSuccess only
        // dismisses the dialog.
        mSessionBookingViewModel.mWalletForRescheduleFee.observe(this) {
            when (it) {
                is ApiState.Success -> {
                    it.data?.data?.let { data ->
                        AppUtils.dismissProgressDialog(this)
                        if (data.isSuccess != null) {
                            if (data.isSuccess == true) {
                                val intent = Intent(this, SessionPaymentFailedActivity::class.java)
                                intent.putExtra("screen","SessionRescheduled")
                                intent.putExtra("from","Wallet")
                                intent.putExtra("Price",mPrice)
                                // Reads mSessionResponse, so the details response must already
                                // have arrived. Passing Data through putExtra needs it to be
                                // Parcelable or Serializable.
                                intent.putExtra("sessionResponse",mSessionResponse)
                                intent.putExtra("reschedulePercentage",mRescheduleFeesPercentage)
                                intent.putExtra("rescheduleFees",mRescheduleFees)
                                intent.putExtra("GST",mGST)
                                intent.putExtra("NetPrice",mNetPriceGst)
                                startActivity(intent)
                                finish()
                            }else {
                                AppUtils.showToast(this, data.errorMsg.toString())
                            }
                        }
                    }
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                }
                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }
            }
        }

        // Profile patch result, triggered from setUserInterFacePatchData. On success the name and
        // email flags are copied into mUserCompleteness (which stays null if it was null), and
        // checkUserCompleteness runs again and can go straight on to payment.
        mSessionBookingViewModel.mUserPatchMainDataNewResponse.observe(this, Observer {
            when (it) {

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    AppUtils.showToast(this, it.message.toString())
                }

                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }

                is ApiState.Success -> {
                    AppUtils.dismissProgressDialog(this)
                    it.data?.data?.let {
                        if (it.userCompleteness != null) {
                            // Set User Completeness
                            mUserCompleteness?.name = it.userCompleteness?.name
                            mUserCompleteness?.emailAddress = it.userCompleteness?.emailAddress
                            // set Email
                            if (::mEmail.isInitialized && mEmail.isNotEmpty() && it.userCompleteness.emailAddress) {
                                AppPreferences.setUserEmailId(this, mEmail)
                            }
                            // Check User Completeness
                            checkUserCompleteness()
                        }
                    }
                }

            }
        })
    }

    /**
     * Gate before paying. With both name and email flags true, it routes by payment type: an NRI
     * payment or a USD session opens SessionRechargeNRI with the web URL, currency and net amount;
     * an INR session goes through Juspay; any other currency starts nothing. The add-to-cart event
     * is then logged. If a flag is missing, or there is no completeness data, the EmailDialog is
     * shown instead.
     */
    fun checkUserCompleteness() {
        if (mUserCompleteness != null) {
            if (mUserCompleteness?.emailAddress == true && mUserCompleteness?.name == true) {
                // isNriPayment takes priority over the response currency.
                if (AdviceUtils.isNriPayment) {
                    isProceedToPayClick = false
                    val mIntent = Intent(this, SessionRechargeNRI::class.java)
                    mIntent.putExtra("URL",
                        mSessionResponse.paymentWebUrl
                    )
                    mIntent.putExtra("CURRENCY_TYPE",
                        mSessionResponse.currency
                    )
                    mIntent.putExtra("AMOUNT",
                        mSessionResponse.netAmount
                    )
                    mIntent.putExtra("MODULE", "SessionBooking")
                    startActivity(mIntent)
                } else {
                    if (StringUtils.isEqual(mSessionResponse.currency,"USD",false) ) {
                        isProceedToPayClick = false
                        val mIntent = Intent(
                            this,
                            SessionRechargeNRI::class.java
                        )
                        mIntent.putExtra(
                            "URL",
                            mSessionResponse.paymentWebUrl
                        )
                        mIntent.putExtra(
                            "CURRENCY_TYPE",
                            mSessionResponse.currency
                        )
                        mIntent.putExtra(
                            "AMOUNT",
                            mSessionResponse.netAmount
                        )
                        mIntent.putExtra(
                            "MODULE",
                            "SessionBooking"
                        )
                        startActivity(mIntent)
                    } else if (StringUtils.isEqual(mSessionResponse.currency,"INR",false) ) {
                        // If the SDK has already reported success, the transaction is requested
                        // now. Otherwise only the progress dialog is shown, no request is made
                        // from here, and isProceedToPayClick stays true.
                        isProceedToPayClick = true
                        if (isJuspayInitSuccess) {
                            AppUtils.dismissProgressDialog(this)
                            AppUtils.showProgressDialogWithLog(this)
                            jusPayTransApiCall()
                        } else {
                            AppUtils.showProgressDialogWithLog(this)
                        }
                    }
                }
                // Event logging runs for every route through the complete-profile branch; its
                // exceptions are caught and reported rather than interrupting the flow.
                try {
                    AppEventsActivator.activateApp(application, null)
                    val logger = FacebookEventLogger(this, null)
                    // If CrashShield already flags the logger, logging is skipped; this early
                    // return has the same effect as the return below.
                    if (CrashShield.isCrashing(logger)) {
                        return
                    }
                    try {
                        logger.logEvent(null, "fb_mobile_add_to_cart")
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(logger, e)
                    }
                } catch (e: Exception) {
                    SharedHelpers.recordException(e)
                }

                return
            } else {
                AppUtils.dismissProgressDialog(this)
                // Built once, so later calls reuse the name, email and gender flags it was built
                // with, even if a newer response changed them.
                if (!::mUserCompletenessEmailAndNameDialog.isInitialized) {
                    mUserCompletenessEmailAndNameDialog = EmailDialog(
                        this, this,
                        mUserCompleteness?.name ?: false,
                        mUserCompleteness?.emailAddress ?: false,
                        mUserCompleteness?.gender ?: false
                    )
                }
                mUserCompletenessEmailAndNameDialog.show()
            }
        } else {
            // With no completeness data yet, the dialog is built with all three flags false.
            AppUtils.dismissProgressDialog(this)
            if (!::mUserCompletenessEmailAndNameDialog.isInitialized) {
                mUserCompletenessEmailAndNameDialog = EmailDialog(this, this, false, false, false)
            }
            mUserCompletenessEmailAndNameDialog.show()

        }

    }

    /**
     * While the SDK is initialised it gets the back press first; the activity goes back only if
     * the SDK does not handle it.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val handleBack = if (mHyperServices.isInitialised) mHyperServices.onBackPressed() else false
        if (!handleBack) {
            super.onBackPressed()
        }
    }

    /**
     * Rewrites the price lines for the wallet state. Checked: GST views are hidden and both totals
     * show totalReschedulingFeeWithoutGST. Unchecked: GST views are shown except for USD, and both
     * totals show totalReschedulingFee. Example: 250 without GST and 295 total in INR give
     * rupee_symbol 250 when checked and rupee_symbol 295 when unchecked. mSessionResponse must be
     * set before the box changes.
     */
    @SuppressLint("SetTextI18n")
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Setting the value the box already has does not fire the listener again, so this does not
        // recurse.
        mBinding.cbWallet.isChecked = isChecked
        val gstText = mBinding.tvGstPercentage
        val gstRupeeSymbol = mBinding.tvGstSymbol
        val payPrice = mBinding.tvPayPrice
        val priceWithGST = mBinding.tvPriceWithGst
        if (isChecked) {
            gstRupeeSymbol.visibility = View.GONE
            gstText.visibility = View.GONE
            if (mSessionResponse.totalReschedulingFeeWithoutGST != null) {
                if (StringUtils.isEqual(mSessionResponse.currency,"USD",false)) {
                    priceWithGST.text = "\$ ${mSessionResponse.totalReschedulingFeeWithoutGST}"
                    payPrice.text = "\$ ${mSessionResponse.totalReschedulingFeeWithoutGST}"
                } else {
                    priceWithGST.text =
                        "${resources.getString(R.string.rupee_symbol)} ${mSessionResponse.totalReschedulingFeeWithoutGST}"
                    payPrice.text =
                        "${resources.getString(R.string.rupee_symbol)} ${mSessionResponse.totalReschedulingFeeWithoutGST}"
                }

            }
        } else {
            if (StringUtils.isEqual(mSessionResponse.currency,"USD",false)) {
                gstRupeeSymbol.visibility = View.GONE
                gstText.visibility = View.GONE
            } else {
                gstRupeeSymbol.visibility = View.VISIBLE
                gstText.visibility = View.VISIBLE
            }
            if (mSessionResponse.totalReschedulingFee != null) {
                if (StringUtils.isEqual(mSessionResponse.currency,"USD",false)) {
                    priceWithGST.text = "\$ ${mSessionResponse.totalReschedulingFee}"
                    payPrice.text = "\$ ${mSessionResponse.totalReschedulingFee}"
                } else {
                    priceWithGST.text =
                        "${resources.getString(R.string.rupee_symbol)} ${mSessionResponse.totalReschedulingFee}"
                    payPrice.text =
                        "${resources.getString(R.string.rupee_symbol)} ${mSessionResponse.totalReschedulingFee}"
                }

            }
        }
    }


    /**
     * Proceed handling, in order: the terms must be accepted. With the wallet checked, the balance
     * must cover mRescheduleFees, the device must be online and a slot must be picked before the
     * wallet payment is requested. Without the wallet, the click is logged and
     * checkUserCompleteness picks the route. If the wallet is checked but its balance is missing
     * or too low, the click does nothing.
     */
    override fun onClick(v: View?) {
       when(v?.id){
           R.id.Single_Reschedule_btn_Proceed -> {
               if (mBinding.cbTermsConditions.isChecked) {
                   if (mBinding.cbWallet.isChecked) {
                       if (mWalletBalance?.amount != null && mWalletBalance?.amount!! >= mRescheduleFees) {
                           if (AdviceUtils.isNetworkConnected) {
                               if (!::mSessionDate.isInitialized) {
                                   AppUtils.showToast(this, resources.getString(R.string.select_a_session_slot))
                                   return
                               }
                               // Null when mSessionID is null; toInt throws for non-numeric text.
                               val mSessionId = mSessionID?.toInt()
                               val mBearerToken = AdviceUtils.getTokenHeader(this)
                               mSessionBookingViewModel.updatePaymentByWalletForRescheduleFee(mSessionId,
                                   mSessionDate,mSessionSlotID,mBearerToken)

                            } else {
                                AppUtils.showToast(this, resources.getString(R.string.check_internet_connection))
                            }
                        }
                    } else {
                        SharedHelpers.logEvent(mFirebaseAnalytics, "W_S_ProcceedToPayClick")
                        checkUserCompleteness()
                    }

                } else {
                    AppUtils.showToast(this, "Please accept the Terms & Conditions before proceeding.")
                }
            }
       }
    }

    /**
     * Removes every WebView cookie and flushes the store, reporting any exception instead of
     * throwing it. With a null callback, removeAllCookies does not report when it finishes.
     */
    private fun clearCookies() {
        try {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
    }

    /**
     * Runs on every resume, including a return from the terms screen or SessionRechargeNRI, so
     * cookies set while away are cleared.
     */
    override fun onResume() {
        super.onResume()
        clearCookies()
    }

    /**
     * PatchDataListener callback, which does nothing when isData is false. When online it keeps a
     * non-null email to save after success, then sends the patch; the result comes back in
     * mUserPatchMainDataNewResponse.
     */
    override fun setUserInterFacePatchData(
        isData: Boolean,
        name: String?,
        email: String?,
        gender: String?
    ) {
        if (isData) {
            if (AdviceUtils.isNetworkConnected) {
                if (email!=null){
                    this.mEmail=email
                }
                val mBearerToken = AdviceUtils.getTokenHeader(this)
                mSessionBookingViewModel.userPatchDetail(name, email, gender, null, false, null, mBearerToken)
            } else {
                AppUtils.showToast(this, resources.getString(R.string.no_internet_available))
            }
        }
    }

    /**
     * Called through ReScheduledListenerSlotID. A null argument becomes the text null, which
     * onClick still counts as a picked slot.
     */
    override fun slotID(slotID: String?) {
        mSessionDate=slotID.toString()
    }

    /**
     * The toolbar's up arrow goes through onBackPressed, so the SDK still gets the first chance at
     * it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    companion object {
        // The push token request's completion, as SessionTaskCompleteListener runs it: a token received becomes mFuid.
        @JvmStatic
        fun onFuidTokenComplete(activity: SessionRescheduledActivity, task: com.google.android.gms.tasks.Task<String>) {
            // Unlike the listener in init, this only updates mFuid and does not save the token to
            // preferences.
            if (task.isSuccessful) {
                activity.mFuid = task.result
            }
        }
    }
}
