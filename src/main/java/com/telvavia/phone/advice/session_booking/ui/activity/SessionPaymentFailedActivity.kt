/*
 * Shows the outcome of a session booking payment and lets the user retry, wait or report a
 * problem. init reads the price figures, the session data and the route extras from the launching
 * intent, then picks a path: wallet (animation, then success), no error code (success, or a
 * 30-second countdown that then asks the view model for the real payment status), or an error code
 * (a failure message per code). observer() turns the view model's troubleshoot result into a
 * success, aborted or failed view, and each path ends in paymentSuccessOrFailed, which fills the
 * session list and the price summary. The fields isTransactionSuccess, mFrom and isAwaited are
 * shared state that onBackPressed reads to choose between going to the main screens, finishing, or
 * showing the awaited dialog.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.UserRechargeOrder
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bugreport.BugReportHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.BugReporting
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.paymentmodule.AwaitedDialog
import com.telvavia.phone.advice.session_booking.adapters.SessionListAdapter
import com.telvavia.phone.advice.session_booking.interfaces.ReScheduledListenerSlots
import com.telvavia.phone.advice.session_booking.model.custom_model.RescheduledData
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.Data
import com.telvavia.phone.advice.session_booking.model.sessionBriefSummary.SessionDetail
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import databinding.SessionPaymentFailedBinding
import app.wallet.AwaitedDialogCallback
import messaging.FirebaseMessagingHolder
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences

/**
 * Hilt-injected activity that is its own listener for several things: the success animation
 * (Animator.AnimatorListener), the action button's default click (View.OnClickListener), the
 * awaited dialog's buttons (AwaitedDialogCallback) and the session list adapter, which receives
 * this; the two rescheduling callbacks have empty bodies.
 */
@AndroidEntryPoint
class SessionPaymentFailedActivity : Hilt_SessionPaymentFailedActivity(), AwaitedDialogCallback, Animator.AnimatorListener, View.OnClickListener,
    ReScheduledListenerSlots {
    /**
     * Assigned in onCreate before init runs; every method here reads views through it, so touching
     * it earlier throws an uninitialized-property error.
     */
    lateinit var mBinding: SessionPaymentFailedBinding
    private val mSessionBookingViewModel: SessionBookingViewModel by viewModels()
    /**
     * Whole-number percentage shown as text with a trailing "%", for example 18 becomes "18%"; 0
     * when the "GST" extra is missing.
     */
    private var mGST = 0
    private var mDiscount = 0
    /**
     * Assigned in init only when both the "screen" and "from" extras are present;
     * paymentSuccessOrFailed, onAnimationEnd and the currency checks all read it, so they need
     * that branch to have run.
     */
    private lateinit var mSessionRequestResponse: Data
    /**
     * Net amount from the "NetPrice" extra; the summary shows it as both subtotal and total
     * payable, and onAnimationEnd only writes it early when it is above 0.0.
     */
    private var mNetPrice = 0.0
    private var mPrice = 0.0
    private var mRescheduleFeesPercentage: Int = 0
    /**
     * The value "SessionRescheduled" switches the price summary to the rescheduling card; any
     * other value, or null, shows the normal payment card.
     */
    private var mFromScreen: String? = null
    /**
     * The value "Wallet" skips error handling and the view model observer, and makes back
     * navigation go to the main screens.
     */
    private var mFrom: String? = null
    /**
     * Null means the intent carried no "ErrorCode" extra, which sends init to
     * updateDataWithoutError instead of updateDataWithError.
     */
    private var mErrorCode: String? = null
    /**
     * Order id used both for the real-time status request and to tag bug reports; it may stay
     * null, in which case reports are shown untagged.
     */
    var mOrderID: String? = null
    private var mRescheduleFees: Double = 0.0
    private var mFUid: String? = null
    /**
     * Created on the first back press while isAwaited is true and reused for later presses.
     */
    private var mAwaitedDialog: AwaitedDialog? = null
    /**
     * Set to true only in the JP_006 branch of updateDataWithError and cleared when the
     * troubleshoot result arrives; while true, back shows the awaited dialog instead of finishing.
     */
    var isAwaited = false

    /**
     * Read from the "isTransactionSuccess" extra (default false) and set to true when the
     * troubleshoot status is "Success"; it picks the branch in updateDataWithoutError and makes
     * back go to the main screens.
     */
    var isTransactionSuccess = false

    /**
     * Matches the countdown of 30000 ms in 1000 ms steps; the timer text shows mProgressCount -
     * mTick, so after the fifth tick it reads "25 secs".
     */
    val mProgressCount = 30
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Incremented before each display and never reset, so it counts ticks for the one countdown
     * this screen starts.
     */
    var mTick: Int = 0
    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * The binding must be inflated and set as the content view before init, because init reads and
     * changes its views right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = SessionPaymentFailedBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        init()
    }

    /**
     * Cancelling the countdown keeps its onFinish from calling the view model or touching views
     * after the activity is gone.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Everything except the final analytics call depends on both the "screen" and "from" extras
     * being present; without either, the layout stays as inflated and no data is loaded.
     */
    private fun init() {
        mBinding.actionButton.setOnClickListener(this)
        if (intent?.getStringExtra("screen") != null) {
            mFromScreen = intent?.getStringExtra("screen")
            if (intent.getStringExtra("from") != null) {
                mFrom = intent?.getStringExtra("from")
                setSupportActionBar(mBinding.toolbar)
                if (supportActionBar != null) {
                    setSupportActionBar(mBinding.toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                }
                // AdviceUtils.checkPlayServicesAvailability runs here, before the push token
                // request.
                AdviceUtils.checkPlayServicesAvailability(this)
                // mFUid is still null on this first pass, so the token request always starts; its
                // completion runs later, after the saved value below has been read.
                if (mFUid == null) {
                    FirebaseMessagingHolder.getInstance().fetchToken()
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                mFUid = it.result
                                mFUid?.let { id -> AppPreferences.setFuId(this, id) }
                            }
                        }
                }
                // Read synchronously, so mFUid holds the saved token at once; when the async
                // request succeeds it overwrites mFUid and saves the fresh token.
                val mSaveFuId = AppPreferences.getFuId(this)
                if (mSaveFuId != null) {
                    mFUid = mSaveFuId
                }
                // Each figure falls back to 0 or 0.0 when its extra is missing, so the summary
                // then shows zero amounts rather than failing.
                intent.let { this.mPrice = it.getDoubleExtra("Price", 0.0) }
                intent.let { this.mDiscount = it.getIntExtra("Discount", 0) }
                intent.let { this.mGST = it.getIntExtra("GST", 0) }
                intent.let { this.mNetPrice = it.getDoubleExtra("NetPrice", 0.0) }
                intent.let {
                    this.mRescheduleFeesPercentage =
                        it.getIntExtra("reschedulePercentage", 0)
                }
                intent.let {
                    this.mRescheduleFees =
                        it.getDoubleExtra("rescheduleFees", 0.0)
                }
                // The cast throws if "sessionResponse" is absent or is not a Data, which ends the
                // activity during onCreate.
                mSessionRequestResponse = intent?.getSerializableExtra("sessionResponse") as Data
                // Wallet path: the animation plays and onAnimationEnd then shows the success
                // layout and the summary; GST rows are hidden whatever the currency, and no error
                // code, order id or observer is set up.
                if (mFrom == "Wallet") {
                    mBinding.successAnimationView.setVisibility(View.VISIBLE)
                    mBinding.successAnimationView.apply {
                        addAnimatorListener(this@SessionPaymentFailedActivity)
                        playAnimation()
                    }
                    mBinding.gstLabelText.setVisibility(View.GONE)
                    mBinding.gstText.setVisibility(View.GONE)
                    mBinding.rescheduleGstLabelText.setVisibility(View.GONE)
                    mBinding.rescheduleGstText.setVisibility(View.GONE)
                } else {
                    // Non-wallet path: the error code and order id are copied only when present,
                    // so missing extras leave the fields null.
                    if (intent.getStringExtra("ErrorCode") != null) {
                        mErrorCode = intent.getStringExtra("ErrorCode")
                    }
                    if (intent.getStringExtra("OrderID") != null) {
                        mOrderID = intent.getStringExtra("OrderID")
                    }

                    isTransactionSuccess = intent.getBooleanExtra("isTransactionSuccess",false)

                    // With no error code, updateDataWithoutError sets the success or awaited
                    // layout right away, and when the animation ends onAnimationEnd shows
                    // paymentSuccessLayout and fills the summary again.
                    if (mErrorCode==null){
                        mBinding.successAnimationView.setVisibility(View.VISIBLE)
                        mBinding.successAnimationView.apply {
                            addAnimatorListener(this@SessionPaymentFailedActivity)
                            playAnimation()
                        }
                        updateDataWithoutError()
                    }else{
                        // Error path: no animation plays and updateDataWithError chooses the
                        // message from the code, then "session_payment_fail" is passed to
                        // SharedHelpers.logEvent.
                        updateDataWithError(mErrorCode)
                        com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "session_payment_fail")
                    }


                    // Registered only on the non-wallet path; it is the only place here that
                    // reacts to the status request made when a countdown ends.
                    observer()
                }

                // Checked with ignoreCase false, so only the exact text "USD" hides the GST rows;
                // "usd" would leave them visible.
                if (mSessionRequestResponse.currency.equals(
                        "USD",
                        false
                    )
                ) {
                    mBinding.gstLabelText.setVisibility(View.GONE)
                    mBinding.gstText.setVisibility(View.GONE)
                    mBinding.rescheduleGstLabelText.setVisibility(View.GONE)
                    mBinding.rescheduleGstText.setVisibility(View.GONE)
                }


            }
        }

        // Runs on every launch, even when the extras check above failed; any exception is sent to
        // CrashReporter and is not rethrown.
        try {
            val params = Bundle()
            mFirebaseAnalytics.a(params, "session_Order_Detail_Screen")
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }

    }


    /**
     * Bound to this activity's lifecycle, so updates arrive only while it is started; Loading
     * changes nothing and Error turns the action button into a report-issue button.
     */
    private fun observer() {
        mSessionBookingViewModel.mTroubleShootPaymentData.observe(this) { status ->
            when (status) {
                is ApiState.Success -> {
                    // Any result re-enables the button and clears isAwaited, so back finishes
                    // normally again even before the status is checked.
                    with(mBinding) {
                        actionButton.isClickable = true
                        isAwaited = false
                        val troubleShootPaymentResponse =
                            status.data?.data?.userRechargeOrder
                        // When the response has no userRechargeOrder, nothing below runs and the
                        // countdown layout stays visible.
                        troubleShootPaymentResponse?.let {
                            awaitedTimerLayout.setVisibility(View.GONE)
                            // Matched with ignoreCase true, so "Success" and "SUCCESS" both take
                            // this branch; a null status falls to the final else.
                            if (troubleShootPaymentResponse.transactionStatus != null
                                && troubleShootPaymentResponse.transactionStatus.equals(
                                    "Success",
                                    true
                                )
                            ) {
                                // Each analytics call is wrapped so that a failure only reaches
                                // CrashReporter and the status view still updates.
                                try {
                                    val params = Bundle()
                                    params.putString(
                                        "OrderId",
                                        troubleShootPaymentResponse.orderId
                                    )
                                    mFirebaseAnalytics.a(params, "session_PaymentAwaitedSuccess")
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                }
                                paymentStatusTitle.text = "Recharge Successful !"
                                awaitedMessageText.setVisibility(View.GONE)
                                paymentStatusImage.setImageResource(R.drawable.baseline_check_circle_24)
                                actionButton.text = "TALK TO ASTROLOGERS NOW"
                                actionButton.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@SessionPaymentFailedActivity,
                                        R.color.primary_green
                                    )
                                )
                                // Setting this makes the action button, whose click still goes
                                // through onClick to onBackPressed, open the main screen and
                                // MySessionsActivity.
                                isTransactionSuccess=true
                                paymentStatusMessage.text =
                                    "Congratulations on your successful recharge. Now,\nchat or talk to India's best astrologers right away!"
                                // The animation plays again, and its end handler hides it, shows
                                // paymentSuccessLayout and fills the summary once more.
                                mBinding.successAnimationView.setVisibility(View.VISIBLE)
                                mBinding.successAnimationView.playAnimation()
                                mBinding.successAnimationView.apply {
                                    addAnimatorListener(this@SessionPaymentFailedActivity)
                                }



                                Toast.makeText(this@SessionPaymentFailedActivity,"me called", Toast.LENGTH_SHORT).show()



                            } else if (troubleShootPaymentResponse.transactionStatus != null
                                && troubleShootPaymentResponse.transactionStatus.equals(
                                    "Aborted",
                                    true
                                )
                            ) {
                                // Aborted: the screen keeps a processing message instead of
                                // showing failure, and the button is turned into a report-issue
                                // action for this order.
                                actionButton.isClickable = true
                                try {
                                    val params = Bundle()
                                    params.putString(
                                        "OrderId",
                                        troubleShootPaymentResponse.orderId
                                    )
                                    mFirebaseAnalytics.a(params, "session_PaymentAwaitedAborted")
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                }
                                paymentStatusTitle.text = "Payment Processing!"
                                paymentStatusMessage.text  =
                                    HtmlCompat.fromHtml(
                                        "We are currently processing your payment.",
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                awaitedMessageText.text =
                                    HtmlCompat.fromHtml(
                                        "Your payment seems to be delayed. Please click on the <b>‘Report Issue’</b> button given below.",
                                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                                actionButton.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@SessionPaymentFailedActivity,
                                        R.color.primary_green
                                    )
                                )

                                // Replaces the default onClick handler, so from now on the button
                                // no longer runs the back logic.
                                mBinding.actionButton.setOnClickListener { view ->
                                    onAwaitedReportIssueClick(this@SessionPaymentFailedActivity, troubleShootPaymentResponse, view)
                                }
                            } else {
                                // Covers every other status, including null: shows the failed
                                // view, fills the summary and points the button at the failed
                                // report-issue action.
                                actionButton.isClickable = true
                                try {
                                    val params = Bundle()
                                    params.putString(
                                        "OrderId",
                                        troubleShootPaymentResponse.orderId
                                    )
                                    mFirebaseAnalytics.a(params, "session_PaymentAwaitedFail")
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                }
                                paymentStatusImage.setImageResource(R.drawable.ic_paymentfailed)
                                paymentStatusTitle.text = "Payment Failed"
                                awaitedMessageText.setVisibility(View.GONE)
                                // Called before the message is set, so the session list and prices
                                // are filled even though the success layout is not shown here.
                                paymentSuccessOrFailed()
                                paymentStatusMessage.text =
                                    HtmlCompat.fromHtml(
                                        "Sorry, your payment couldn't be processed. To raise an issue with our team, please click on the <b>\'Report Issue\'</b> button given below.",
                                        HtmlCompat.FROM_HTML_MODE_LEGACY
                                    )
                                actionButton.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@SessionPaymentFailedActivity,
                                        R.color.primary_green
                                    )
                                )
                                actionButton.setOnClickListener { view ->
                                    onFailedReportIssueClick(this@SessionPaymentFailedActivity, troubleShootPaymentResponse, view)
                                }
                            }

                        }


                    }



                }

                is ApiState.Loading -> {
                }

                is ApiState.Error -> {
                    // Shows status.message through a string template, so a null message appears as
                    // the text "null".
                    with(mBinding) {
                        AppUtils.showToast(
                            this@SessionPaymentFailedActivity,
                            "${status.message}"
                        )
                        isAwaited = false
                        actionButton.isClickable = true
                        actionButton.setBackgroundColor(
                            ContextCompat.getColor(
                                this@SessionPaymentFailedActivity,
                                R.color.primary_green
                            )
                        )
                        // Reports against mOrderID, which may be null; in that case the report
                        // opens without order tags.
                        actionButton.setOnClickListener {
                            reportIssueForOrder()
                        }
                    }

                }
            }
        }

    }

    // Opens the bug report screen tagged with the current order id, if any
    fun reportIssueForOrder() {
        // The color and order tags are set before BugReporting.show, so the report screen opens
        // already styled and tagged.
        BugReportHelper.setPrimaryColor(
            ContextCompat.getColor(this, R.color.report_issue_primary)
        )
        mOrderID?.let { BugReportHelper.addOrderIdAttribute(it) }
        mOrderID?.let { BugReportHelper.addOrderIdTag(it) }
        BugReporting.show(0)
    }

    /**
     * Backing list handed to the adapter; paymentSuccessOrFailed refills this same instance in
     * place and then notifies the adapter.
     */
    private val mSessionDetailList: ArrayList<SessionDetail> = ArrayList<SessionDetail>()
    /**
     * Created on first use, the first time paymentSuccessOrFailed runs, after the activity and its
     * list already exist.
     */
    private val mSessionListAdapter by lazy {
        SessionListAdapter(mSessionDetailList, this, 1)
    }


    /**
     * Called from nearly every outcome path, sometimes more than once per screen; each call sets a
     * fresh vertical layout manager, rebinds the adapter, copies the session fields into the
     * views, shows the detail, list and button, and then writes the price summary.
     */
    fun paymentSuccessOrFailed() {
        val mLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.sessionRecyclerView.layoutManager = mLayoutManager
        mBinding.sessionRecyclerView.isNestedScrollingEnabled = false
        mBinding.sessionRecyclerView.adapter = mSessionListAdapter

        with(mBinding) {


            //set data
            mSessionRequestResponse.astroServiceCategoryName?.let {
                // Views are only written when the value is non-null, so a missing name or category
                // keeps whatever text the layout already had.
                serviceCategoryText.text = mSessionRequestResponse.astroServiceCategoryName
            }
            mSessionRequestResponse.astrologerName?.let {
                astrologerNameText.text = mSessionRequestResponse.astrologerName.toString()
            }
            mSessionRequestResponse.astrologerImage?.let {
                // The placeholder is shown while the image loads; with no image URL, the image
                // view is left as it is.
                com.bumptech.glide.Glide.with(this@SessionPaymentFailedActivity)
                    .load(mSessionRequestResponse.astrologerImage)
                    .placeholder(R.drawable.placeholder_icon)
                    .into(mBinding.astrologerImage)

            }


            sessionDetailLayout.setVisibility(View.VISIBLE)
            sessionListLayout.setVisibility(View.VISIBLE)
            actionButton.setVisibility(View.VISIBLE)
            // Clearing first means repeated calls replace the list instead of appending duplicate
            // sessions; a null sessionDetails leaves it empty.
            mSessionDetailList.clear()
            mSessionRequestResponse.sessionDetails?.let {
                mSessionDetailList.addAll(
                    it
                )
            }
            // A full refresh, because the whole list content may have changed.
            mSessionListAdapter.notifyDataSetChanged()

            // Runs last, after the session views, so the summary card chosen there is the one that
            // stays visible.
            setPaymentSummeryData()

        }


    }


    /**
     * Shows exactly one of two cards. For example, with reschedule percentage 10, GST 18, mPrice
     * 500.0, fees 50.0 and net 550.0 in USD, the labels read "Rescheduling Fee 10% :" and "18%",
     * the prices read "$ 500.0" and "$ 50.0", and both subtotal and total read "$ 550.0".
     */
    private fun setPaymentSummeryData() {
        // Exact match, so only the "SessionRescheduled" screen value selects the rescheduling
        // card.
        val mIsReschedule = mFromScreen == "SessionRescheduled"
        if (mIsReschedule) {
            mBinding.rescheduleSummaryCard.setVisibility(View.VISIBLE)
            mBinding.paymentSummaryCard.setVisibility(View.GONE)
            val mPercentage = "Rescheduling Fee " + "$mRescheduleFeesPercentage" + "% :"
            val mTaxGST = "$mGST" + "%"
            mBinding.rescheduleFeeLabelText.text = mPercentage
            mBinding.rescheduleGstText.text = mTaxGST

            if (mSessionRequestResponse.currency.equals(
                    "USD",
                    false
                )
            ) {
                // The local has the same name as the field, but a Kotlin local cannot be read in
                // its own initializer, so the right side reads the Double field; 500.0 becomes "$
                // 500.0".
                val mPrice: String = "$ " + mPrice
                val mReschedulingFees: String = "$ " + mRescheduleFees
                val mSubTotal: String = "$ " + mNetPrice
                val mNetPayable: String = "$ " + mNetPrice
                with(mBinding) {
                    reschedulePriceText.text = mPrice
                    rescheduleFeesText.text = mReschedulingFees
                    rescheduleSubTotalText.text = mSubTotal
                    totalPayableText.text = mNetPayable
                }
            } else {
                // Non-USD amounts use the R.string.Rs prefix and a space before the Double's
                // string form, keeping the ".0" as in "500.0".
                val mPrice: String = resources.getString(R.string.Rs) + " " + mPrice
                val mReschedulingFees: String =
                    resources.getString(R.string.Rs) + " " + mRescheduleFees
                val mSubTotal: String = resources.getString(R.string.Rs) + " " + mNetPrice
                val mNetPayable: String = resources.getString(R.string.Rs) + " " + mNetPrice
                with(mBinding) {
                    reschedulePriceText.text = mPrice
                    rescheduleFeesText.text = mReschedulingFees
                    rescheduleSubTotalText.text = mSubTotal
                    totalPayableText.text = mNetPayable
                }
            }
        } else {
            mBinding.rescheduleSummaryCard.setVisibility(View.GONE)
            mBinding.paymentSummaryCard.setVisibility(View.VISIBLE)


            // As above, the initializer reads the Int field: a 15 discount becomes "15%".
            val mDiscount: String = "$mDiscount" + "%"
            val mTaxGST: String = "$mGST" + "%"
            with(mBinding) {
                discountText.text = mDiscount
                gstText.text = mTaxGST
            }


            // Same exact-match currency test as in init, so the currency symbol and the GST
            // visibility follow the same rule.
            if (mSessionRequestResponse.currency.equals(
                    "USD",
                    false
                )
            ) {
                val mPrice: String = "$ " + mPrice
                val mNetAmount: String = "$ " + mNetPrice
                val mTotalAmount: String = "$ " + mNetPrice

                with(mBinding) {
                    priceText.text = mPrice
                    netAmountText.text = mNetAmount
                    totalPayableText.text = mTotalAmount
                }
            } else {
                val mPrice: String = resources.getString(R.string.Rs) + " " + mPrice
                val mNetAmount: String =
                    resources.getString(R.string.Rs) + " " + mNetPrice
                val mTotalAmount: String = resources.getString(R.string.Rs) + " " + mNetPrice

                with(mBinding) {
                    priceText.text = mPrice
                    netAmountText.text = mNetAmount
                    totalPayableText.text = mTotalAmount
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {}
    /**
     * Runs for every animation that ends with this listener attached; it swaps the animation for
     * paymentSuccessLayout whatever the outcome path.
     */
    override fun onAnimationEnd(animation: Animator) {
        mBinding.successAnimationView.setVisibility(View.GONE)
        mBinding.paymentSuccessLayout.setVisibility(View.VISIBLE)
        // With a net price of 0.0 this block is skipped, but paymentSuccessOrFailed then writes
        // totalPayableText anyway, for example "$ 0.0".
        if (mNetPrice > 0.0) {
            if (mSessionRequestResponse.currency.equals(
                    "USD",
                    false
                )
            ) {
                val mPayable: String = "$ " + mNetPrice
                mBinding.totalPayableText.text = mPayable
            } else {
                val mPayable: String = resources.getString(R.string.Rs) + " " + mNetPrice
                mBinding.totalPayableText.text = mPayable
            }
        }
        paymentSuccessOrFailed()

    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * Each listed code shows the failed layout with its own message and, apart from JP_006, the
     * text "TRY AGAIN"; that button still uses onClick, which with isAwaited false simply finishes
     * the activity. Every non-null code also sends "session_" plus the code.
     */
    private fun updateDataWithError(errorCode: String?) {
        when (errorCode) {
            "JP_005" -> {
                // JP_005 shows the no-internet message.
                mBinding.paymentFailedLayout.setVisibility(View.VISIBLE)
                mBinding.paymentSuccessLayout.setVisibility(View.GONE)
                mBinding.paymentStatusImage.setImageResource(R.drawable.ic_paymentfailed)
                mBinding.paymentStatusTitle.text = "Payment Failed !"
                mBinding.actionButton.text = "TRY AGAIN"
                mBinding.paymentStatusMessage.text =
                    "You are not connected to the internet.\nPlease check your connection and try again."
                paymentSuccessOrFailed()
            }

            "P_009" -> {
                // P_009 shows the OTP-limit message.
                mBinding.paymentFailedLayout.setVisibility(View.VISIBLE)
                mBinding.paymentSuccessLayout.setVisibility(View.GONE)
                mBinding.paymentStatusTitle.text = "Payment Failed !"
                mBinding.paymentStatusImage.setImageResource(R.drawable.ic_paymentfailed)
                mBinding.actionButton.text = "TRY AGAIN"
                mBinding.paymentStatusMessage.text =
                    "Invalid OTP limit count has been reached.\nPlease retry making your payment with a different payment method."
                paymentSuccessOrFailed()
            }

            "JP_006" -> {
                // JP_006 is the only code that shows the countdown and marks the screen as
                // awaited.
                with(mBinding) {
                    paymentFailedLayout.setVisibility(View.VISIBLE)
                    paymentSuccessLayout.setVisibility(View.GONE)
                    awaitedMessageText.setVisibility(View.VISIBLE)
                    awaitedTimerLayout.setVisibility(View.VISIBLE)
                }
                // From here on, until a troubleshoot result arrives, back opens the awaited dialog
                // instead of leaving the screen.
                isAwaited = true
                // Awaited payment: poll the payment status once the countdown ends
                mCountDownTimer = object : CountDownTimer(30000, 1000) {
                    // Advances the progress bar by one per tick; the bar and the text both read
                    // from the shared counter mTick.
                    override fun onTick(millisUntilFinished: Long) {
                        mBinding.awaitedProgressBar.progress = ++mTick
                        mBinding.awaitedTimerText.text = "${mProgressCount - mTick} secs"

                    }

                    // When online, the status request goes to the view model and its result comes
                    // back through observer(); when offline, the button becomes a report-issue
                    // action instead.
                    override fun onFinish() {
                        mBinding.awaitedTimerText.text = " 0 sec"
                        // Connectivity is checked when the countdown ends, not when it starts.
                        if (NetworkUtils.isNetworkConnected(this@SessionPaymentFailedActivity)) {
                            mSessionBookingViewModel.getTroubleshootRealTime(
                                mOrderID,
                                AdviceUtils.getTokenHeader(this@SessionPaymentFailedActivity)
                            )

                            try {
                                val params = Bundle()
                                params.putString("OrderId", mOrderID)
                                mFirebaseAnalytics.a(params, "session_PaymentAwaitedApiCall")
                            } catch (e: Exception) {
                                CrashReporter.getInstance().recordException(e)
                            }


                        } else {
                            AppUtils.showToast(
                                this@SessionPaymentFailedActivity,
                                "No internet connection"
                            )
                            // Replaces the default onClick handler, so after an offline timeout
                            // the button no longer runs the back logic.
                            mBinding.actionButton.setOnClickListener {
                                reportIssueForOrder()
                            }
                        }
                    }
                }.start()
                // The button is relabeled "REPORT ISSUE", but until a listener replaces onClick
                // its click runs onBackPressed, which shows the awaited dialog while isAwaited is
                // true.
                with(mBinding) {
                    actionButton.text = "REPORT ISSUE"
                    actionButton.setBackgroundColor(
                        ContextCompat.getColor(
                            this@SessionPaymentFailedActivity,
                            R.color.primary_red
                        )
                    )
                    paymentStatusImage.setImageResource(R.drawable.donut_image)
                    paymentStatusTitle.text = "Processing Payment!"
                    paymentStatusMessage.text  =
                        HtmlCompat.fromHtml(
                            "We are currently processing your payment.\nPlease wait for <b>30 secs</b> while we fetch your\n                        payment status.",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    awaitedMessageText.text =
                        HtmlCompat.fromHtml(
                            "In case your payment processing is delayed, or the amount has been deducted from your bank account, please click on the <b>'Report Issue'</b> button given below.",
                            HtmlCompat.FROM_HTML_MODE_LEGACY)
                }

                //Analytics
                try {
                    val params = Bundle()
                    params.putString("OrderId", mOrderID)
                    mFirebaseAnalytics.a(params, "session_PaymentAwaitedScreen")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }

                // Fills the session list and the summary under the awaited message.
                paymentSuccessOrFailed()

            }

            "JP_002" -> {
                // JP_002 shows a generic retry message and sends "session_BackPressOnJuspayPage"
                // in addition to the code event below.
                mBinding.paymentFailedLayout.setVisibility(View.VISIBLE)
                mBinding.paymentSuccessLayout.setVisibility(View.GONE)
                mBinding.paymentStatusImage.setImageResource(R.drawable.ic_paymentfailed)
                mBinding.paymentStatusTitle.text = "Payment Failed !"
                mBinding.actionButton.text = "TRY AGAIN"
                mBinding.paymentStatusMessage.text = "Oops! Your payment couldn't get processed.\n Please retry."
                try {
                    val params = Bundle()
                    mFirebaseAnalytics.a(params, "session_BackPressOnJuspayPage")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
                paymentSuccessOrFailed()
            }

            "JP_012" -> {
                // JP_012 tells the user the bank could not complete the transaction.
                mBinding.paymentFailedLayout.setVisibility(View.VISIBLE)
                mBinding.paymentSuccessLayout.setVisibility(View.GONE)
                mBinding.actionButton.text = "TRY AGAIN"
                mBinding.paymentStatusTitle.text = "Payment Failed !"
                mBinding.paymentStatusImage.setImageResource(R.drawable.ic_paymentfailed)
                mBinding.paymentStatusMessage.text =
                    "Your bank is unable to complete the transaction.\nPlease use another mode of payment."
                paymentSuccessOrFailed()
            }

            else -> {
                // Any unrecognized code, and null if it is ever passed in, ends here with the
                // generic transaction-failed message.
                mBinding.paymentFailedLayout.setVisibility(View.VISIBLE)
                mBinding.paymentSuccessLayout.setVisibility(View.GONE)
                mBinding.paymentStatusImage.setImageResource(R.drawable.ic_paymentfailed)
                mBinding.paymentStatusMessage.text =
                    "Oops! The transaction was unsuccessful.\nPlease retry making your payment."
                mBinding.paymentStatusTitle.text = "Transaction Failed !"
                mBinding.actionButton.text = "TRY AGAIN"
                paymentSuccessOrFailed()
            }
        }

        //Analytics
        if (errorCode != null) {
            // The event name is built from the raw code, for example "session_P_009"; exceptions
            // here go to SharedHelpers.recordException rather than CrashReporter.
            try {
                val params = Bundle()
                mFirebaseAnalytics.a(params, "session_".plus(errorCode))
            } catch (e: Exception) {
                com.instabug.bug.SharedHelpers.recordException(e)
            }
        }
    }

    /**
     * A successful transaction shows the success layout and summary at once; otherwise a 30-second
     * countdown like JP_006's starts. Unlike JP_006, this path does not set isAwaited and has no
     * offline report-issue fallback.
     */
    private fun updateDataWithoutError() {
        if (isTransactionSuccess) {
            mBinding.paymentSuccessLayout.setVisibility(View.VISIBLE)
            mBinding.paymentFailedLayout.setVisibility(View.GONE)
            mBinding.awaitedMessageText.setVisibility(View.GONE)
            mBinding.awaitedTimerLayout.setVisibility(View.GONE)
            // "session_payment_success" is passed to SharedHelpers.logEvent after the views are
            // filled.
            paymentSuccessOrFailed()
            com.instabug.bug.SharedHelpers.logEvent(mFirebaseAnalytics, "session_payment_success")

        } else {
            mBinding.paymentSuccessLayout.setVisibility(View.GONE)
            mBinding.paymentFailedLayout.setVisibility(View.VISIBLE)
            mBinding.awaitedMessageText.setVisibility(View.VISIBLE)
            mBinding.awaitedTimerLayout.setVisibility(View.VISIBLE)
            // Same timing as JP_006: 30 ticks of one second, with mTick driving both the progress
            // bar and the remaining-seconds text.
            mCountDownTimer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mBinding.awaitedProgressBar.progress = ++mTick
                    mBinding.awaitedTimerText.text = "${mProgressCount - mTick} secs"
                }

                // Online, the status request is made and its result handled by observer();
                // offline, only a toast appears and the button keeps its current action.
                override fun onFinish() {
                    if (NetworkUtils.isNetworkConnected(this@SessionPaymentFailedActivity)) {
                        mSessionBookingViewModel.getTroubleshootRealTime(
                            mOrderID,
                            AdviceUtils.getTokenHeader(this@SessionPaymentFailedActivity)
                        )
                    } else {
                        AppUtils.showToast(
                            this@SessionPaymentFailedActivity,
                            "No internet connection"
                        )
                    }

                    //Analytics
                    try {
                        // Sent whether or not the status request went out.
                        val params = Bundle()
                        mFirebaseAnalytics.a(params, "session_Awaited_Timer_End")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }


                }
            }.start()

            // Relabels the button, whose click still goes through onClick to onBackPressed; with
            // isAwaited false here, that finishes the activity.
            with(mBinding) {
                actionButton.text = "Report Issue"
                actionButton.setBackgroundColor(
                    ContextCompat.getColor(
                        this@SessionPaymentFailedActivity,
                        R.color.primary_red
                    )
                )
                paymentStatusImage.setImageResource(R.drawable.donut_image)
                paymentStatusTitle.text = "Payment processing!"
                paymentStatusMessage.text  =
                    HtmlCompat.fromHtml(
                        "We are currently processing your payment. Please wait for <b>30 secs</b> while we fetch your\n                       payment status.",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
            }

            //Analytics
            try {
                // This awaited event puts the order id under "AwaitedOrderId", while the JP_006
                // branch uses "OrderId".
                val params = Bundle()
                params.putString("AwaitedOrderId", mOrderID)
                mFirebaseAnalytics.a(params, "session_PaymentAwaitedScreen")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }


            // Fills the session list and the summary beneath the processing message.
            paymentSuccessOrFailed()
        }


    }

    /**
     * Three outcomes: success or wallet rebuilds the navigation stack, an awaited payment shows
     * the dialog, and anything else closes the screen.
     */
    override fun onBackPressed() {
        // After a success or a wallet payment, the screen never returns to the payment flow.
        if (isTransactionSuccess||mFrom == "Wallet") {
            val intent = Intent(this, MainActivity::class.java)
            // The stack is built as MainActivity with MySessionsActivity on top, so back from
            // MySessionsActivity lands on the main screen.
            val taskStackBuilder = TaskStackBuilder.create(this)
            taskStackBuilder.addParentStack(MainActivity::class.java)
            // The clear-task and new-task flags go on the first intent so that the previous
            // activities are removed before the new stack starts.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            taskStackBuilder.addNextIntent(intent)
            taskStackBuilder.addNextIntent(
                Intent(
                    this,
                    MySessionsActivity::class.java
                )
            )
            taskStackBuilder.startActivities()
            // Finished explicitly as well, so this screen is not left behind after the stack
            // starts.
            finish()
        } else {
            if (!isAwaited) {
                finish()
                super.onBackPressed()
            } else {
                // One dialog is created with this activity as both context and callback, then
                // shown again on later presses.
                if (mAwaitedDialog == null) {
                    mAwaitedDialog = AwaitedDialog(this, this)
                }
                mAwaitedDialog?.show()
            }
        }


    }

    /**
     * The toolbar up arrow goes through the same back logic as the system back button.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * Confirming the awaited dialog does nothing here, so the screen stays open.
     */
    override fun onAwaitOkClick() {

    }

    /**
     * Cancelling the awaited dialog closes this screen.
     */
    override fun onAwaitCancelClick() {
        finish()
    }

    /**
     * Rescheduling callbacks are accepted but ignored on this screen.
     */
    override fun onSlotsReScheduled(position: Int, data: RescheduledData) {
    }

    override fun onCheckedReScheduledError(isRescheduled: Boolean) {
    }

    /**
     * Default handler for the action button, set in init; the observer and the offline timeout
     * replace it with report-issue listeners.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.actionButton -> {
                onBackPressed()
            }
        }

    }

    /**
     * Static helpers that take the activity as owner; with(owner) lets them reach private members
     * such as mFirebaseAnalytics and paymentSuccessOrFailed.
     */
    companion object {
        // The report-issue taps for a looked-up order (also the click dispatcher's entry points)
        @JvmStatic
        fun onAwaitedReportIssueClick(owner: SessionPaymentFailedActivity, troubleShootPaymentResponse: UserRechargeOrder, view: View?): Unit = with(owner) {
            // Awaited variant: tags the report with the response's order id, opens it, sends
            // "session_Awaited_Report_Issue", then fills the summary again.
            BugReportHelper.setPrimaryColor(
                ContextCompat.getColor(
                    owner,
                    R.color.report_issue_primary
                )
            )
            BugReportHelper.addOrderIdAttribute(troubleShootPaymentResponse.orderId)
            BugReportHelper.addOrderIdTag(troubleShootPaymentResponse.orderId)
            BugReporting.show(0)
            try {
                val params = Bundle()
                params.putString("OrderId", troubleShootPaymentResponse.orderId)
                mFirebaseAnalytics.a(params, "session_Awaited_Report_Issue")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            paymentSuccessOrFailed()
        }

        /**
         * Failed variant: styles, tags and opens the bug report only, with no analytics event and
         * no summary refresh.
         */
        @JvmStatic
        fun onFailedReportIssueClick(owner: SessionPaymentFailedActivity, troubleShootPaymentResponse: UserRechargeOrder, view: View?): Unit = with(owner) {
            BugReportHelper.setPrimaryColor(
                ContextCompat.getColor(
                    owner,
                    R.color.report_issue_primary
                )
            )
            BugReportHelper.addOrderIdAttribute(troubleShootPaymentResponse.orderId)
            BugReportHelper.addOrderIdTag(troubleShootPaymentResponse.orderId)
            BugReporting.show(0)
        }

        // The push token request's completion, as SessionTaskCompleteListener runs it: a token received becomes mFUid.
        @JvmStatic
        fun onFuidTokenComplete(activity: SessionPaymentFailedActivity, task: com.google.android.gms.tasks.Task<String>) {
            // A failed task leaves mFUid unchanged, and unlike the callback in init this one does
            // not save the token to AppPreferences.
            if (task.isSuccessful) {
                activity.mFUid = task.result
            }
        }
    }
}
