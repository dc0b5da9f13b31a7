/*
 * Shows the price summary for a booked set of advice sessions and takes the user from there into
 * payment. onCreate reads the session id, then asks the view model for the session summary and for
 * the Juspay SDK init payload, and observer() turns each ApiState result into screen updates. The
 * summary observer fills mSessionResponse and the price fields, and the click, checkbox and
 * payment code reads them later, so it relies on the summary having loaded first. Paying either
 * deducts from the wallet or runs checkUserCompleteness, which opens a web payment screen for NRI
 * or USD users and starts a Juspay transaction for INR. Unavailable sessions are rescheduled
 * through a bottom sheet, and the shared view model's date update unlocks the pay button once none
 * are left.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ActivitySessionRequestBinding
import app.binding.DateSlotsBottomSheetBinding
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.dialoginterface.EmailDialog
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.SessionDurationAdapter
import com.telvavia.phone.advice.session_booking.adapters.SessionListAdapter
import com.telvavia.phone.advice.session_booking.adapters.SessionSlotsAdapter
import com.telvavia.phone.advice.session_booking.interfaces.DateSelectListener
import com.telvavia.phone.advice.session_booking.interfaces.DurationSelectListener
import com.telvavia.phone.advice.session_booking.interfaces.ReScheduledListenerSlots
import com.telvavia.phone.advice.session_booking.interfaces.SlotSelectListener
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.jusPayInitTransSell.JusPayInitTranResult
import com.telvavia.phone.advice.session_booking.model.juspayInit.JusPayInitRequest
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionDetail
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.UserCompleteness
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.UserWallet
import com.telvavia.phone.advice.session_booking.model.sessionSlots.SessionDate
import com.telvavia.phone.advice.session_booking.ui.dialogs.DateSlotsBottomSheet
import com.telvavia.phone.advice.session_booking.ui.dialogs.SlotsBookedDialog
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.session_booking.viewmodels.SessionSharedViewModels
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import crashreport.CrashReporter
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import dagger.hilt.android.AndroidEntryPoint
import app.eventlog.FacebookEventLogger
import app.helpers.FacebookSdkInitializer
import `in`.juspay.services.HyperServices
import app.listeners4.PatchDataListener
import messaging.FirebaseMessagingHolder
import org.json.JSONException
import org.json.JSONObject
import app.preferences.AppPreferences

/**
 * Hilt entry point; both view models come from viewModels(), so they are scoped to this activity
 * and outlive configuration changes. The activity is the listener for clicks, the wallet checkbox,
 * profile patch results from EmailDialog, and the rescheduling, date, duration and slot callbacks
 * from the adapters and sheets.
 */
@AndroidEntryPoint
class SessionRequestActivity : Hilt_SessionRequestActivity(), View.OnClickListener,
    PatchDataListener, CompoundButton.OnCheckedChangeListener, ReScheduledListenerSlots,
    DateSelectListener, DurationSelectListener,
    SlotSelectListener {

    /**
     * Assigned in onCreate before init() and observer() run; every view access below goes through
     * this binding.
     */
    lateinit var mBinding: ActivitySessionRequestBinding
    /**
     * Built lazily with the SheetDialog style, so no dialog object exists until the property is
     * first read; onDestroy dismisses it.
     */
    private val mBottomSheetDialog: BottomSheetDialog by lazy { BottomSheetDialog(this, R.style.SheetDialog) }
    private var mUserCompletenessEmailAndNameDialog: EmailDialog? = null
    /**
     * The same list instance is handed to mSessionListAdapter, so the summary observer clears and
     * refills it in place and then notifies the adapter rather than creating a new one.
     */
    private val mSessionDetailList = arrayListOf<SessionDetail>()
    /**
     * Copied from the summary and stamped onto RescheduledData in onSlotsReScheduled before the
     * date sheet opens.
     */
    private var mAstrologerLoginId = 0
    private val mSatoshiMedium: Typeface by lazy { Typeface.createFromAsset(assets, "satoshi_medium.otf") }
    private var mEmail: String? = null
    private var mUserCompleteness: UserCompleteness? = null
    /**
     * lateinit String form of the summary's astrologerUpSellId; it is converted back with toInt()
     * for the wallet deduction call, so a tap on pay before the summary loads would find it unset.
     */
    private lateinit var mAstrologerUpSellId: String
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mHyperServices: HyperServices
    /**
     * Net amount from the summary, reused as the VALUE of the add-payment-info analytics event in
     * jusPaySdkInit.
     */
    private var mOrderValue = 0.0
    /**
     * Set to true only on the INR path of checkUserCompleteness and to false on the web-payment
     * paths; it is public so code outside this class can tell whether a pay tap is waiting for
     * Juspay to finish initialising.
     */
    var isProceedToPayClick = false
    /**
     * Read by checkUserCompleteness: when false, the INR path only shows a progress dialog and
     * does not call the transaction API. It is never set to true in this class.
     */
    var isJuspayInitSuccess = false
    private var mFuid: String? = null
    var mOrderId: String? = null
    lateinit var mSessionResponse: com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.Data
    private lateinit var mSessionSlotsAdapter: SessionSlotsAdapter
    private var mSessionDurationAdapter: SessionDurationAdapter? = null
    /**
     * Copied from the summary only when the count is above zero; the pay button state itself is
     * driven by mSessionResponse.unAvailableSessionCount.
     */
    private var mUnAvailableSessionCount = 0
    private lateinit var mDateSlotesBottomSheetBinding: DateSlotsBottomSheetBinding
    private var mSessionID: String? = null
    private var mDateSlotsBottomSheet: DateSlotsBottomSheet? = null
    var mPrice = 0.0
    var mGST = 0
    /**
     * Holds the summary's netAmountWithoutGST. It is the payable figure when the wallet box is
     * checked, the threshold the wallet balance must reach, and the NetPrice extra passed on after
     * a wallet payment.
     */
    private var mNetPriceGst = 0.0
    var mDiscount = 0
    var mNetPrice = 0.0
    private var mRescheduledData: RescheduledData? = null
    /**
     * Row index of the session being rescheduled; the mDateSlotsUpdate observer writes the new
     * date and time into mSessionDetailList at this index.
     */
    private var mReScheduledPosition = 0
    private var mWalletBalance: UserWallet? = null
    private var mSessionSlotsList = arrayListOf<SessionDate>()
    /**
     * Starts at -1 until a slot is picked; onSlotSelected stores the chosen date index here and
     * selectedSessionDuration passes it to SessionSlotsAdapter.
     */
    private var mPreviousDatePosition = -1
    private var mCurrentDatePosition = 0
    var mErrorCode: String? = null
    private var mSlotsBookedDialog: SlotsBookedDialog? = null

    /**
     * Lazy, so the adapter is created on first use in init() and is bound to the mutable
     * mSessionDetailList above.
     */
    private val mSessionListAdapter: SessionListAdapter by lazy {
        SessionListAdapter(
            mSessionDetailList,
            this, 2,
        )
    }

    /**
     * Public so helper classes that receive this activity, such as the order summary observer, can
     * reach the booking view model.
     */
    val mSessionBookingViewModel: SessionBookingViewModel by viewModels()
    private val mSessionSharedViewModels: SessionSharedViewModels by viewModels()

    /**
     * Order matters: the binding and toolbar are set up before init() touches views, the requests
     * are started, and observers are attached last. LiveData hands its latest value to an observer
     * once the activity starts, so results that arrive before observer() runs are still delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySessionRequestBinding.inflate(layoutInflater)
        mBinding.includeToolbar.rlToolbarAction.visibility=View.GONE
        mBinding.includeToolbar.ivToolbarIcon.visibility=View.GONE
        setContentView(mBinding.root)
        // Null when the extra is missing; every later use goes through mSessionID?.let, so those
        // calls are then skipped.
        mSessionID = intent.getStringExtra("SESSION_ID")
        init()
        // The summary and Juspay payload requests are made only when online; offline, a toast is
        // shown and the screen keeps its initial layout until it is reopened.
        if (AdviceUtils.isInternetAvailable) {
            getSessionDetailsApi()
            mSessionBookingViewModel.getJusPayload(AdviceUtils.getTokenHeader(this))
        } else AppUtils.showToast(this, getString(R.string.connection_error))
        observer()
    }

    /**
     * Converts the string extra to an Int session id and requests the brief summary; a missing id
     * sends nothing, and a non-numeric id makes toInt() throw NumberFormatException.
     */
    private fun getSessionDetailsApi() {
        mSessionID?.let {
            val sessionID = it.toInt()
            val token = AdviceUtils.getTokenHeader(this)
            mSessionBookingViewModel.getSessionBriefSummaryById(sessionID, token)
        }
    }

    /**
     * One-time view and SDK setup: toolbar with an up arrow and no default title, the session
     * list, the push token cached in preferences, analytics, the Juspay HyperServices instance,
     * the click and checkbox listeners, and the clickable terms text.
     */
    private fun init() {
        setSupportActionBar(mBinding.includeToolbar.toolbar)
        mBinding.includeToolbar.tvToolbarTitle.text = resources.getString(R.string.session_details)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Nested scrolling is off so the list scrolls with its parent instead of on its own.
        mBinding.rvSessionList.run {
            mBinding.rvSessionList.layoutManager = layoutManager
            isNestedScrollingEnabled = false
            adapter = mSessionListAdapter
        }
        // The token request finishes asynchronously, so line 163 runs first and writes back the
        // value read here. The fetched token only reaches mFuid later, through onFuidTaskComplete,
        // which also stores it.
        AppPreferences.getFuId(this)?.let { mFuid = it }
        if (mFuid == null) {
            FirebaseMessagingHolder.getInstance().getToken()
                .addOnCompleteListener(SessionTaskCompleteListener(this, 2))
        }
        mFuid?.let { AppPreferences.setFuId(this, it) }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // A single HyperServices instance per activity; initiate in the payload observer, process
        // in jusPaySdkInit and onBackPressed all use this same object.
        mHyperServices = HyperServices(this)
        mBinding.btnPayNow.setOnClickListener(this)
        mBinding.cbWallet.setOnCheckedChangeListener(this)
        // Tapping the text beside the wallet box flips the checkbox, which in turn runs
        // onCheckedChanged and redraws the payable amount.
        mBinding.tvUseWallet.setOnClickListener(
            OnSingleClickListener.wrap {
                mBinding.cbWallet.isChecked = !mBinding.cbWallet.isChecked
            })
        val termsConditions = resources.getString(R.string.terms_condition)
        val spannableString = SpannableString(termsConditions)
        // Opens the terms screen with fromSession set to true when online, and shows a toast
        // otherwise.
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (AdviceUtils.isInternetAvailable) {
                    startActivity(
                        Intent(
                            this@SessionRequestActivity,
                            New_TermsAndConditions::class.java
                        ).putExtra("fromSession", true)
                    )
                } else Toast.makeText(
                    this@SessionRequestActivity,
                    resources.getString(R.string.topup_model_popup_internet_msg_wallet),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // The clickable range runs from character 24 up to 42 of the terms string resource, so the
        // resource text must be at least 42 characters long or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(clickSpan, 24, 42, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mBinding.tvTermsConditions.text = spannableString
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // the span would not react.
        mBinding.tvTermsConditions.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Deletes all WebView cookies and writes the change to storage; called from onResume, so every
     * return to this screen starts web payment pages without the earlier cookies. Failures are
     * reported instead of thrown.
     */
    private fun clearCookies() {
        try {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
        } catch (e: java.lang.Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Registers one observer per view-model stream. Loading states show or hide the shared
     * progress dialog, Error states mostly dismiss it, and Success states update the screen or
     * move the payment flow to its next step.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged", "UseCompatLoadingForColorStateLists")
    private fun observer() {
        mSessionBookingViewModel.mSessionDetailsResponse.observe(this) { event ->
            when (event) {
                is ApiState.Success -> {
                    this@SessionRequestActivity.run {
                        event.data?.data?.let {
                            // Only the exact string USD counts, case-sensitively; null or any
                            // other currency gives false, and amounts are then prefixed with the
                            // rupee string resource instead of "$ ". For example, grossAmount 20.0
                            // in USD shows as "$ 20.0".
                            val islag = it.currency.equals("USD")
                            // Clearing before addAll means a repeated summary result replaces the
                            // list instead of appending duplicate rows.
                            mSessionDetailList.clear()
                            // Assigned before any checkbox change below, because setting
                            // cbWallet.isChecked can fire onCheckedChanged, which reads
                            // mSessionResponse.
                            mSessionResponse = it
                            mAstrologerLoginId = it.astrologerLoginId
                            mAstrologerUpSellId = it.astrologerUpSellId.toString()
                            it.sessionDetails?.let { it1 -> mSessionDetailList.addAll(it1) }
                            mSessionListAdapter.notifyDataSetChanged()
                            it.userCompleteness?.let { it1 -> mUserCompleteness = it1 }
                            it.netAmount?.let { it1 -> mOrderValue = it1 }
                            it.astrologerImage?.let { it1 ->
                                Glide
                                    .with(this)
                                    .load(it1)
                                    .placeholder(
                                        R.drawable.ic_default_image
                                    )
                                    .into(mBinding.ivAstrologer)
                            }
                            it.userWallet?.let { it1 -> mWalletBalance = it1 }
                            // A positive count disables the pay button and shows the
                            // unavailable-session panel; zero re-enables it. When the count is
                            // null, the button keeps its current state. The button is blocked
                            // through isClickable, not isEnabled.
                            it.unAvailableSessionCount?.let { count ->
                                if (count > 0) {
                                    mUnAvailableSessionCount = count
                                    mBinding.btnPayNow.isClickable = false
                                    mBinding.btnPayNow.setBackgroundColor(
                                        ContextCompat.getColor(
                                            this@SessionRequestActivity,
                                            R.color.black_color_disabled
                                        )
                                    )
                                    mBinding.clUnavailableSession.visibility = View.VISIBLE
                                } else {
                                    mBinding.btnPayNow.isClickable = true
                                    mBinding.btnPayNow.setBackgroundColor(
                                        ContextCompat.getColor(
                                            this@SessionRequestActivity,
                                            R.color.colorPrimary
                                        )
                                    )
                                    mBinding.clUnavailableSession.visibility = View.GONE
                                }
                            }
                            it.astroServiceCategoryName?.let { it1 -> mBinding.tvCategoryName.text = it1 }
                            // Each amount is shown only when present, and its raw value is stored
                            // for later use; a missing gross amount leaves mPrice at its previous
                            // value, 0.0 on first load.
                            it.grossAmount?.let { it1 ->
                                if (islag) mBinding.tvGrossAmount.text = "$ $it1"
                                else mBinding.tvGrossAmount.text =
                                    "${mBinding.root.context.resources.getString(R.string.rs)} $it1"
                                mPrice = it1
                            }
                            it.discountPercentage?.let { it1 -> mDiscount = it1 }
                            // The label shows the percentage and the amount row shows gSTAmount,
                            // while mGST keeps only the percentage for the wallet success intent.
                            it.gSTPercentage?.let { it1 ->
                                mBinding.tvGstLabel.text =
                                    HtmlCompat.fromHtml(
                                        "GST <b>(${it.gSTPercentage}%) :</b>",
                                        0
                                    )
                                if (islag) mBinding.tvGstAmount.text =
                                    "$ ${it.gSTAmount}"
                                else mBinding.tvGstAmount.text =
                                    "${mBinding.root.context.resources.getString(R.string.rs)} ${it.gSTAmount}"
                                mGST = it1
                            }
                            // mNetPrice is the payable figure without the wallet and decides below
                            // whether the payable amount is written at all.
                            it.netAmount?.let { it1 ->
                                if (islag) mBinding.tvNetAmount.text = "$ $it1"
                                else mBinding.tvNetAmount.text =
                                    "${mBinding.root.context.resources.getString(R.string.rs)} $it1"
                                mNetPrice = it1
                            }
                            // Must be stored before the wallet check just below, which compares
                            // the balance against it.
                            it.netAmountWithoutGST?.let { it1 -> mNetPriceGst = it1 }
                            it.astrologerName?.let { astrologerName ->

                                mBinding.tvAstrologerName.text = "$astrologerName"
                            }
                            // The wallet option is offered only when the balance covers
                            // netAmountWithoutGST. For example, a balance of 500 against 590 makes
                            // the box unclickable, unchecked and grey, while 600 against 590
                            // checks it automatically.
                            val amount = it.userWallet?.amount
                            if (amount != null) {
                                mBinding.cbWallet.isClickable =
                                    amount >= mNetPriceGst
                                if (!mBinding.cbWallet.isClickable) {
                                    mBinding.cbWallet.isChecked = false
                                    mBinding.tvUseWallet.isClickable = false
                                    mBinding.cbWallet.setTextColor(
                                        ContextCompat.getColor(
                                            this@SessionRequestActivity,
                                            R.color.gray_40
                                        )
                                    )
                                    mBinding.cbWallet.buttonTintList = ContextCompat.getColorStateList(
                                        this@SessionRequestActivity,
                                        R.color.gray_40
                                    )
                                } else {
                                    // Changing isChecked from false to true fires
                                    // onCheckedChanged, which hides the GST rows and shows
                                    // netAmountWithoutGST as the payable and net amounts.
                                    mBinding.cbWallet.isChecked = true
                                    mBinding.tvUseWallet.isClickable = true
                                }
                            }
                            // A discount above zero shows the "% Off" badge, the discount row and,
                            // when there is a gross price, that price struck through in medium
                            // weight. Null or zero hides the discount rows.
                            if (it.discountPercentage != null && it.discountPercentage > 0) {
                                mBinding.tvDiscountOff.visibility = View.VISIBLE
                                mBinding.tvDiscountOff.text = "${it.discountPercentage}% Off"
                                mBinding.tvDiscountLabel.text =
                                    HtmlCompat.fromHtml(
                                        "Discount <b>(${it.discountPercentage}%) :</b>",
                                        0
                                    )
                                if (islag) mBinding.tvDiscountAmount.text = "$ ${it.discountAmount}"
                                else mBinding.tvDiscountAmount.text =
                                    "${mBinding.root.context.resources.getString(R.string.rs)} ${it.discountAmount}"
                                if (mPrice > 0) {
                                    mBinding.tvActualPrice.visibility = View.VISIBLE
                                    mBinding.tvActualPrice.paintFlags = mBinding.tvActualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                    if (islag) mBinding.tvActualPrice.text =
                                        "$ $mPrice"
                                    else mBinding.tvActualPrice.text =
                                        "${
                                            resources.getString(
                                                R.string.rs
                                            )
                                        } $mPrice"
                                    mBinding.tvActualPrice.setTextColor(
                                        ContextCompat.getColor(
                                            this@SessionRequestActivity,
                                            R.color.dodger_blue_700
                                        )
                                    )
                                    mBinding.tvActualPrice.typeface = mSatoshiMedium
                                }
                            } else {
                                mBinding.tvDiscountLabel.visibility = View.GONE
                                mBinding.tvDiscountAmount.visibility = View.GONE
                            }
                            // The payable amount is written only for a positive net amount: with
                            // the wallet box checked it is mNetPriceGst, otherwise mNetPrice. The
                            // wallet balance text follows the same currency prefix in both cases.
                            if (mNetPrice > 0) {
                                if (mBinding.cbWallet.isChecked) {
                                    if (it.netAmountWithoutGST != null) {
                                        if (islag) {
                                            mBinding.tvPayableAmount.text =
                                                "$ $mNetPriceGst"
                                            it.userWallet?.amount?.let {
                                                mBinding.tvWalletAmount.text = "$ $it"
                                            }
                                        } else {
                                            mBinding.tvPayableAmount.text =
                                                "${resources.getString(R.string.rs)} $mNetPriceGst"
                                            it.userWallet?.amount?.let {
                                                mBinding.tvWalletAmount.text =
                                                    "${
                                                        resources.getString(
                                                            R.string.rs
                                                        )
                                                    } $it"
                                            }
                                        }
                                    }
                                } else {
                                    if (islag) {
                                        mBinding.tvPayableAmount.text = "$ $mNetPrice"
                                        it.userWallet?.amount?.let {
                                            mBinding.tvWalletAmount.text = "$ $it"
                                        }
                                    } else {
                                        mBinding.tvPayableAmount.text =
                                            "${mBinding.root.context.resources.getString(R.string.rs)} $mNetPrice"
                                        it.userWallet?.amount?.let {
                                            mBinding.tvWalletAmount.text =
                                                "${
                                                    resources.getString(
                                                        R.string.rs
                                                    )
                                                } $it"
                                        }
                                    }
                                }
                            }
                            // USD summaries never show the GST rows, whatever the wallet state.
                            if (islag) {
                                mBinding.tvGstLabel.visibility = View.GONE
                                mBinding.tvGstAmount.visibility = View.GONE
                            }
                            // The bottom payment area appears only after a successful summary; an
                            // Error state hides it again.
                            mBinding.bottomLayout.visibility = View.VISIBLE
                            // An empty message keeps the existing tvMessage text instead of
                            // blanking it.
                            it.message?.let { message ->
                                if (message.isNotEmpty())
                                    mBinding.tvMessage.text = it.message
                            }
                        }
                    }
                }

                is ApiState.Loading -> {}
                is ApiState.Error -> mBinding.bottomLayout.visibility = View.GONE
            }
        }
        // The Juspay init payload is repacked into the JSON layout HyperServices.initiate expects:
        // requestId, betaAssets and service at top level, and signing and merchant fields inside
        // payload. JuspayEventCallback receives the SDK's events for this activity.
        mSessionBookingViewModel.mJusPayloadMainDataResponse.observe(this) { event ->
            when (event) {
                is ApiState.Success -> {
                    this@SessionRequestActivity.run {
                        AppUtils.dismissProgressDialog(this)
                        event.data?.data?.let { it ->
                            try {
                                mFirebaseAnalytics.a(
                                    Bundle(),
                                    "session_JuspayInitSuccess"
                                )
                                val apiObject = JSONObject()
                                val payload = JSONObject()
                                apiObject.put("requestId", it.requestId)
                                apiObject.put(
                                    "betaAssets",
                                    it.betaAssets
                                )
                                apiObject.put(
                                    "service",
                                    it.jusPayService
                                )
                                payload.put("action", it.action)
                                payload.put(
                                    "signaturePayload",
                                    it.signaturePayload
                                )
                                payload.put(
                                    "merchantKeyId",
                                    it.merchantKeyId
                                )
                                payload.put("signature", it.signature)
                                payload.put(
                                    "merchantId",
                                    it.merchantId
                                )
                                payload.put("clientId", it.clientId)
                                payload.put(
                                    "environment",
                                    it.environment
                                )
                                apiObject.put("payload", payload)
                                mHyperServices.initiate(apiObject, JuspayEventCallback(this))
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                }
            }
        }
        // Result of the Juspay transaction request made by jusPayTransApiCall. A
        // userRechargeOrderId of 0 means the order was refused, and the server's errorMessage is
        // shown in a non-cancelable dialog. Any other value, including a null body, goes to
        // jusPaySdkInit when a jusPayInitTranResult is present.
        mSessionBookingViewModel.mJuspayTranMainData.observe(this) { event ->
            when (event) {
                is ApiState.Success -> {
                    this@SessionRequestActivity.run {
                        AppUtils.dismissProgressDialog(this)
                        if (event.data?.data?.userRechargeOrderId == 0) {
                            // A dialog still on screen is dismissed first, so repeated results
                            // never stack two dialogs under the same tag.
                            mSlotsBookedDialog?.let {
                                if (it.isVisible) it.dismiss()
                            }
                            mSlotsBookedDialog = SlotsBookedDialog.newInstance(
                                event.data?.data?.errorMessage.toString()
                            )
                            mSlotsBookedDialog?.isCancelable = false
                            mSlotsBookedDialog?.show(
                                supportFragmentManager,
                                "slot_booked"
                            )
                        } else {
                            event.data?.data?.jusPayInitTranResult?.let { it1 ->
                                jusPaySdkInit(
                                    it1
                                )
                            }
                        }
                    }
                }

                is ApiState.Loading -> {
                }
                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    AppUtils.showToast(this, event.message.toString())
                }
            }
        }
        // Order summary results are handled by a separate observer object that receives this
        // activity.
        mSessionBookingViewModel.mOrderSummaryV2MainResponse.observe(
            this,
            SessionOrderSummaryObserver(this)
        )

        // Result of the wallet deduction started from onClick. On isSuccess true the next screen
        // gets the session response and the price breakdown, and this activity finishes so back
        // does not return to a paid summary. On false, errorMsg is shown in a dialog that can be
        // cancelled. A null isSuccess does nothing beyond hiding the progress dialog.
        mSessionBookingViewModel.mWalletPaymentResponse.observe(this) { event ->
            when (event) {
                is ApiState.Success -> {
                    this@SessionRequestActivity.run {
                        event.data?.data?.let {
                            AppUtils.dismissProgressDialog(this)
                            it.isSuccess?.let { isSuccess ->
                                if (isSuccess) {
                                    val intent = Intent(
                                        this@SessionRequestActivity,
                                        SessionPaymentFailedActivity::class.java
                                    )
                                    intent.putExtra(
                                        "screen",
                                        "SessionRequest"
                                    )
                                    intent.putExtra("from", "Wallet")
                                    intent.putExtra(
                                        "sessionResponse",
                                        mSessionResponse
                                    )
                                    intent.putExtra("Price", mPrice)
                                    intent.putExtra("Discount", mDiscount)
                                    intent.putExtra("GST", mGST)
                                    intent.putExtra(
                                        "NetPrice",
                                        mNetPriceGst
                                    )
                                    startActivity(intent)
                                    finish()
                                } else {
                                    mSlotsBookedDialog?.let {
                                        if (it.isVisible) it.dismiss()
                                    }
                                    mSlotsBookedDialog = SlotsBookedDialog.newInstance(
                                        it.errorMsg.toString()
                                    )
                                    mSlotsBookedDialog?.show(
                                        supportFragmentManager,
                                        "slot_booked"
                                    )
                                }
                            }
                        }
                    }
                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                }
                is ApiState.Loading -> AppUtils.showProgressDialogWithLog(this)
            }
        }

        // Applies a date and time picked in the reschedule sheet to the row chosen in
        // onSlotsReScheduled and clears its rescheduled flag. Each update lowers
        // unAvailableSessionCount by one. For example, a count of 2 keeps pay blocked after the
        // first update and unblocks it after the second. Because mSessionResponse is lateinit,
        // this needs the summary to have loaded.
        mSessionSharedViewModels.mDateSlotsUpdate.observe(this) {
            it?.let {
                mSessionDetailList[mReScheduledPosition].sessionDate?.value = it.date
                mSessionDetailList[mReScheduledPosition].timeSlotDuration = it.time
                mSessionDetailList[mReScheduledPosition].isRescheduled = false
                //changes for unavailable sessions
                if (mSessionResponse.unAvailableSessionCount != null) {
                    mSessionResponse.unAvailableSessionCount?.let { count ->
                        mSessionResponse.unAvailableSessionCount = count - 1
                    }
                }
                mSessionListAdapter.notifyDataSetChanged()
                // Only an exact 0 unblocks the pay button; a null count leaves it unchanged.
                if (mSessionResponse.unAvailableSessionCount != null
                    && mSessionResponse.unAvailableSessionCount == 0
                ) {
                    mBinding.btnPayNow.isClickable = true
                    mBinding.btnPayNow.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorPrimary
                        )
                    )
                    mBinding.clUnavailableSession.visibility = View.GONE
                }
            }
        }
        // Result of the profile patch sent from setUserInterFacePatchData. The returned name and
        // email flags overwrite the cached completeness, the typed email is saved to preferences
        // only when the server reports an email, and checkUserCompleteness runs again so payment
        // continues once both are set.
        mSessionBookingViewModel.mUserPatchMainDataNewResponse.observe(this) { event ->
            when (event) {
                is ApiState.Success -> {
                    this@SessionRequestActivity.run {
                        AppUtils.dismissProgressDialog(this)
                        event.data?.data?.userCompleteness?.let {
                            mUserCompleteness?.apply {
                                name = it.name
                                emailAddress = it.emailAddress
                            }
                            mEmail?.let { email ->
                                if (email.isNotEmpty() && it.emailAddress) {
                                    AppPreferences.setUserEmailId(this, email)
                                }
                            }
                            checkUserCompleteness()
                        }
                    }
                }

                is ApiState.Error -> {
                    AppUtils.dismissProgressDialog(this)
                    AppUtils.showToast(this, event.message.toString())
                }
                is ApiState.Loading -> {
                    AppUtils.showProgressDialogWithLog(this)
                }
            }
        }
    }

    /**
     * Recomputes the amounts from mSessionResponse whenever the wallet box changes, whether the
     * user or code changed it. Unchecked, the full netAmount is payable and GST rows show for
     * non-USD. Checked, netAmountWithoutGST is shown as both payable and net amount and GST rows
     * are hidden.
     */
    @SuppressLint("SetTextI18n")
    override fun onCheckedChanged(mCompoundButton: CompoundButton, isChecked: Boolean) {
        mBinding.cbWallet.isChecked = isChecked
        if (!isChecked) {
            if (mSessionResponse.currency.equals("USD")) {
                mBinding.tvPayableAmount.text = "$ $mNetPrice"
                mBinding.tvGstLabel.visibility = View.GONE
                mBinding.tvGstAmount.visibility = View.GONE
            } else {
                mBinding.tvPayableAmount.text =
                    "${resources.getString(R.string.rs)} $mNetPrice"
                mBinding.tvGstLabel.visibility = View.VISIBLE
                mBinding.tvGstAmount.visibility = View.VISIBLE
            }
            if (mSessionResponse.netAmount != null) {
                if (mSessionResponse.currency.equals("USD")) mBinding.tvNetAmount.text =
                    "$ ${mSessionResponse.netAmount}"
                else mBinding.tvNetAmount.text =
                    "${resources.getString(R.string.rs)} ${mSessionResponse.netAmount}"
            }
        } else {
            mBinding.tvGstLabel.visibility = View.GONE
            mBinding.tvGstAmount.visibility = View.GONE
            // When netAmountWithoutGST is null, the checked state only hides the GST rows and
            // leaves the amount texts as they were.
            if (mSessionResponse.netAmountWithoutGST != null) {
                if (mSessionResponse.currency.equals("USD")) {
                    mBinding.tvPayableAmount.text =
                        "$ ${mSessionResponse.netAmountWithoutGST}"
                    mBinding.tvNetAmount.text =
                        "$ ${mSessionResponse.netAmountWithoutGST}"
                } else {
                    mBinding.tvPayableAmount.text =
                        "${resources.getString(R.string.rs)} ${mSessionResponse.netAmountWithoutGST}"
                    mBinding.tvNetAmount.text =
                        "${resources.getString(R.string.rs)} ${mSessionResponse.netAmountWithoutGST}"
                }
            }
        }
    }

    /**
     * Only btnPayNow is given this listener in init(); the btn_pay branch below shows an offline
     * toast and does nothing when online.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_pay -> {
                if (!AdviceUtils.isInternetAvailable) {
                    AppUtils.showToast(
                        this,
                        resources.getString(R.string.topup_model_popup_internet_msg_wallet)
                    )
                }
            }
            R.id.btn_pay_now -> {
                // Payment needs the terms checkbox. With the wallet box checked, the wallet
                // deduction is requested only when the balance covers mNetPriceGst; a smaller or
                // unknown balance makes the tap do nothing. Without the wallet, payment goes
                // through the profile completeness check.
                if (mBinding.cbTermsConditions.isChecked) {
                    SharedHelpers.logEvent(mFirebaseAnalytics, "session_pay_now_click")
                    if (mBinding.cbWallet.isChecked) {
                        mWalletBalance?.amount?.let {
                            if (it >= mNetPriceGst)
                                if (AdviceUtils.isInternetAvailable) {
                                    // The upsell id stored from the summary is sent as an Int; the
                                    // outcome arrives in the mWalletPaymentResponse observer.
                                    mSessionBookingViewModel.updatePaymentAfterWalletDeduction(
                                        mAstrologerUpSellId.toInt(), AdviceUtils.getTokenHeader(this)
                                    )
                                    SharedHelpers.logEvent(
                                        mFirebaseAnalytics,
                                        "session_pay_with_wallet"
                                    )
                                } else AppUtils.showToast(
                                    this,
                                    resources.getString(R.string.connection_error)
                                )
                        }
                    } else {
                        SharedHelpers.logEvent(
                            mFirebaseAnalytics,
                            "session_pay_with_recharge"
                        )
                        checkUserCompleteness()
                    }
                } else AppUtils.showToast(
                    this,
                    "Please accept the Terms & Conditions before proceeding."
                )
            }
        }
    }

    /**
     * Callback from EmailDialog. Only when isData is true and the device is online is the email
     * remembered for the success handler and the name, email and gender patch sent; the result
     * comes back through mUserPatchMainDataNewResponse.
     */
    override fun setUserInterFacePatchData(
        isData: Boolean,
        name: String?,
        email: String?,
        gender: String?,
    ) {
        if (isData) {
            if (AdviceUtils.isInternetAvailable) {
                email?.let { mEmail = email }
                val token = AdviceUtils.getTokenHeader(this)
                mSessionBookingViewModel.userPatchDetail(
                    name, email, gender, null, false,
                    null,
                    token
                )
            } else AppUtils.showToast(
                this,
                resources.getString(R.string.topup_model_popup_internet_msg_wallet)
            )
        }
    }

    /**
     * Gatekeeper before non-wallet payment. With both name and email confirmed, it routes NRI
     * users and USD summaries to the SessionRechargeNRI web payment screen with URL, currency and
     * amount, and INR summaries to Juspay; any other currency opens nothing. In every one of these
     * cases it logs the add-to-cart event and returns. Otherwise it shows the profile dialog.
     */
    fun checkUserCompleteness() {
        mUserCompleteness?.let {
            if (it.emailAddress == true && it.name == true) {
                // The NRI check comes before the currency check, so an NRI user is sent to the web
                // screen even for an INR summary.
                if (AdviceUtils.isNriUser) {
                    isProceedToPayClick = false
                    val intent = Intent(
                        this@SessionRequestActivity,
                        SessionRechargeNRI::class.java
                    )
                    intent.putExtra(
                        "URL",
                        mSessionResponse.paymentWebUrl
                    )
                    intent.putExtra(
                        "CURRENCY_TYPE",
                        mSessionResponse.currency
                    )
                    intent.putExtra(
                        "AMOUNT",
                        mSessionResponse.netAmount
                    )
                    intent.putExtra("MODULE", "SessionBooking")
                    startActivity(intent)
                } else {
                    if (mSessionResponse.currency.equals("USD")) {
                        isProceedToPayClick = false
                        val intent = Intent(
                            this@SessionRequestActivity,
                            SessionRechargeNRI::class.java
                        )
                        intent.putExtra(
                            "URL",
                            mSessionResponse.paymentWebUrl
                        )
                        intent.putExtra(
                            "CURRENCY_TYPE",
                            mSessionResponse.currency
                        )
                        intent.putExtra(
                            "AMOUNT",
                            mSessionResponse.netAmount
                        )
                        intent.putExtra(
                            "MODULE",
                            "SessionBooking"
                        )
                        startActivity(intent)
                    } else if (mSessionResponse.currency.equals("INR")) {
                        isProceedToPayClick = true
                        // When Juspay is ready, the dialog is dismissed and shown again, which
                        // leaves one progress dialog open during the transaction call. Otherwise
                        // only the progress dialog appears, with isProceedToPayClick recording the
                        // pending tap.
                        if (isJuspayInitSuccess) {
                            AppUtils.dismissProgressDialog(this)
                            AppUtils.showProgressDialogWithLog(this)
                            jusPayTransApiCall()
                        } else AppUtils.showProgressDialogWithLog(this)
                    }
                }
                facebook_event(this)
                return
            }

        } ?: run {
            // With no completeness data at all, the dialog is created with all three flags false.
            // Because the dialog is cached in a field, a later call reuses whatever flags it was
            // first built with.
            AppUtils.dismissProgressDialog(this)
            if (mUserCompletenessEmailAndNameDialog == null) mUserCompletenessEmailAndNameDialog =
                EmailDialog(this, this, false, false, false)
            mUserCompletenessEmailAndNameDialog?.show()
            return
        }
        // Reached when completeness exists but name or email is still missing; the dialog is built
        // from the current name, email and gender flags, with null treated as false.
        AppUtils.dismissProgressDialog(this)
        if (mUserCompletenessEmailAndNameDialog == null) mUserCompletenessEmailAndNameDialog =
            EmailDialog(
                this,
                this,
                mUserCompleteness?.name ?: false,
                mUserCompleteness?.emailAddress ?: false,
                mUserCompleteness?.gender ?: false
            )
        mUserCompletenessEmailAndNameDialog?.show()
    }

    /**
     * Activates the Facebook SDK and logs fb_mobile_add_to_cart. The crash-shield check skips
     * logging for a logger already marked as crashing, and any exception is recorded instead of
     * escaping to the caller.
     */
    private fun facebook_event(context: Context) {
        try {
            FacebookSdkInitializer.activateApp(application, null)
            val appEventsLogger = FacebookEventLogger(context, null)
            if (CrashShieldHandler.isObjectCrashing(appEventsLogger)) return
            try {
                appEventsLogger.logEvent(null, "fb_mobile_add_to_cart")
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, appEventsLogger)
            }
        } catch (e: Exception) {
            SharedHelpers.recordException(e)
        }
    }


    /**
     * Turns the transaction result into a Juspay process call carrying order, amount, customer and
     * signing fields, and keeps the order id in mOrderId. On JSON failure it returns before
     * logging analytics or showing the progress overlay. On success it logs add-payment-info with
     * mOrderValue and shows rlProgress.
     */
    private fun jusPaySdkInit(JusPayInitTranResult: JusPayInitTranResult) {
        try {
            val apiObject = JSONObject()
            val payload = JSONObject()
            apiObject.put("requestId", JusPayInitTranResult.requestId)
            apiObject.put("service", JusPayInitTranResult.jusPayService)
            apiObject.put("betaAssets", JusPayInitTranResult.betaAssets)
            payload.put("action", JusPayInitTranResult.action)
            payload.put("merchantId", JusPayInitTranResult.merchantId)
            payload.put("clientId", JusPayInitTranResult.clientId)
            payload.put("orderId", JusPayInitTranResult.orderId)
            mOrderId = JusPayInitTranResult.orderId.toString()
            // Org.json removes a key when put is given null, so a missing amount leaves no amount
            // field in the payload.
            payload.put("amount", JusPayInitTranResult.amount?.value)
            payload.put("customerId", JusPayInitTranResult.customerId)
            payload.put("customerEmail", JusPayInitTranResult.emailAddress)
            payload.put("customerMobile", JusPayInitTranResult.mobileNumber)
            payload.put("orderDetails", JusPayInitTranResult.orderDetails)
            payload.put("signature", JusPayInitTranResult.signature)
            payload.put("merchantKeyId", JusPayInitTranResult.merchantKeyId)
            payload.put("environment", JusPayInitTranResult.environment)
            apiObject.put("payload", payload)
            mHyperServices.process(apiObject)
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }
        try {
            AppUtils.dismissProgressDialog(this)
            val bundle = Bundle()
            bundle.putString(
                "CustomerId_OrderId",
                JusPayInitTranResult.customerId + " _ " + JusPayInitTranResult.orderId
            )
            // Currency for the analytics event comes from the stored country code: IN in any
            // letter case gives INR, any other code gives USD, and no stored code logs nothing.
            val mCountryShortName = AppPreferences.getCountryShortName(this)
            if (mCountryShortName != null) {
                if (mCountryShortName.equals("IN", ignoreCase = true)) {
                    val bundleNew = Bundle()
                    bundleNew.putString(FirebaseAnalytics.Param.CURRENCY, "INR")
                    bundleNew.putDouble(FirebaseAnalytics.Param.VALUE, mOrderValue)
                    mFirebaseAnalytics.a(
                        bundleNew,
                        FirebaseAnalytics.Event.ADD_PAYMENT_INFO
                    )
                } else {
                    val bundleNew = Bundle()
                    bundleNew.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
                    bundleNew.putDouble(FirebaseAnalytics.Param.VALUE, mOrderValue)
                    mFirebaseAnalytics.a(
                        bundleNew,
                        FirebaseAnalytics.Event.ADD_PAYMENT_INFO
                    )
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        // The overlay is shown after process has been called and stays up; nothing in this class
        // hides it again.
        mBinding.rlProgress.visibility = View.VISIBLE
    }


    /**
     * Asks the server to open a Juspay transaction for this session; the upsell id is taken from
     * the SESSION_ID extra, and a missing extra sends nothing. The result arrives in the
     * mJuspayTranMainData observer.
     */
    private fun jusPayTransApiCall() {
        if (AdviceUtils.isInternetAvailable) {
            val request = JusPayInitRequest()
            mSessionID?.let {
                request.astrologerUpSellId = it.toInt()
                val token = AdviceUtils.getTokenHeader(this)
                mSessionBookingViewModel.getJusPayInitTran(request, token)
            }
        } else AppUtils.showToast(
            this,
            resources.getString(R.string.topup_model_popup_internet_msg_wallet)
        )
    }

    /**
     * Runs on every return to the screen, including coming back from the web payment or terms
     * pages.
     */
    override fun onResume() {
        super.onResume()
        clearCookies()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBottomSheetDialog.dismiss()
    }

    /**
     * The Juspay SDK gets the back press first once it is initialised; only when it does not
     * consume it does the activity handle back normally.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        var b = false
        if (mHyperServices.isInitialised)
            b = mHyperServices.onBackPressed()
        if (!b) {
            super.onBackPressed()
        }
    }

    /**
     * Opens the date picker sheet for one unavailable session. The position is saved first,
     * because the shared date update is applied to the row at mReScheduledPosition, and the upsell
     * and login ids are written onto the data the sheet receives.
     */
    override fun onSlotsReScheduled(position: Int, data: RescheduledData) {
        mReScheduledPosition = position
        mRescheduledData = data
        data.astrologerUpSellId = mSessionID?.toInt()
        data.mAstrologerLoginId = mAstrologerLoginId

        // Any visible earlier sheet is dismissed, so at most one DateSlots sheet is shown at a
        // time.
        if (mDateSlotsBottomSheet != null) {
            if (mDateSlotsBottomSheet!!.isVisible)
                mDateSlotsBottomSheet!!.dismiss()
        }

        // The data is passed as a Serializable argument, and the sheet cannot be cancelled, so it
        // must close itself.
        mDateSlotsBottomSheet = DateSlotsBottomSheet().also { fragment ->
            fragment.arguments = Bundle().apply { putSerializable("data", data) }
            fragment.isCancelable = false
            fragment.show(supportFragmentManager, "DateSlots")
        }
    }

    /**
     * Left empty: rescheduling errors reported through this callback have no effect on this
     * screen.
     */
    override fun onCheckedReScheduledError(isRescheduled: Boolean) {
    }

    /**
     * Only the date index is kept; selectedSessionDuration later passes it to SessionSlotsAdapter
     * as the previous date position.
     */
    override fun onSlotSelected(
        mDateSelectedValue: Int,
        astroTimeId: Int,
        slotTime: String,
        sessionDate: String,
        position: Int,
    ) {
        mPreviousDatePosition = mDateSelectedValue
    }

    /**
     * Rebuilds the duration row for the tapped date, but only when that date has durations;
     * otherwise both the current date position and the old adapter stay as they were. It uses
     * mDateSlotesBottomSheetBinding, which must be assigned before this runs.
     */
    override fun selectedDate(mCurrentPosition: Int) {
        if (mSessionSlotsList[mCurrentPosition].sessionTimeSlotduration != null) {
            mCurrentDatePosition = mCurrentPosition
            mSessionDurationAdapter = SessionDurationAdapter(
                this,
                mSessionSlotsList[mCurrentPosition].sessionTimeSlotduration
            )
            val layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL, false
                )
            mDateSlotesBottomSheetBinding.run {
                rvSessionDuration.layoutManager = layoutManager
                rvSessionDuration.adapter = mSessionDurationAdapter
            }
        }
    }

    /**
     * Lists the slots for the chosen duration of the current date in a grid with three rows that
     * scrolls sideways, with HORIZONTAL orientation making the span count the number of rows. A
     * new adapter is built each time from the saved previous and current date positions.
     */
    override fun selectedSessionDuration(mPosition: Int) {
        if (mSessionSlotsList[mCurrentDatePosition].sessionTimeSlotduration != null) {
            mSessionSlotsAdapter = SessionSlotsAdapter(
                mSessionSlotsList, mPreviousDatePosition,
                mCurrentDatePosition, mPosition, this
            )
            val layoutManager =
                GridLayoutManager(
                    this,
                    3,
                    GridLayoutManager.HORIZONTAL,
                    false
                )
            mDateSlotesBottomSheetBinding.run {
                rvSessionSlots.layoutManager = layoutManager
                rvSessionSlots.adapter = mSessionSlotsAdapter
            }
        }
    }

    /**
     * Completion handler for the push-token request made in init(). A successful result is cast to
     * String, stored in mFuid and saved to preferences; a failed task leaves both untouched.
     */
    companion object {
        fun onFuidTaskComplete(sessionRequestActivity: SessionRequestActivity, task: Task<Any>) {
            if (task.isSuccessful) {
                sessionRequestActivity.mFuid = task.result as String
                sessionRequestActivity.mFuid?.let { AppPreferences.setFuId(sessionRequestActivity, it) }
            }
        }
    }

    /**
     * The toolbar up arrow goes through onBackPressed, so an active Juspay screen can still
     * consume it before the activity closes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
