/*
 * Shows the result of a wallet recharge order and sends analytics and attribution events for it.
 * onCreate reads an OrderSummaryV2Data and many flags from the launching Intent, builds the view
 * binding, then branches. With no ErrorCode extra and a "Success" status it fills the receipt and
 * calls successTrack; with no ErrorCode and any other status it starts a PaymentAwaitTimer on a
 * pending screen; with an ErrorCode it goes through updateDataWithError and failTracking. The
 * troubleshoot callbacks later turn a pending screen into success, aborted or fail. The isSuccess
 * and isAwaitingPayment flags steer onBackPressed, and onDestroy cancels the posted task, the
 * timer, the API call and the dialogs.
 */
package com.telvavia.phone.advice.paymentmodule

import consult.ConsultType

import app.binding.MainScreenBinding

import app.wallet.OrderDetailTask
import app.wallet.OrderDetailClickListener
import app.wallet.PaymentAwaitTimer
import app.wallet.TransactionStatus
import app.wallet.AwaitedDialogCallback

import app.core.InstabugFacade

import app.listeners4.LoyaltyNavigationListener
import app.listeners4.AstrologerProfileListener

import app.eventlog.FacebookSdkInitializer
import app.eventlog.FacebookEventLogger

import app.crash7.IgnoredCrashSources as CrashGuard
import datetime.DateFormatters
import app.instance.NotificationActionHandler

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveAstroProfileAfterRecharge
import com.telvavia.phone.advice.dialoginterface.LoyaltyBonusDialog
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.BaseAmount
import com.telvavia.phone.advice.paymentmodule.apis.ordersummaryv2.ordersummaryv2bean.OrderSummaryV2Data
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.TroubleShootPaymentInterface
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentapi.TroubleShootPaymentApiCall
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootData
import com.telvavia.phone.advice.paymentmodule.apis.troubleshootpayment.troubleshootpaymentbean.TroubleShootPaymentData
import com.telvavia.phone.advice.utils.AdviceUtils

import app.astro.login.AstroLoginLauncher
import app.preferences.AppPreferences
import app.datetime.CleverTapApi
import crash.CrashReporter

import java.math.BigDecimal
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.Format
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.ArrayList
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The activity passes itself as the listener to the dialogs and to TroubleShootPaymentApiCall, so
 * the interface overrides below are where their results come back. State lives in mutable fields
 * set in onCreate and changed by those callbacks, so the order of onCreate steps matters to every
 * later method.
 */
class OrderDetailActivity : AppCompatActivity(), LoyaltyNavigationListener,TroubleShootPaymentInterface, AwaitedDialogCallback, AstrologerProfileListener {
    lateinit var binding: MainScreenBinding
    /**
     * Read from the "free_five" extra. When true, a successful payment shows
     * FreeFiveAstroProfileAfterRecharge instead of the loyalty or free-consultation follow-ups,
     * and a back press on success opens the astrologer profile through startProfileScreen.
     */
    @JvmField var isFreeFiveFlow: Boolean = false
    /**
     * Read from the "quantity" extra with a default of 0. Any value above 0 shows the quantity
     * row. In the express pass layout the same number is also written into the base amount value,
     * where the label reads "Quantity".
     */
    var quantity = 0
    /**
     * Adjust event token sent from successTrack. It is used only when valueSelected is non-zero
     * and the token is neither null nor empty, so a missing extra quietly skips that event.
     */
    var primaryToken: String? = null
    /**
     * Second Adjust token. It is used only for a first purchase (userRechargeCount 0) on packs
     * other than 15 in India and other than 22 elsewhere, and only when it is neither null nor
     * empty.
     */
    var secondaryToken: String? = null
    lateinit var tracker: NotificationActionHandler
    /**
     * Kept as a field, together with statusCheckTask, so onDestroy can remove the task posted 5000
     * ms after a first-time pack 15 success. If the activity dies before the delay ends, the task
     * never runs.
     */
    @JvmField var handler: Handler? = null
    @JvmField var statusCheckTask: OrderDetailTask? = null
    /**
     * Holds the PaymentAwaitTimer started on a pending screen. onDestroy cancels it so no tick
     * reaches a destroyed activity.
     */
    var awaitTimer: CountDownTimer? = null
    /**
     * True once the order is known to have succeeded, either from the summary status in onCreate
     * or from the troubleshoot success callback. onBackPressed checks it first, so a success
     * always takes the navigation branch, even while a wait is still marked.
     */
    var isSuccess: Boolean = false
    /**
     * Parcelable from the "OrderDetail" extra. Most paths dereference it with !!, so a launch
     * without both this extra and an ErrorCode throws NullPointerException in onCreate.
     * updateDataWithError skips all its work when it is null. failTracking and successTrack catch
     * the exception and record it.
     */
    @JvmField var orderSummary: OrderSummaryV2Data? = null
    /**
     * Set to true only in the JP_006 branch of updateDataWithError and cleared by both
     * troubleshoot callbacks. While true and not yet successful, a back press shows the
     * AwaitedDialog instead of leaving.
     */
    var isAwaitingPayment: Boolean = false
    @JvmField var loyaltyDialog: LoyaltyBonusDialog? = null
    /**
     * onDestroy stops this dialog's timer through cancelTimer before dismissing it, but only when
     * the dialog is showing.
     */
    var freeFiveDialog: FreeFiveAstroProfileAfterRecharge? = null
    /**
     * Created in onCreate with the activity as both context and callback. onDestroy calls
     * canelCall on it so a late reply is not handled after the screen is gone.
     */
    @JvmField var troubleShootApi: TroubleShootPaymentApiCall? = null
    @JvmField var attemptCount = 0
    /**
     * Read from "RechargePackId" with a default of DEFAULT_INT (0). The values 15 and 22 pick
     * their own tracking branches, and 15 together with userRechargeCount 0 routes to the free
     * consultation list.
     */
    @JvmField var rechargePackId: Int = DEFAULT_INT
    /**
     * Read from "UserRechargeCount" with a default of 0. Because the default equals the
     * first-purchase value, a missing extra is tracked as a first-time payer. Values 1 and 2 get
     * their own repeat events, and every other value falls into the "More_Than_3" event.
     */
    @JvmField var userRechargeCount: Int = DEFAULT_INT
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Pack value from the "ValueSelected" extra. 0.0 turns off the pack-size bucket events and the
     * primaryToken event. Otherwise it is compared with 500 when the country is "IN" and with 30
     * for any other country.
     */
    var valueSelected = 0.0
    /**
     * Amount from "PayAbleAmount" that revenue events report. Outside India it is multiplied by
     * AdviceUtils.usdToInrRate, or by 75 when that rate is 0.0. For example, 10.0 becomes 750.0 at
     * a zero rate and 800.0 at a rate of 80.
     */
    var payableAmount = 0.0
    /**
     * Created on the first back press during a wait and reused after that, so repeated back
     * presses show the same dialog instance.
     */
    var awaitedDialog: AwaitedDialog? = null
    /**
     * From the LiveStreamingActivity.LIVE_STREAM_TAG extra. When true, every exit path that sets a
     * result puts the user name and liveStreamId into it, and no follow-up navigation runs after a
     * success.
     */
    @JvmField var isLiveStream: Boolean = false
    /**
     * Read from the "liveStreamId" extra with a default of -1, so a caller that omits it receives
     * -1 back in the result intent.
     */
    @JvmField var liveStreamId: Int = 0
    /**
     * Overwritten in onCreate with the static LiveStreamingActivity.DIFF_PRICE_TAG. onBackPressed
     * compares it case-insensitively with "0" and "1" and writes "old" or "new" back to that
     * static.
     */
    @JvmField var diffPriceTag: String? = "0"
    /**
     * From "EPassDirection". It switches the receipt to the server's preformatted strings and
     * hides the cashback row in onCreate. It also skips the loyalty dialog and
     * setFirebaseMarketingRepeat after a success.
     */
    var isExpressPass: Boolean = false
    /**
     * From "fromMultiQueueRecharge". On success a back press only sets RESULT_OK with an empty
     * Intent and finishes, with no further navigation.
     */
    @JvmField var isFromMultiQueue = false
    /**
     * Pattern with no fixed digits and at most two fraction digits, so 99.0 formats as "99" and
     * 12.456 as "12.46". It is shared by every amount formatted in onCreate and by the express
     * pass offer rows in updateDataWithError.
     */
    val decimalFormat = DecimalFormat("###.##")
    /**
     * Fixed amount passed to logPurchase for INR purchases in successTrack, instead of
     * payableAmount.
     */
    val minAmount = BigDecimal("0.001")

    /**
     * CleverTapApi singleton set in onCreate. failTracking and successTrack send "Recharge Status"
     * maps through pushEvent, and successTrack also sends a charged event through
     * pushChargedEvent.
     */
    lateinit var prefs: CleverTapApi
    /**
     * Read with a default of 0 and passed on as the "AstrologerLoginId" extra by
     * startProfileScreen.
     */
    var astrologerLoginId: Int? = 0
    /**
     * From the "astrologerName" extra; it may be null. It is passed only to
     * FreeFiveAstroProfileAfterRecharge.
     */
    var astrologerNameValue: String? = ""
    /**
     * From "isMktRepeat". In setFirebaseMarketingRepeat it picks the Repeat_User_Marketing events
     * over the First_Time_Paid_Marketing ones.
     */
    var isMktRepeat: Boolean = false
    /**
     * Starts from tracker.createScreenParams for the screen, then merges the caller's attributes
     * with putAll, so a caller key that matches a base key replaces the base value before
     * trackEvent sends it.
     */
    fun trackScreenEvent(eventName: String, screenName: String, eventAttributes: HashMap<String, Any?>) {
        val screenParams = tracker.createScreenParams(screenName)
        screenParams.putAll(eventAttributes)
        tracker.trackEvent(eventName, screenParams)
    }

    /**
     * Runs only after a success, from onBackPressed. If AstroLoginLauncher.isLoginPending is set,
     * it returns RESULT_OK to the caller and finishes. Otherwise it opens AstroListMainViewAll as
     * a fresh task and leaves finishing to the caller.
     */
    fun navigateAfterRecharge() {
        if (AstroLoginLauncher.isLoginPending) {
            // This is the activity's own launching Intent, because the local val intent is
            // declared only further down. The result therefore carries every original extra plus
            // the RECHARGE_FLOW flag.
            intent.putExtra(ConsultType.RECHARGE_FLOW.name, true)
            setResult(RESULT_OK, intent)
            finish()
            return
        }
        // The local intent shadows the activity's intent property for the rest of the method.
        val intent = Intent(this, AstroListMainViewAll::class.java)
        // With NEW_TASK, CLEAR_TASK wipes the whole existing task, so the list screen becomes the
        // only activity and back from it leaves the app instead of returning to the payment
        // screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("RechargeScreen", true)
        intent.putExtra("screenTagCameFrom", "RechargeScreen")
        startActivity(intent)
    }

    /**
     * Three independent checks. Each status sets the header colour, the icon and the title. Any
     * other TransactionStatus value leaves the header exactly as it was, and calling twice with
     * the same status gives the same result as calling once.
     */
    fun updateStatusView(transactionStatus: TransactionStatus) {
        if (transactionStatus == TransactionStatus.FAIL) {
            binding.statusHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.red_color))
            (binding.statusIcon as AppCompatImageView).setImageResource(R.drawable.close_circle)
            (binding.statusTitle as AppCompatTextView).text = "Recharge Failed!"
        }
        if (transactionStatus == TransactionStatus.PROCESSING) {
            binding.statusHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.pending_color))
            (binding.statusIcon as AppCompatImageView).setImageResource(R.drawable.pending_circle)
            (binding.statusTitle as AppCompatTextView).text = "Recharge Pending!"
        }
        if (transactionStatus == TransactionStatus.SUCCESS) {
            binding.statusHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.success_color))
            (binding.statusIcon as AppCompatImageView).setImageResource(R.drawable.check_iconsvg)
            (binding.statusTitle as AppCompatTextView).text = "Recharge Successful!"
        }
    }

    /**
     * The loyalty dialog's callback is accepted but does nothing on this screen.
     */
    override fun goToWiningLoyaltyPointScreen() {

    }

    /**
     * Opens the loyalty status screen as a new cleared task, marked with the "RechargeScreen"
     * extra, and finishes this screen so back cannot return to the receipt.
     */
    override fun goToUserMyLoyalty() {
        val intent = Intent(this, UserLoyaltyStatusActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("RechargeScreen", true)
        startActivity(intent)
        finish()
    }

    /**
     * Sends every failure event for one errorCode. One outer try surrounds everything, so an
     * exception, including the NullPointerException from orderSummary!! when the summary is
     * missing, is recorded and stops only the rest of this method. The inner tries keep location
     * and pack-size failures from blocking the later events.
     */
    fun failTracking(errorCode: String) {
        try {
            // The SDK is activated before each logger is built. The event is logged only when
            // CrashGuard.isBlocked returns false for the logger, and any Throwable from logEvent
            // goes to CrashGuard.handle instead of reaching the outer catch.
            FacebookSdkInitializer.activate(application)
            val fbSdkLogger = FacebookEventLogger(this, null)
            if (!CrashGuard.isBlocked(fbSdkLogger)) {
                try {
                    fbSdkLogger.logEvent(null,
                        "RECHARGE_WALLET_NOT_PURCHASED")
                } catch (e: Throwable) {
                    CrashGuard.handle(fbSdkLogger, e)
                }
            }
            // Packs 15 and 22 each add one extra named fail event after the generic Paid_User
            // property. Every other pack adds nothing here.
            firebaseAnalytics.c("Paid_User", "Paid_Fail")
            if (rechargePackId == 15) {
                firebaseAnalytics.a(Bundle(), "one_rupees_get_99_fail")
            }
            if (rechargePackId == 22) {
                firebaseAnalytics.a(Bundle(), "one_USD_get_5_fail")
            }
            try {
                val bundle = Bundle()
                // Joined from the stored location and the pack id. City "Pune", state "MH",
                // country "IN" and pack 7 give "Pune,MH, IN,7", with a space only after the state
                // comma. A null part shows up as the text "null".
                bundle.putString(
                    "item_name",
                    AppPreferences.getCityName(this) + "," +
                            AppPreferences.getStateName(this) + ", " +
                            AppPreferences.getCountryShortName(this) + "," +
                            rechargePackId
                )
                firebaseAnalytics.a(bundle, "User_Purchase_TrackingFail")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            try {
                // Pack-size bucket. For "IN", 499.0 goes to Pack_below_500_RS_Fail and 500.0 to
                // Pack_Equal_Above_500_RS_Fail. For any other country the cut is 30, so 30.0 goes
                // to Pack_Equal_Above_30_USD_Fail.
                if (valueSelected != 0.0) {
                    if (AppPreferences.getCountryShortName(this)
                            .equals("IN", ignoreCase = true)
                    ) {
                        if (valueSelected < 500) {
                            firebaseAnalytics.a(Bundle(), "Pack_below_500_RS_Fail")
                        } else {
                            firebaseAnalytics.a(Bundle(), "Pack_Equal_Above_500_RS_Fail")
                        }
                    } else {//USD
                        if (valueSelected < 30) {
                            firebaseAnalytics.a(Bundle(), "Pack_below_30_USD_Fail")
                        } else {
                            firebaseAnalytics.a(Bundle(), "Pack_Equal_Above_30_USD_Fail")
                        }
                    }
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            // Everything below runs only while AdviceUtils.isTrackingEnabled is true. A null
            // country skips the currency-split event but not the detailed Purchased_Fail bundle.
            if (AdviceUtils.isTrackingEnabled) {
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity) != null) {
                    if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                            .equals("IN", ignoreCase = true)
                    ) {
                        firebaseAnalytics.a(Bundle(), "PurchasedFail_INR")
                    } else {
                        firebaseAnalytics.a(Bundle(), "PurchasedFail_USD")
                    }
                }

                // The single string packs the user id, the order id and the error code, for
                // example "CuId =42 , Order Id =A1 ,ErrorCode=JP_005".
                val firebruten12 = Bundle()
                firebruten12.putString(
                    "PurchaseFailedDetailed", "CuId =" +
                            AppPreferences.getUserLoginId(
                                this
                            ) + " , Order Id =" + orderSummary!!.orderId + " ,ErrorCode=" + errorCode
                )
                firebaseAnalytics.a(firebruten12, "Purchased_Fail")


                val map12 = HashMap<String, Any?>()
                map12["Order Id"] = orderSummary!!.orderId

                // "Order Value" is set only for "IN": pack 15 reports 1 and every other pack
                // reports payableAmount. For other countries the map has no "Order Value" key at
                // all.
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                        .equals("IN", ignoreCase = true)
                ) {
                    if (rechargePackId == 15) {
                        map12["Order Value"] = 1
                    } else {
                        map12["Order Value"] = payableAmount
                    }
                }
                // The currency key here is spelled "CurrencyType" and is left out when the country
                // is null. Status is always "Fail" and "Error Type" holds the same code that was
                // logged above.
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity) != null) {
                    if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                            .equals("IN", ignoreCase = true)
                    ) {
                        map12["CurrencyType"] = "INR"
                    } else {
                        map12["CurrencyType"] = "USD"
                    }
                }
                map12["Status"] = "Fail"
                map12["Error Type"] = errorCode
                prefs.pushEvent(
                    "Recharge Status",
                    map12
                )
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * Sends the funnel event, then opens FreeConsultationActivity as a new cleared task marked
     * "FreeRecharge".
     */
    fun intentToFreeConsultationScreen(isRechargeByFreeFive: Boolean){
        firebaseAnalytics.a(
            Bundle(),
            "recharge_to_free_consultation_list"
        )
        val intent = Intent(this, FreeConsultationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("RechargeScreen", true)
        intent.putExtra("screenTagCameFrom", "FreeRecharge")
        startActivity(intent)
        // Finishes only when the caller passes true. onBackPressed passes false and then calls
        // finish itself.
        if (isRechargeByFreeFive){
            finish()
        }
    }

    /**
     * "No" choice of the AwaitedDialog: tracked as a Home button click. For a live stream it sets
     * RESULT_CANCELED with the user name and liveStreamId, then finishes whatever the result.
     */
    override fun onAwaitCancelClick() {
        val map = tracker.createScreenParams("Home")
        map["ButtonName"] = "No"
        tracker.trackEvent("ButtonClicked", map)
        if (isLiveStream) {
            val i: Intent
            i = SharedHelpers.intentWithExtra("userName", AppPreferences.getLoggedInUserName(this@OrderDetailActivity))
            i.putExtra("liveStreamId", liveStreamId)
            setResult(RESULT_CANCELED, i)

        }
        finish()
    }

    /**
     * "Yes" choice: only tracked. The screen stays open and the wait goes on until a troubleshoot
     * callback or another back press.
     */
    override fun onAwaitOkClick() {
        val map = tracker.createScreenParams("Home")
        map["ButtonName"] = "Yes"
        tracker.trackEvent("ButtonClicked", map)
    }

    /**
     * Priority order: success first, then a waiting payment, then the failure or plain exit.
     * Inside success, the live stream price tag, multi-queue, free-five and the first-time pack 15
     * cases are checked in that order, and the general list navigation is the fallback. Every
     * success branch ends in finish.
     */
    override fun onBackPressed() {
        if (isSuccess) {
            // A "0" tag writes "old" to the static DIFF_PRICE_TAG and a "1" tag writes "new". A
            // live stream with any other tag falls through to the later checks, which may start
            // the list navigation.
            if (isLiveStream && diffPriceTag.equals("0", ignoreCase = true)) {

                LiveStreamingActivity.DIFF_PRICE_TAG = "old"
                val i: Intent
                i = SharedHelpers.intentWithExtra("userName", AppPreferences.getLoggedInUserName(
                    this@OrderDetailActivity))
                i.putExtra("liveStreamId", liveStreamId)
                setResult(RESULT_OK, i)
            } else if (isLiveStream && diffPriceTag.equals("1", ignoreCase = true)) {

                LiveStreamingActivity.DIFF_PRICE_TAG = "new"
                val i: Intent
                i = SharedHelpers.intentWithExtra("userName", AppPreferences.getLoggedInUserName(
                    this@OrderDetailActivity))
                i.putExtra("liveStreamId", liveStreamId)
                setResult(RESULT_OK, i)
            } else if (isFromMultiQueue) {

                // Multi-queue callers only get RESULT_OK with an empty Intent and no live stream
                // extras.
                setResult(RESULT_OK, Intent())
            } else if (isFreeFiveFlow) {
                startProfileScreen()
            } else if (rechargePackId == 15 && userRechargeCount == 0 && !AdviceUtils.skipFreeConsultation) {
                // A first-time buyer of pack 15 goes to free consultation, unless
                // AdviceUtils.skipFreeConsultation is set, in which case navigateAfterRecharge
                // runs.
                intentToFreeConsultationScreen(false)
            } else {
                navigateAfterRecharge()
            }
            finish()
        } else if (isAwaitingPayment) {
            if (awaitedDialog == null) {
                awaitedDialog = AwaitedDialog(this, this)
            }
            awaitedDialog?.show()
        } else {
            if (isLiveStream) {
                val i: Intent
                i = SharedHelpers.intentWithExtra("userName", AppPreferences.getLoggedInUserName(this@OrderDetailActivity))
                i.putExtra("liveStreamId", liveStreamId)
                setResult(RESULT_CANCELED, i)
            }
            val map1 = HashMap<String, Any?>()
            map1["ButtonName"] = "Back"
            trackScreenEvent("RechageFailed", "RechageFailed", map1)
            finish()
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the binding must exist before any view is touched, the analytics objects must
     * exist before tracking, and the extras must be read before branching. The final branch is
     * picked by whether an "ErrorCode" extra exists and, if it doesn't, by the summary's
     * transaction status.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout and every child below are looked up by raw resource integers. A layout that
        // lacks any of them fails here with that id's resource name rather than later with a null
        // view.
        val view = layoutInflater.inflate(2131558508, null, false)
        // Looks up a required child view; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
        // These lookups and the earlier statements in each run block keep only their presence
        // checks. Only the last value of a run block is passed on as a constructor argument.
        findRequiredView<RelativeLayout>(2131361824)
        findRequiredView<View>(2131361832)
        // Arguments are positional, so adding, removing or reordering a lookup shifts every later
        // argument of MainScreenBinding.
        binding = MainScreenBinding(
            view as ConstraintLayout,
            findRequiredView<RelativeLayout>(2131361841),
            findRequiredView<ProgressBar>(2131361843),
            findRequiredView<TextView>(2131361844),
            findRequiredView<TextView>(2131361933),
            findRequiredView<TextView>(2131361934),
            findRequiredView<TextView>(2131362314),
            findRequiredView<TextView>(2131362312),
            findRequiredView<ConstraintLayout>(2131362400),
            findRequiredView<TextView>(2131362648),
            findRequiredView<TextView>(2131362650),
            findRequiredView<TextView>(2131362819),
            findRequiredView<TextView>(2131362994),
            findRequiredView<TextView>(2131362995),
            run {
                findRequiredView<AppCompatImageView>(2131363670)
                findRequiredView<AppCompatImageView>(2131363703)
                findRequiredView<ImageView>(2131363704)
            },
            findRequiredView<ImageView>(2131363705),
            run {
                findRequiredView<LinearLayout>(2131363924)
                findRequiredView<LinearLayout>(2131363925)
            },
            findRequiredView<LinearLayout>(2131363927),
            findRequiredView<LinearLayout>(2131363929),
            findRequiredView<LinearLayout>(2131363930),
            run {
                findRequiredView<LinearLayout>(2131363935)
                findRequiredView<ConstraintLayout>(2131363936)
            },
            findRequiredView<ConstraintLayout>(2131363937),
            findRequiredView<LinearLayout>(2131363942),
            findRequiredView<TextView>(2131364179),
            findRequiredView<RelativeLayout>(2131364518),
            findRequiredView<TextView>(2131364520),
            findRequiredView<TextView>(2131364521),
            findRequiredView<TextView>(2131364531),
            findRequiredView<TextView>(2131364701),
            run {
                findRequiredView<RelativeLayout>(2131364810)
                findRequiredView<TextView>(2131365134)
            },
            findRequiredView<AppCompatImageView>(2131365264),
            findRequiredView<AppCompatTextView>(2131365265),
            findRequiredView<TextView>(2131365310),
            findRequiredView<TextView>(2131365311),
            findRequiredView<Toolbar>(2131365499),
            run {
                findRequiredView<TextView>(2131365504)
                findRequiredView<TextView>(2131365530)
            },
            findRequiredView<TextView>(2131365535),
            findRequiredView<TextView>(2131366088)
        )
        // The inflated root becomes the content view only after all required children have been
        // checked.
        setContentView(view)
        prefs = CleverTapApi.getInstance(applicationContext)
        tracker = NotificationActionHandler(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // The API call object gets the activity both as its context and as its
        // TroubleShootPaymentInterface, so its results come back to the two onTroubleShootPayment
        // methods.
        troubleShootApi = TroubleShootPaymentApiCall(this, this)
        // Extras are read in one block. Missing ints default to 0, except liveStreamId, which
        // defaults to -1. Missing doubles default to 0.0 and missing booleans to false. The
        // strings stay null when absent.
        orderSummary = intent.getParcelableExtra("OrderDetail")
        rechargePackId = intent.getIntExtra("RechargePackId", DEFAULT_INT)
        userRechargeCount = intent.getIntExtra("UserRechargeCount", DEFAULT_INT)
        valueSelected = intent.getDoubleExtra("ValueSelected", 0.0)
        quantity = intent.getIntExtra("quantity",0)
        payableAmount = intent.getDoubleExtra("PayAbleAmount", 0.0)
        isLiveStream = intent.getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
        liveStreamId = intent.getIntExtra("liveStreamId", -1)
        isExpressPass = intent.getBooleanExtra("EPassDirection", false)
        isFromMultiQueue = intent.getBooleanExtra("fromMultiQueueRecharge", false)
        astrologerLoginId = intent.getIntExtra("AstrologerLoginId", 0)
        isFreeFiveFlow = intent.getBooleanExtra("free_five", false)
        astrologerNameValue = intent.getStringExtra("astrologerName")
        isMktRepeat = intent.getBooleanExtra("isMktRepeat", false)
        primaryToken = intent.getStringExtra("primaryToken")
        secondaryToken = intent.getStringExtra("secondaryToken")
        // Snapshot of the shared static, taken before any back press can change it.
        diffPriceTag = LiveStreamingActivity.DIFF_PRICE_TAG
        // The two icons get OrderDetailClickListener with codes 6 and 7. Each button listener in
        // this class is told apart only by such an int code.
        binding.primaryIcon.setOnClickListener(OrderDetailClickListener(this, 6))
        val errorCode = intent.getStringExtra("ErrorCode")
        binding.secondaryIcon.setOnClickListener(OrderDetailClickListener(this, 7))
        // No error code means the order reached the server and its summary is the only source of
        // status.
        if (errorCode == null) {
            // Compared ignoring case, so "SUCCESS" and "success" both count as success.
            isSuccess = orderSummary!!.transactionStatus.equals("Success", ignoreCase = true)
            binding.orderIdText.text= "Order Id : " + orderSummary!!.orderId
            binding.packNameText.text = orderSummary!!.userRechargePackName
            // The loyalty line needs a non-null point value other than "0" and a successful order.
            // A pending order hides it even when points are present.
            if (orderSummary!!.loyaltyPoint != null && !orderSummary!!.loyaltyPoint.equals(
                    "0",
                    ignoreCase = true
                ) && isSuccess
            ) {
                binding.loyaltyText.text = "You earned ${orderSummary!!.loyaltyPoint} loyalty points"
                binding.loyaltyRow.setVisibility(View.VISIBLE)
            } else {
                binding.loyaltyRow.setVisibility(View.GONE)
            }
            // Shown only when cashback is non-zero and enabled, and never for express pass. The
            // amount is cut to an int, so a sign of "₹" with 25.9 shows "You got cashback of ₹25".
            if (AdviceUtils.cashbackAmount != 0.0 && AdviceUtils.isCashbackEnabled && !isExpressPass) {
                val totalCashback = AdviceUtils.cashbackAmount.toInt()
                binding.cashbackText.text= ("You got cashback of " + orderSummary!!.paybleAmount.currencySign + totalCashback)
                binding.cashbackRow.setVisibility(View.VISIBLE)
            } else {
                binding.cashbackRow.setVisibility(View.GONE)
            }
            if (quantity > 0) {
                binding.quantityRow.setVisibility(View.VISIBLE)
                (binding.quantityValue as TextView).text=(""+quantity)
            } else {
                binding.quantityRow.setVisibility(View.GONE)
            }
            // Express pass shows the server's preformatted strings, relabels the rows as price,
            // quantity and amount, and colours the price and amount with R.color.grin.
            if (isExpressPass) {
                binding.rechargeAmountLabel.setText("Express Pass Price")
                binding.rechargeAmountValue.setText(orderSummary!!.rechargeAmountStr)
                binding.baseAmountLabel.setText("Quantity")
                binding.baseAmountValue.setText(quantity.toString())
                binding.offerLabel.setText("Amount")
                binding.offerValue.setText(orderSummary!!.rechargeAmountStr)
                binding.offerValue.setTextColor(resources.getColor(R.color.grin))
                binding.rechargeAmountValue.setTextColor(resources.getColor(R.color.grin))
                binding.payableAmountValue.setText(orderSummary!!.totalAmountStr)
                binding.taxLabel.setText(orderSummary!!.serviceTaxPercentageStr)
                binding.taxValue.setText(orderSummary!!.serviceTaxAmountStr)
                binding.taxRow.setVisibility(View.VISIBLE)
                binding.offerRow.setVisibility(View.VISIBLE)
            } else {
                // Regular packs format each amount as currency sign, space, then decimalFormat of
                // the value. A sign "₹" with 99.0 gives "₹ 99".
                val baseAmount: BaseAmount? = orderSummary!!.baseAmount
                 val decfor: Format = decimalFormat
                if (baseAmount != null) {
                    binding.baseAmountValue.text=(
                        (orderSummary!!.baseAmount
                            .currencySign) +
                                " " + decfor.format(
                            orderSummary!!.baseAmount
                                .value
                        )
                    )
                }
                // GST row only for "IN" with a non-null percentage. 18.0 gives the label "GST
                // charges (18%)". A null percentage leaves the row's visibility untouched.
                if (orderSummary!!.serviceTaxPercentage != null) {
                    if (AppPreferences.getCountryShortName(this)
                            .equals("IN", ignoreCase = true)
                    ) {
                        binding.taxLabel.text=("GST charges (" + decfor.format(
                            orderSummary!!.serviceTaxPercentage
                        ) + "%)")
                        binding.taxValue.text=(
                            (orderSummary!!.serviceTaxAmount
                                .currencySign).toString() + " " + decfor.format(
                                orderSummary!!.serviceTaxAmount
                                    .value
                            )
                        )
                        binding.taxRow.setVisibility(View.VISIBLE)
                    } else {
                        binding.taxRow.setVisibility(View.GONE)
                    }
                }
                // The recharge row follows whether rechargeAmount is null, and its value uses the
                // same sign, space and format rule.
                if (orderSummary!!.rechargeAmount != null) {
                    binding.rechargeAmountRow.setVisibility(View.VISIBLE)
                    binding.rechargeAmountValue.text=(
                        (orderSummary!!.rechargeAmount
                            .currencySign) +
                                " " + decfor.format(
                            orderSummary!!.rechargeAmount
                                .value
                        )
                    )
                } else {
                    binding.rechargeAmountRow.setVisibility(View.GONE)
                }
                if (orderSummary!!.paybleAmount != null) {
                    binding.payableAmountValue.text=(
                        (orderSummary!!.paybleAmount
                            .currencySign) +
                                " " + decfor.format(
                            orderSummary!!.paybleAmount.value
                        )
                    )
                }
                // Missing discount objects count as 0.0, so their rows are skipped instead of
                // failing on a null.
                val negative = if (orderSummary!!.negativeDiscountAmount != null) orderSummary!!.negativeDiscountAmount
                    .value.toDouble() else 0.0
                val positive = if (orderSummary!!.positiveDiscountAmount != null) orderSummary!!.positiveDiscountAmount
                    .value.toDouble() else 0.0
                val rechargeamt: Double = if (orderSummary!!.rechargeAmount != null) orderSummary!!.rechargeAmount.value else 0.0
                // The recharge amount's sign also prefixes the extra talktime and cashback values.
                // It is an empty string when rechargeAmount is null.
                val iscurrencyType = if (orderSummary!!.rechargeAmount != null)
                    orderSummary!!.rechargeAmount
                        .currencySign else ""
                // The three offer checks compare the single AdviceUtils.offerType with three
                // different strings, so at most one of them writes the offer row. None of them
                // hides the row when nothing matches.
                if (negative != 0.0) {
                    if ("Discount Applied" == AdviceUtils.offerType) {
                        binding.offerLabel.text= ("Discount Applied")
                        binding.offerValue.text=(
                            (" - ") +
                                    (orderSummary!!.negativeDiscountAmount
                                        .currencySign) +
                                    " " + decfor.format(
                                negative
                            )
                        )
                        binding.offerRow.setVisibility(View.VISIBLE)
                    }
                }
                if (positive != 0.0) {
                    if ("Extra Talktime" == AdviceUtils.offerType) {
                        binding.offerLabel.text=("Extra Talktime")
                        binding.offerValue.text=(
                            iscurrencyType +
                                    " " + decfor.format(
                                positive
                            )
                        )
                        binding.offerRow.setVisibility(View.VISIBLE)
                    }
                }
                // The cashback offer uses the truncated int amount, matching the cashback row
                // above.
                if (AdviceUtils.cashbackAmount != 0.0 && AdviceUtils.isCashbackEnabled) {
                    if ("Cashback" == AdviceUtils.offerType) {
                        binding.offerRow.setVisibility(View.VISIBLE)
                        binding.offerLabel.text= "Cashback"
                        binding.offerValue.text=
                            iscurrencyType +
                                    " " + AdviceUtils.cashbackAmount.toInt()
                    }
                }
            }
            // Only a successful order shows a date, success analytics and the follow-up flows. Any
            // other status without an error code goes to the pending branch.
            if (isSuccess) {
                // On API 26 and later, the reordered date and the time string are parsed with
                // DateFormatters.createdDateParser and printed with displayFormatter. Older
                // versions just join the time string, a space and the reordered date. There is no
                // try here, so a combined string that the parser rejects stops onCreate.
                val dateTime: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDateTime.parse(
                        convertDate(orderSummary!!.createdDate.value) + orderSummary!!.createdDate.timeStr,
                        DateFormatters.createdDateParser(Locale.ENGLISH)
                    ).format(
                        DateFormatters.displayFormatter(
                            Locale.ENGLISH
                        )
                    )
                } else {
                    orderSummary!!.createdDate.timeStr +
                            " " + convertDate(orderSummary!!.createdDate.value)
                }
                binding.dateText.text= dateTime
                // Tracking runs before the view is updated, and a tracking failure is caught
                // inside successTrack, so the success view is still drawn.
                successTrack()
                updateStatusView(TransactionStatus.SUCCESS)
                binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 0))
                updateStatusView(TransactionStatus.SUCCESS)
                binding.actionButtonText.text= ("TALK TO ASTROLOGERS NOW")
                isSuccess = true
                (binding.statusMessage as TextView).text= ("Congratulations on your successful recharge. Now, chat or talk to India's best astrologers right away!")
                // The free-five dialog is shown only while the activity is neither finishing nor
                // destroyed.
                if (isFreeFiveFlow){
                    freeFiveDialog = FreeFiveAstroProfileAfterRecharge(this,astrologerNameValue,this)
                    if (!isFinishing && !isDestroyed){
                        freeFiveDialog!!.show()
                    }
                }else{
                    // A live stream success schedules nothing. The result goes back to the caller
                    // through onBackPressed.
                    if (isLiveStream) {

                    } else if (rechargePackId == 15 && userRechargeCount == 0 && !AdviceUtils.skipFreeConsultation) {
                        // The first-time pack 15 task is posted 5000 ms later and kept in fields
                        // so onDestroy can remove it.
                        handler = Handler()
                        statusCheckTask = OrderDetailTask(this,0)
                        handler!!.postDelayed(statusCheckTask!!, 5000)
                    } else {
                        // Express pass skips the loyalty dialog. Otherwise the dialog is always
                        // built, but the task with code 1 is posted after 500 ms only when the
                        // summary's isShowLoyalty is true.
                        if (!isExpressPass) {
                            // The cashback text is the recharge sign plus the truncated cashback,
                            // for example "₹25", or an empty string when cashback is disabled.
                            val cashbackamt = if (AdviceUtils.isCashbackEnabled) (orderSummary!!.rechargeAmount.currencySign) + AdviceUtils.cashbackAmount.toInt() else ""
                            loyaltyDialog = LoyaltyBonusDialog(
                                this,
                                orderSummary!!.loyaltyPoint,
                                this,cashbackamt
                            )
                            if (orderSummary!!.isShowLoyalty) {
                                if (!isFinishing) {
                                    val loyaltyTaskHandler = Handler()
                                    try {
                                        loyaltyTaskHandler.postDelayed(OrderDetailTask(this,1), 500)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    }
                }

            } else {
                // Pending without an error: sends the awaited event, shows the waiting views and
                // starts PaymentAwaitTimer with code 1. isAwaitingPayment stays false on this
                // path, so a back press here takes the last branch of onBackPressed.
                try {
                    val bundleAwaited = Bundle()
                    bundleAwaited.putString("AwaitedOrderId", orderSummary!!.orderId)
                    firebaseAnalytics.a(bundleAwaited, "PaymentAwaitedScreen")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
                binding.awaitInfoText.setVisibility(View.VISIBLE)
                binding.awaitProgressLayout.setVisibility(View.VISIBLE)
                awaitTimer = PaymentAwaitTimer(this, 1)
                try {
                    firebaseAnalytics.a(Bundle(), "Awaited_Timer_Start")
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
                awaitTimer?.start()
                val map1 = HashMap<String, Any?>()
                map1["ScreenName"] = "PaymentPending"
                trackScreenEvent("ScreenLoadDone", "Home", map1)
                // The button is relabelled "Report Issue" and restyled, and the header is set to
                // PROCESSING.
                binding.actionButtonText.text= ("Report Issue")
                binding.actionButton.setBackgroundResource(R.drawable.done_bg)
                updateStatusView(TransactionStatus.PROCESSING)
                (binding.statusMessage as TextView).text= (Html.fromHtml(
                    "We are currently processing your payment.\n" +
                            "Please wait for <b>30 secs</b> while we fetch your\n" +
                            "                        payment status."
                ))

            }
        } else {
            // With an error code, isSuccess is forced false and all drawing and failure tracking
            // go through updateDataWithError.
            isSuccess = false
            firebaseAnalytics.a(Bundle(), "RechargeFailScreen")
            updateDataWithError(errorCode)
        }
        // The toolbar is installed for every branch, so the home arrow always routes to
        // onBackPressed through onOptionsItemSelected.
        setSupportActionBar(binding.toolbar as Toolbar)
        if (supportActionBar != null) {
            setSupportActionBar(binding.toolbar as Toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The screen-view event is sent last, for every branch, and a failure there is only
        // recorded.
        try {
            val fi = Bundle()
            firebaseAnalytics.a(fi, "Order_Detail_Screen")
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    
    /**
     * Cleanup runs before super.onDestroy: it removes the delayed status task, cancels the wait
     * timer and the pending API call, then dismisses any showing dialog. Dialog dismissal is
     * wrapped so an exception there is recorded instead of escaping onDestroy.
     */
    override fun onDestroy() {
        if (handler != null && statusCheckTask != null) {
            handler!!.removeCallbacks(statusCheckTask!!)
        }
        if (awaitTimer != null) awaitTimer!!.cancel()
        if (troubleShootApi != null) troubleShootApi!!.canelCall()
        try {
            if (loyaltyDialog != null && loyaltyDialog!!.isShowing)
                loyaltyDialog!!.dismiss()

            if (freeFiveDialog != null && freeFiveDialog!!.isShowing){
                freeFiveDialog!!.cancelTimer()
                freeFiveDialog!!.dismiss()
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        super.onDestroy()
    }

    
    /**
     * Home (the up arrow) takes exactly the same path as the system back button. The super call
     * still runs and supplies the returned value.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On a failed status check, the server message is shown, the wait is cleared so back can
     * leave, and the button gets code 11.
     */
    override fun onTroubleShootPaymentError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        isAwaitingPayment = false
        binding.actionButton.setClickable(true)
        binding.actionButton.setBackgroundResource(R.drawable.button_background)
        binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 11))
    }

    /**
     * Handles the reply of a status check. A null reply only makes the button clickable and clears
     * the wait, and the progress stays visible. A reply without a recharge order hides the
     * progress and changes nothing else. Otherwise the order's status picks success, aborted or
     * fail.
     */
    override fun onTroubleShootPaymentSuccess(troubleshootpaymentObj: TroubleShootPaymentData?) {
        binding.actionButton.setClickable(true)
        isAwaitingPayment = false
        if (troubleshootpaymentObj != null) {
            binding.awaitProgressLayout.setVisibility(View.GONE)
            val data: TroubleShootData? = troubleshootpaymentObj.data
            if (data != null && data.userRechargeOrder != null) {
                // Compared ignoring case. A null status is not "Success" or "Aborted", so it
                // reaches the fail branch.
                if (data.userRechargeOrder.transactionStatus != null && data.userRechargeOrder.transactionStatus
                        .equals("Success", ignoreCase = true)
                ) {
                    // The same successTrack as a direct success runs here, after the
                    // awaited-success event, inside a try.
                    try {
                        val bundle = Bundle()
                        bundle.putString("OrderId", orderSummary!!.orderId)
                        firebaseAnalytics.a(bundle, "PaymentAwaitedSuccess")
                        successTrack()
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }

                    updateStatusView(TransactionStatus.SUCCESS)
                    binding.awaitInfoText.setVisibility(View.GONE)

                    // Code 8 differs from the code 0 used for a direct success in onCreate.
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 8))
                    updateStatusView(TransactionStatus.SUCCESS)
                    binding.actionButtonText.text=("TALK TO ASTROLOGERS NOW")
                    binding.actionButton.setBackgroundResource(R.drawable.button_background)
                    // Setting isSuccess makes later back presses take the success navigation
                    // branch.
                    isSuccess = true
                    (binding.statusMessage as TextView).text=
                        ("Congratulations on your successful recharge. Now, chat or talk to India's best astrologers right away!")
                    if (isFreeFiveFlow){
                        freeFiveDialog = FreeFiveAstroProfileAfterRecharge(this,astrologerNameValue,this)
                        if (!isFinishing && !isDestroyed){
                            freeFiveDialog!!.show()
                        }
                    }else{
                        if (isLiveStream) {

                        } else if (rechargePackId == 15 && userRechargeCount == 0 && !AdviceUtils.skipFreeConsultation) {
                            handler = Handler()
                            statusCheckTask = OrderDetailTask(this, 0)
                            handler!!.postDelayed(statusCheckTask!!, 5000)
                        } else {
                            // This branch uses the LoyaltyBonusDialog constructor with "Check Now"
                            // and no cashback text, and posts code 2, unlike onCreate's code 1. It
                            // runs for express pass too, because this path has no isExpressPass
                            // check.
                            loyaltyDialog = LoyaltyBonusDialog(
                                this,
                                orderSummary!!.loyaltyPoint,
                                "Check Now",
                                this
                            )
                            if (orderSummary!!.isShowLoyalty) {
                                if (!isFinishing) {
                                    val loyaltyTaskHandler = Handler()
                                    try {
                                        loyaltyTaskHandler.postDelayed(OrderDetailTask(this,2), 500)
                                    } catch (e: Exception) {
                                        e.printStackTrace()

                                    }
                                }
                            }
                        }
                    }

                } else if (data.userRechargeOrder.transactionStatus != null && data.userRechargeOrder.transactionStatus
                        .equals("Aborted", ignoreCase = true)
                ) {
                    // Aborted keeps the PROCESSING header and the waiting info, with new text that
                    // points at 'Report Issue', and the button gets code 9.
                    binding.actionButton.setClickable(true)
                    try {
                        val bundle = Bundle()
                        bundle.putString("OrderId", orderSummary!!.orderId)
                        firebaseAnalytics.a(bundle, "PaymentAwaitedAborted")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    updateStatusView(TransactionStatus.PROCESSING)
                    (binding.statusMessage as TextView).text= (Html.fromHtml("We are currently processing your payment."))
                    binding.awaitInfoText.text=  (Html.fromHtml("Your payment seems to be delayed. Please click on the <b>‘Report Issue’</b> button given below."))
                    binding.actionButton.setBackgroundResource(R.drawable.button_background)
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 9))
                } else {
                    // Any other status, null included, is tracked as a failure under "JP_006",
                    // shown as FAIL with the waiting info hidden, and the button gets code 10.
                    binding.actionButton.setClickable(true)
                    try {
                        val bundle = Bundle()
                        bundle.putString("OrderId", orderSummary!!.orderId)
                        firebaseAnalytics.a(bundle, "PaymentAwaitedFail")
                        failTracking("JP_006")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    updateStatusView(TransactionStatus.FAIL)
                    binding.awaitInfoText.setVisibility(View.GONE)

                    (binding.statusMessage as TextView).text=(
                        (Html.fromHtml(
                            "Sorry, your payment couldn\'t be processed. To raise an issue with our team, please click on the <b>\'Report Issue\'</b> button given below."
                        ))
                    )
                    binding.actionButton.setBackgroundResource(R.drawable.button_background)
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 10))
                }
            }
        }
    }

    /**
     * Sends the marketing purchase event. currency only becomes part of the event name, the
     * bundle's currency is always "INR", and inr says whether payableAmount is already rupees. For
     * example, payableAmount 10.0 with a rate of 80 reports 800.0. Any exception in the sending
     * block is dropped.
     */
    fun setFirebaseMarketingRepeat(currency: String, inr: Boolean, orderId: String?) {
        val fbSdkLoggerNew = FacebookEventLogger(this, null)
        val bundle1 = Bundle()
        bundle1.putString("item_id", AppPreferences.getUserLoginId(this))
        bundle1.putString("transaction_id", orderId)
        bundle1.putString("currency", "INR")
        if (inr) {
            bundle1.putDouble("value", payableAmount)
        } else {
            if (AdviceUtils.usdToInrRate == 0.0) {
                bundle1.putDouble("value", payableAmount * 75)
            } else {
                bundle1.putDouble("value", payableAmount * AdviceUtils.usdToInrRate)
            }
        }
        try {
            // A repeat user and a first-time user get different event names and Adjust tokens, but
            // the same revenue, callback parameters and mirrored bundle.
            if (isMktRepeat) {
                firebaseAnalytics.a(bundle1, "Repeat_User_Marketing_$currency")
                fbSdkLoggerNew.logEvent(bundle1, "Repeat_User_Marketing_$currency")
                // The second bundle repeats the Adjust revenue and callback parameters.
                // FacebookEventLogger then logs it under the upper-case description and flushes at
                // once.
                val retryBundle1 = Bundle()
                val adjustEvent1: AdjustEvent
                val adjustDescription1: String
                if (inr) {
                    adjustEvent1 = AdjustEvent("7w7kdw")
                    adjustEvent1.setRevenue(payableAmount, "INR")
                    adjustDescription1 = "REPEAT_USER_MARKETING_INR"
                    retryBundle1.putString("INR", "" + payableAmount)
                } else {
                    adjustEvent1 = AdjustEvent("fvn764")
                    adjustDescription1 = "REPEAT_USER_MARKETING_USD"
                    if (AdviceUtils.usdToInrRate == 0.0) {
                        adjustEvent1.setRevenue(payableAmount * 75, "INR")
                        retryBundle1.putString("INR", "" + payableAmount * 75)
                    } else {
                        adjustEvent1.setRevenue(payableAmount * AdviceUtils.usdToInrRate, "INR")
                        retryBundle1.putString("INR", "" + payableAmount * AdviceUtils.usdToInrRate)
                    }
                }
                adjustEvent1.addCallbackParameter(
                    "userLoginId",
                    AppPreferences.getUserLoginId(this)
                )
                adjustEvent1.addCallbackParameter("order_id", orderId)
                Adjust.trackEvent(adjustEvent1)
                retryBundle1.putString(
                    "userLoginId",
                    AppPreferences.getUserLoginId(this)
                )
                retryBundle1.putString("order_id", orderId)
                // A failure of the mirrored log is recorded without dropping the Adjust event
                // already sent.
                try {
                    val fbSdkLogger5 = FacebookEventLogger(this, null)
                    fbSdkLogger5.logEvent(retryBundle1, adjustDescription1)
                    fbSdkLogger5.flush()
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                    e.printStackTrace()
                }
            } else {
                firebaseAnalytics.a(bundle1, "First_Time_Paid_Marketing_$currency")
                fbSdkLoggerNew.logEvent(bundle1, "First_Time_Paid_Marketing_$currency")
                val retryBundle = Bundle()
                val adjustEvent: AdjustEvent
                val adjustDescription: String
                if (inr) {
                    adjustEvent = AdjustEvent("1hewnp")
                    adjustEvent.setRevenue(payableAmount, "INR")
                    adjustDescription = "FIRST_TIME_PAID_MARKETING_INR"
                    retryBundle.putString("INR", "" + payableAmount)
                } else {
                    adjustEvent = AdjustEvent("pmycje")
                    adjustDescription = "FIRST_TIME_PAID_MARKETING_USD"
                    if (AdviceUtils.usdToInrRate == 0.0) {
                        adjustEvent.setRevenue(payableAmount *75, "INR")
                        retryBundle.putString("INR", "" + payableAmount * 75)
                    } else {
                        adjustEvent.setRevenue(payableAmount *AdviceUtils.usdToInrRate, "INR")
                        retryBundle.putString("INR", "" + payableAmount * AdviceUtils.usdToInrRate)
                    }
                }
                adjustEvent.addCallbackParameter(
                    "userLoginId",
                    AppPreferences.getUserLoginId(this)
                )
                adjustEvent.addCallbackParameter("order_id", orderId)
                Adjust.trackEvent(adjustEvent)
                retryBundle.putString(
                    "userLoginId",
                    AppPreferences.getUserLoginId(this)
                )
                retryBundle.putString("order_id", orderId)
                try {
                    val fbSdkLogger5 = FacebookEventLogger(this, null)
                    fbSdkLogger5.logEvent(retryBundle, adjustDescription)
                    fbSdkLogger5.flush()
                } catch (e: Exception) {
                    CrashReporter.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Sends a "purchase" event with the value in rupees. Outside India it converts with
     * usdToInrRate, or with 75 when that rate is 0.0, so 4.0 becomes 300.0 at a zero rate.
     */
    fun setFirebaseRevenue(orderId: String?) {
        val bundle = Bundle()
        bundle.putString("transaction_id", orderId)
        bundle.putString("currency", "INR")
        if (AppPreferences.getCountryShortName(this)
                .equals("IN", ignoreCase = true)
        ) {
            bundle.putDouble("value", payableAmount)
        } else {
            if (AdviceUtils.usdToInrRate == 0.0) {
                bundle.putDouble("value", payableAmount * 75)
            } else {
                bundle.putDouble("value", payableAmount * AdviceUtils.usdToInrRate)
            }
        }
        firebaseAnalytics.a(bundle, "purchase")
    }
    /**
     * Sends all success events in three stages, each in its own try. The first stage sends the
     * basic success and checkout events. The second sends token, location and pack-size events.
     * The last stage runs only with tracking enabled and sends user type, charged, currency, first
     * or repeat, and marketing events. A failure stops only its own stage.
     */
    fun successTrack() {
        try {
            firebaseAnalytics.a(Bundle(), "Recharge_Success_Screen")
            FacebookSdkInitializer.activate(application)
            val fbSdkLogger = FacebookSdkInitializer.newLogger(this)
            fbSdkLogger.logEvent("RECHARGE_WALLET_PURCHASED_SUCESS")
            fbSdkLogger.logEvent("fb_mobile_spent_credits")
            firebaseAnalytics.c("Paid_User", "Paid_SUCCESS")
            InstabugFacade.logUserEvent("Paid_User")
            // A null country skips the checkout event. Outside India the currency is "USD" with
            // payableAmount unconverted, while the India event is wrapped in its own try.
            if (AppPreferences.getCountryShortName(this) != null) {
                if (!AppPreferences.getCountryShortName(this)
                        .equals("IN", ignoreCase = true)
                ) {
                    val firebaseBundleC1 = Bundle()
                    firebaseBundleC1.putString("item_id", rechargePackId.toString() + "")
                    firebaseBundleC1.putString("transaction_id", orderSummary!!.orderId)
                    firebaseBundleC1.putString("currency", "USD")
                    firebaseBundleC1.putDouble("value", payableAmount)
                    firebaseAnalytics.a(firebaseBundleC1, "BEGIN_CHECKOUT_USD")
                } else {
                    val firebaseBundleC = Bundle()
                    try {
                        firebaseBundleC.putString("item_id", rechargePackId.toString() + "")
                        firebaseBundleC.putString("currency", "INR")
                        firebaseBundleC.putDouble("value", payableAmount)
                        firebaseBundleC.putString("transaction_id", orderSummary!!.orderId)
                        firebaseAnalytics.a(firebaseBundleC, "BEGIN_CHECKOUT_IN")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
        try {
            // The description repeats the pack id, so pack 7 is logged as "Paid_SUCCESS_7".
            if (valueSelected != 0.0) {
                if (primaryToken != null && !primaryToken!!.isEmpty()) {
                    val adjustEvent = AdjustEvent(primaryToken)
                    adjustEvent.addCallbackParameter(
                        "userLoginId",
                        AppPreferences.getUserLoginId(this)
                    )
                    Adjust.trackEvent(adjustEvent)
                    val purchaseDescription = "Paid_SUCCESS_$rechargePackId"
                    val retryBundle = Bundle()
                    retryBundle.putString(
                        "userLoginId",
                        AppPreferences.getUserLoginId(
                            this
                        )
                    )
                    try {
                        val fbSdkLogger5 = FacebookEventLogger(this, null)
                        fbSdkLogger5.logEvent(retryBundle, purchaseDescription)
                        fbSdkLogger5.flush()
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
            }
            // The same "city,state, country,pack" text as in failTracking, under the success event
            // name.
            try {
                val bundle = Bundle()
                bundle.putString(
                    "item_name",
                    AppPreferences.getCityName(this) + "," +
                            AppPreferences.getStateName(this) + ", " +
                            AppPreferences.getCountryShortName(this) + "," +
                            rechargePackId
                )
                firebaseAnalytics.a(bundle, "User_Purchase_TrackingSucess")
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            // Same thresholds as the failure buckets: 500 for "IN" and 30 elsewhere, skipped when
            // valueSelected is 0.0.
            try {
                if (valueSelected != 0.0) {
                    val bundle = Bundle()
                    if (AppPreferences.getCountryShortName(this)
                            .equals("IN", ignoreCase = true)
                    ) {
                        if (valueSelected < 500) {
                            firebaseAnalytics.a(bundle, "Pack_below_500_RS_Success")
                        } else {
                            firebaseAnalytics.a(bundle, "Pack_Equal_Above_500_RS_Success")
                        }
                    } else {//USD
                        if (valueSelected < 30) {
                            firebaseAnalytics.a(bundle, "Pack_below_30_USD_Success")
                        } else {
                            firebaseAnalytics.a(bundle, "Pack_Equal_Above_30_USD_Success")
                        }
                    }
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
            if (AdviceUtils.isTrackingEnabled) {
                // The user type is set only for packs other than 15 and 22. A count of 0 gives
                // First_Time_Paid and any other count gives Repeat_Paid.
                if (userRechargeCount == 0 && rechargePackId != 15 && rechargePackId != 22) {
                    firebaseAnalytics.c(
                        "Paid_User_Type",
                        "First_Time_Paid"
                    )
                } else if (rechargePackId != 15 && rechargePackId != 22) {
                    firebaseAnalytics.c(
                        "Paid_User_Type",
                        "Repeat_Paid"
                    )
                }
                // The key comes from R.string.cuid and the value is the login id.
                val firebruten12 = Bundle()
                firebruten12.putString(
                    resources.getString(R.string.cuid),
                    AppPreferences.getUserLoginId(this)
                )
                firebaseAnalytics.a(firebruten12, "Purchased_Success")
                // The status map spells its currency key "Currency Type". For "IN", pack 15
                // reports an Order Value of 1. Other countries get no Order Value key.
                val map12 = HashMap<String, Any?>()
                map12["Order Id"] = orderSummary!!.orderId
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                        .equals("IN", ignoreCase = true)
                ) {
                    if (rechargePackId == 15) {
                        map12["Order Value"] = 1
                    } else {
                        map12["Order Value"] = payableAmount
                    }
                }
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity) != null) {
                    if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                            .equals("IN", ignoreCase = true)
                    ) {
                        map12["Currency Type"] = "INR"
                    } else {
                        map12["Currency Type"] = "USD"
                    }
                }
                map12["Status"] = "Success"
                prefs.pushEvent(
                    "Recharge Status",
                    map12
                )
                // The charged amount is always in rupees: 1 for pack 15 in India, payableAmount
                // for other Indian packs, and the converted value elsewhere. For example, 5.0 USD
                // at rate 0.0 gives 375.0.
                val map13 = HashMap<String, Any?>()
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                        .equals("IN", ignoreCase = true)
                ) {
                    if (rechargePackId == 15) {
                        map13["Amount"] = 1
                    } else {
                        map13["Amount"] = payableAmount
                    }
                } else {
                    if (AdviceUtils.usdToInrRate == 0.0) {
                        map13["Amount"] = payableAmount * 75
                    } else {
                        map13["Amount"] = payableAmount * AdviceUtils.usdToInrRate
                    }
                }
                map13["Charged ID"] = orderSummary!!.orderId


                // The single item map uses the same value rule as the amount and is wrapped in a
                // one-element list for pushChargedEvent.
                val map123 = HashMap<String, Any?>()
                map123["Order Id"] = orderSummary!!.orderId
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                        .equals("IN", ignoreCase = true)
                ) {
                    if (rechargePackId == 15) {
                        map123["Order Value"] = 1
                    } else {
                        map123["Order Value"] = payableAmount
                    }
                } else {
                    if (AdviceUtils.usdToInrRate == 0.0) {
                        map123["Order Value"] =payableAmount * 75
                    } else {
                        map123["Order Value"] = payableAmount * AdviceUtils.usdToInrRate
                    }
                }


                val list = ArrayList<HashMap<String, Any?>>()
                list.add(map123)

                // A failure of the charged event is ignored so the attribution events below still
                // run.
                try {
                    prefs.pushChargedEvent(
                        list, map13
                    )
                } catch (e: Exception) {
                }
                // The generic Adjust success event and its mirrored log are sent for any non-null
                // country, before the currency split.
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity) != null) {
                    val adjustEvent = AdjustEvent("njo1m6")
                    adjustEvent.addCallbackParameter(
                        "userLoginId",
                        AppPreferences.getUserLoginId(this)
                    )
                    Adjust.trackEvent(adjustEvent)
                    val retryBundle = Bundle()
                    retryBundle.putString(
                        "userLoginId",
                        AppPreferences.getUserLoginId(
                            this
                        )
                    )
                    try {
                        val fbSdkLogger5 = FacebookEventLogger(this, null)
                        fbSdkLogger5.logEvent(retryBundle, "PURCHASED_SUCCESS")
                        fbSdkLogger5.flush()
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
                // Indian users get currency events, then pack 15, first-purchase or repeat events,
                // then the marketing event. Pack 15 skips setFirebaseRevenue and the first and
                // repeat split.
                if (AppPreferences.getCountryShortName(this@OrderDetailActivity) != null) {
                    if (AppPreferences.getCountryShortName(this@OrderDetailActivity)
                            .equals("IN", ignoreCase = true)
                    ) {
                        firebaseAnalytics.a(Bundle(), "Purchased_INR")
                        var adjustEvent = AdjustEvent("w7avjg")
                        adjustEvent.addCallbackParameter(
                            "userLoginId",
                            AppPreferences.getUserLoginId(this)
                        )
                        Adjust.trackEvent(adjustEvent)
                        val retryBundle = Bundle()
                        retryBundle.putString(
                            "userLoginId",
                            AppPreferences.getUserLoginId(
                                this
                            )
                        )
                        try {
                            val fbSdkLogger5 = FacebookEventLogger(this, null)
                            fbSdkLogger5.logEvent(retryBundle, "PURCHASED_SUCCESS_INR")
                            fbSdkLogger5.flush()
                        } catch (e: Exception) {
                            CrashReporter.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                        if (rechargePackId == 15) {
                            FacebookSdkInitializer.activate(application)
                            var fbSdkLogger =
                                FacebookSdkInitializer.newLogger(this)
                            fbSdkLogger.logEvent("one_rupees_get_99_success")
                            firebaseAnalytics.a(Bundle(), "one_rupees_get_99_success")
                            adjustEvent = AdjustEvent("wzega0")
                            adjustEvent.addCallbackParameter(
                                "userLoginId",
                                AppPreferences.getUserLoginId(this)
                            )
                            Adjust.trackEvent(adjustEvent)

                            try {
                                val fbSdkLogger5 = FacebookEventLogger(this, null)
                                fbSdkLogger5.logEvent(retryBundle, "ONE_RUPEES_GET_99_SUCCESS")
                                fbSdkLogger5.flush()
                            } catch (e: Exception) {
                                CrashReporter.getInstance().recordException(e)
                                e.printStackTrace()
                            }
                        } else {
                            setFirebaseRevenue(orderSummary!!.orderId)

                            // A first purchase logs the checkout events, the first-time Adjust
                            // token and the user type. It also sends the secondaryToken event when
                            // that token is present.
                            if (userRechargeCount == 0) // first purchase
                            {
                                FacebookSdkInitializer.activate(application)
                                var fbSdkLogger =
                                    FacebookSdkInitializer.newLogger(this)
                                fbSdkLogger.logEvent("First_Time_Paid_SUCCESS_INR")
                                // logPurchase receives the fixed minAmount of 0.001 INR and not
                                // the payable amount, which goes through setFirebaseRevenue
                                // instead.
                                fbSdkLogger.logPurchase(minAmount, Currency.getInstance("INR"))
                                fbSdkLogger.logEvent("fb_mobile_initiated_checkout")
                                adjustEvent = AdjustEvent("g843z8")
                                adjustEvent.addCallbackParameter(
                                    "userLoginId",
                                    AppPreferences.getUserLoginId(
                                        this
                                    )
                                )
                                Adjust.trackEvent(adjustEvent)
                                try {
                                    val fbSdkLogger5 = FacebookEventLogger(this, null)
                                    fbSdkLogger5.logEvent(retryBundle, "FIRST_TIME_PAID_SUCCESS_INR")
                                    fbSdkLogger5.flush()
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                    e.printStackTrace()
                                }
                                firebaseAnalytics.c("UserType", "FirstTimePaid")

                                val firebruten1 = Bundle()
                                firebruten1.putString(
                                    "item_id",
                                    AppPreferences.getUserLoginId(this)
                                )
                                firebaseAnalytics.a(firebruten1, "First_Time_Paid_SUCCESS_INR")
                                InstabugFacade.logUserEvent("First_Time_Paid_SUCCESS_INR")
                                if (secondaryToken != null && !secondaryToken!!.isEmpty()) {
                                    adjustEvent = AdjustEvent(secondaryToken)
                                    adjustEvent.addCallbackParameter(
                                        "userLoginId",
                                        AppPreferences.getUserLoginId(
                                            this
                                        )
                                    )
                                    Adjust.trackEvent(adjustEvent)
                                    // The description carries the pack id, so pack 7 gives
                                    // "New_User_Purchase_Success_INR_7".
                                    val newUserDescription = "New_User_Purchase_Success_INR_$rechargePackId"
                                    try {
                                        val fbSdkLogger5 = FacebookEventLogger(this, null)
                                        fbSdkLogger5.logEvent(retryBundle, newUserDescription)
                                        fbSdkLogger5.flush()
                                    } catch (e: Exception) {
                                        CrashReporter.getInstance().recordException(e)
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                FacebookSdkInitializer.activate(application)
                                var fbSdkLogger =
                                    FacebookSdkInitializer.newLogger(this)
                                fbSdkLogger.logPurchase(minAmount, Currency.getInstance("INR"))
                                fbSdkLogger.logEvent("fb_mobile_initiated_checkout")
                                firebaseAnalytics.c("UserType", "RepeatPaid")
                                adjustEvent = AdjustEvent("k8l00x")
                                adjustEvent.addCallbackParameter(
                                    "userLoginId",
                                    AppPreferences.getUserLoginId(
                                        this
                                    )
                                )
                                Adjust.trackEvent(adjustEvent)
                                try {
                                    val fbSdkLogger5 = FacebookEventLogger(this, null)
                                    fbSdkLogger5.logEvent(retryBundle, "REPEAT_PAID_INR")
                                    fbSdkLogger5.flush()
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                    e.printStackTrace()
                                }
                                // Counts 1 and 2 get events named with the count, such as
                                // "Repeat_Paid_INR_2", and their own Adjust tokens. Every other
                                // count, 3 and negative numbers included, is logged as
                                // "Repeat_Paid_INR_More_Than_3".
                                when (userRechargeCount) {
                                    1, 2 -> {
                                        FacebookSdkInitializer.activate(application)
                                        fbSdkLogger = FacebookSdkInitializer.newLogger(this)
                                        fbSdkLogger.logEvent("Repeat_Paid_INR_$userRechargeCount")
                                        firebaseAnalytics.a(
                                            Bundle(),
                                            "Repeat_Paid_INR_$userRechargeCount"
                                        )
                                        InstabugFacade.logUserEvent("Repeat_Paid_INR_")
                                        val adjustDescription2 = if (userRechargeCount == 1) {
                                            adjustEvent = AdjustEvent("w5482r")
                                            "Repeat_Paid_INR_1"
                                        } else {
                                            adjustEvent = AdjustEvent("gwdkvg")
                                            "Repeat_Paid_INR_2"
                                        }
                                        adjustEvent.addCallbackParameter(
                                            "userLoginId",
                                            AppPreferences.getUserLoginId(
                                                this
                                            )
                                        )
                                        Adjust.trackEvent(adjustEvent)
                                        try {
                                            val fbSdkLogger5 =
                                                FacebookEventLogger(this, null)
                                            fbSdkLogger5.logEvent(retryBundle, adjustDescription2)
                                            fbSdkLogger5.flush()
                                        } catch (e: Exception) {
                                            CrashReporter.getInstance().recordException(e)
                                            e.printStackTrace()
                                        }
                                    }

                                    else -> {
                                        FacebookSdkInitializer.activate(
                                            application
                                        )
                                        fbSdkLogger = FacebookSdkInitializer.newLogger(this)
                                        fbSdkLogger.logEvent("Repeat_Paid_INR_More_Than_3")
                                        firebaseAnalytics.a(
                                            Bundle(),
                                            "Repeat_Paid_INR_More_Than_3"
                                        )
                                        adjustEvent = AdjustEvent("5weh70")
                                        adjustEvent.addCallbackParameter(
                                            "userLoginId",
                                            AppPreferences.getUserLoginId(
                                                this
                                            )
                                        )
                                        Adjust.trackEvent(adjustEvent)
                                        try {
                                            val fbSdkLogger5 =
                                                FacebookEventLogger(this, null)
                                            fbSdkLogger5.logEvent(retryBundle, "Repeat_Paid_INR_More_Than_3")
                                            fbSdkLogger5.flush()
                                        } catch (e: Exception) {
                                            CrashReporter.getInstance().recordException(e)
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                        // The marketing event runs for every Indian success except express pass,
                        // pack 15 included.
                        if (!isExpressPass) {
                            setFirebaseMarketingRepeat("INR", true, orderSummary!!.orderId)
                        }
                    } else { // USD
                        // Non-Indian users follow the same shape under USD names, with pack 22 as
                        // the special pack.
                        firebaseAnalytics.a(Bundle(), "Purchased_USD")
                        var adjustEvent = AdjustEvent("dh7ci0")
                        adjustEvent.addCallbackParameter(
                            "userLoginId",
                            AppPreferences.getUserLoginId(this)
                        )
                        Adjust.trackEvent(adjustEvent)
                        val retryBundle = Bundle()
                        retryBundle.putString(
                            "userLoginId",
                            AppPreferences.getUserLoginId(
                                this
                            )
                        )
                        try {
                            val fbSdkLogger5 = FacebookEventLogger(this, null)
                            fbSdkLogger5.logEvent(retryBundle, "PURCHASED_SUCCESS_USD")
                            fbSdkLogger5.flush()
                        } catch (e: Exception) {
                            CrashReporter.getInstance().recordException(e)
                            e.printStackTrace()
                        }
                        // Pack 22 logs only its two named events and skips revenue and the first
                        // and repeat split. The generic and currency Adjust events above were
                        // already sent.
                        if (rechargePackId == 22) {
                            FacebookSdkInitializer.activate(application)
                            var fbSdkLogger = FacebookSdkInitializer.newLogger(this)
                            fbSdkLogger.logEvent("one_USD_get_5_success")
                            firebaseAnalytics.a(Bundle(), "one_USD_get_5_success")
                        } else {
                            setFirebaseRevenue(orderSummary!!.orderId)
                            // A first USD purchase sends its Adjust token, the mirrored log, the
                            // first-time events and, when secondaryToken is present, the new-user
                            // event, such as "New_User_Purchase_Success_USD_7" for pack 7.
                            if (userRechargeCount == 0) {
                                adjustEvent = AdjustEvent("2q1k29")
                                adjustEvent.addCallbackParameter(
                                    "userLoginId",
                                    AppPreferences.getUserLoginId(this)
                                )
                                Adjust.trackEvent(adjustEvent)
                                try {
                                    val fbSdkLogger5 = FacebookEventLogger(this, null)
                                    fbSdkLogger5.logEvent(retryBundle, "FIRST_TIME_PAID_SUCCESS_USD")
                                    fbSdkLogger5.flush()
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                    e.printStackTrace()
                                }
                                FacebookSdkInitializer.activate(application)
                                var fbSdkLogger = FacebookSdkInitializer.newLogger(this)
                                fbSdkLogger.logEvent("First_Time_Paid_SUCCESS_Usd")
                                val firebruten1 = Bundle()
                                firebruten1.putString(
                                    "item_id",
                                    AppPreferences.getUserLoginId(
                                        this
                                    )
                                )


                                firebaseAnalytics.a(firebruten1, "First_Time_Paid_SUCCESS_Usd")
                                InstabugFacade.logUserEvent("First_Time_Paid_SUCCESS_Usd")

                                if (secondaryToken != null && !secondaryToken!!.isEmpty()) {
                                    adjustEvent = AdjustEvent(secondaryToken)
                                    adjustEvent.addCallbackParameter(
                                        "userLoginId",
                                        AppPreferences.getUserLoginId(
                                            this
                                        )
                                    )
                                    Adjust.trackEvent(adjustEvent)
                                    val newDescription = "New_User_Purchase_Success_USD_$rechargePackId"
                                    try {
                                        val fbSdkLogger5 = FacebookEventLogger(this, null)
                                        fbSdkLogger5.logEvent(retryBundle, newDescription)
                                        fbSdkLogger5.flush()
                                    } catch (e: Exception) {
                                        CrashReporter.getInstance().recordException(e)
                                        e.printStackTrace()
                                    }
                                }
                            } else {
                                val firebruten123number = Bundle()
                                firebaseAnalytics.a(
                                    firebruten123number,
                                    "Repeat_Paid_Usd"
                                )
                                InstabugFacade.logUserEvent("Repeat_Paid_Usd")
                                adjustEvent = AdjustEvent("sz4ib1")
                                adjustEvent.addCallbackParameter(
                                    "userLoginId",
                                    AppPreferences.getUserLoginId(this)
                                )
                                Adjust.trackEvent(adjustEvent)
                                try {
                                    val fbSdkLogger5 = FacebookEventLogger(this, null)
                                    fbSdkLogger5.logEvent(retryBundle, "REPEAT_PAID_USD")
                                    fbSdkLogger5.flush()
                                } catch (e: Exception) {
                                    CrashReporter.getInstance().recordException(e)
                                    e.printStackTrace()
                                }
                                // Same split as INR: 1 and 2 get count-named events, and every
                                // other value gets "Repeat_Paid_USD_More_Than_3".
                                when (userRechargeCount) {
                                    1, 2 -> {
                                        FacebookSdkInitializer.activate(
                                            application
                                        )
                                        val fbSdkLogger =
                                            FacebookSdkInitializer.newLogger(this)
                                        fbSdkLogger.logEvent("Repeat_Paid_USD_$userRechargeCount")
                                        val firebruten123 = Bundle()
                                        firebaseAnalytics.a(
                                            firebruten123,
                                            "Repeat_Paid_USD_$userRechargeCount"
                                        )
                                        val adjustDescription1 =
                                            if (userRechargeCount == 1) {
                                                adjustEvent = AdjustEvent("a78883")
                                                "Repeat_Paid_USD_1"
                                            } else {
                                                adjustEvent = AdjustEvent("lay2nc")
                                                "Repeat_Paid_USD_2"
                                            }
                                        adjustEvent.addCallbackParameter(
                                            "userLoginId",
                                            AppPreferences.getUserLoginId(this)
                                        )
                                        Adjust.trackEvent(adjustEvent)
                                        try {
                                            val fbSdkLogger5 = FacebookEventLogger(this, null)
                                            fbSdkLogger5.logEvent(retryBundle, adjustDescription1)
                                            fbSdkLogger5.flush()
                                        } catch (e: Exception) {
                                            CrashReporter.getInstance().recordException(e)
                                            e.printStackTrace()
                                        }
                                    }
                                    else -> {
                                        FacebookSdkInitializer.activate(
                                            application
                                        )
                                        val fbSdkLogger =
                                            FacebookSdkInitializer.newLogger(this)
                                        fbSdkLogger.logEvent("Repeat_Paid_USD_More_Than_3")
                                        val firebase1 = Bundle()
                                        firebaseAnalytics.a(
                                            firebase1,
                                            "Repeat_Paid_USD_More_Than_3"
                                        )
                                        adjustEvent = AdjustEvent("yssfj2")
                                        adjustEvent.addCallbackParameter(
                                            "userLoginId",
                                            AppPreferences.getUserLoginId(
                                                this
                                            )
                                        )
                                        Adjust.trackEvent(adjustEvent)
                                        try {
                                            val fbSdkLogger5 =
                                                FacebookEventLogger(this, null)
                                            fbSdkLogger5.logEvent(retryBundle, "REPEAT_PAID_USD_MORE_THAN_3")
                                            fbSdkLogger5.flush()
                                        } catch (e: Exception) {
                                            CrashReporter.getInstance().recordException(e)
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }
                        // Marketing for non-Indian users passes inr = false, so the value is
                        // converted to rupees.
                        if (!isExpressPass) {
                            setFirebaseMarketingRepeat("USD", false, orderSummary!!.orderId)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            SharedHelpers.recordException(e)
        }
    }

    /**
     * Draws the receipt and the error view for a failed payment and then sends the failure events.
     * A null orderSummary skips everything, including the status header and the tracking.
     */
    fun updateDataWithError(errorCode: String) {
        if (orderSummary != null) {
            binding.orderIdText.text=("Order Id : " + orderSummary!!.orderId)
            if (orderSummary!!.loyaltyPoint != null && !orderSummary!!.loyaltyPoint.equals(
                    "0",
                    ignoreCase = true
                )
            ) {
                binding.loyaltyText.text=("You earned " + orderSummary!!.loyaltyPoint + " loyalty points")
                binding.loyaltyRow.setVisibility(View.VISIBLE)
            } else {
                binding.loyaltyRow.setVisibility(View.GONE)
            }
            if (quantity> 0) {
                binding.quantityRow.setVisibility(View.VISIBLE)
                (binding.quantityValue as TextView).setText(""+quantity)
            } else {
                binding.quantityRow.setVisibility(View.GONE)
            }
            // Express pass fills the rows from preformatted strings. The price here comes from
            // baseAmount.valueStr. A non-zero negative discount also shows the discount row.
            if (isExpressPass) {
                binding.rechargeAmountLabel.setText("Express Pass Price")
                binding.rechargeAmountValue.setText(orderSummary!!.baseAmount.valueStr)
                binding.baseAmountLabel.setText("Quantity")
                binding.baseAmountValue.setText(quantity.toString())
                binding.offerLabel.setText("Amount")
                binding.offerValue.setText(orderSummary!!.rechargeAmountStr)
                binding.offerValue.setTextColor(resources.getColor(R.color.grin))
                binding.offerRow.setVisibility(View.VISIBLE)
                binding.rechargeAmountValue.setTextColor(resources.getColor(R.color.grin))
                binding.payableAmountValue.setText(orderSummary!!.totalAmountStr)
                binding.taxLabel.setText(orderSummary!!.serviceTaxPercentageStr)
                binding.taxValue.setText(orderSummary!!.serviceTaxAmountStr)
                binding.taxRow.setVisibility(View.VISIBLE)
                if (orderSummary!!.negativeDiscountAmount != null && orderSummary!!.negativeDiscountAmount
                        .value.toDouble() != 0.0
                ) {
                    binding.discountRow.setVisibility(View.VISIBLE)
                    binding.discountValue.text=(orderSummary!!.negativeDiscountAmount.valueStr)
                }
            } else {
                // Regular packs use the server's preformatted strings throughout, with no
                // decimalFormat. Each row is filled only when its string is non-null.
                binding.packNameText.text=(orderSummary!!.userRechargePackName)
                if (orderSummary!!.serviceTaxPercentageStr!= null) {
                    if (AppPreferences.getCountryShortName(this)
                            .equals("IN", ignoreCase = true)
                    ) {
                        binding.taxLabel.text=(orderSummary!!.serviceTaxPercentageStr)
                        binding.taxValue.text=(orderSummary!!.serviceTaxAmountStr)
                        binding.taxRow.setVisibility(View.VISIBLE)
                    } else {
                        binding.taxRow.setVisibility(View.GONE)
                    }
                }
                if (orderSummary!!.rechargeAmountStr!= null) {
                    binding.baseAmountValue.text=(orderSummary!!.rechargeAmountStr)
                }
                // This assigns the shared AdviceUtils.currencySymbol as a side effect: "₹" for
                // "IN" and "$" otherwise. Other code that reads it sees the new value.
                if (orderSummary!!.talktimeStr!= null) {
                    binding.rechargeAmountRow.setVisibility(View.VISIBLE)
                    AdviceUtils.currencySymbol =
                        if (AppPreferences.getCountryShortName(baseContext)
                                .equals("IN", ignoreCase = true)
                        ) "₹" else "$"
                    // The talktime number comes from stripping the symbol and trimming. When
                    // parsing fails it stays 0.0.
                    val talktimestr = orderSummary!!.talktimeStr.replace(AdviceUtils.currencySymbol, "").trim()
                    var talktime = 0.0
                    try {
                        talktime = talktimestr.toDouble()
                    } catch (ne: NumberFormatException) {
                    }
                    // With cashback enabled and offer type "Cashback" (any case), the value is the
                    // symbol plus the sum as a Double. "₹ 100" with cashback 20.0 shows "₹ 120.0".
                    if (AdviceUtils.isCashbackEnabled && "Cashback".equals(
                            AdviceUtils.offerType,
                            ignoreCase = true
                        )
                    ) {
                        binding.rechargeAmountValue.text =(AdviceUtils.currencySymbol + " " + (AdviceUtils.cashbackAmount.toDouble() + talktime))
                    } else {
                        binding.rechargeAmountValue.text = (orderSummary!!.talktimeStr)
                    }
                } else {
                    binding.rechargeAmountRow.setVisibility(View.GONE)
                }
                if (orderSummary!!.totalAmountStr != null) {
                    binding.payableAmountValue.text = (orderSummary!!.totalAmountStr)
                }
            }
            // Preformatted discount and extra talktime strings, used by the non-express rows
            // below.
            val discountAmnt = orderSummary!!.negativeDiscountAmountStr
            val cashbackTalktime = orderSummary!!.extraTalkStr
            // Express pass offer rows use decimalFormat, like onCreate. The offer type compare is
            // case-sensitive, so only one of the three labels can match.
            if (isExpressPass) {
                val decfor: Format = decimalFormat
                if (orderSummary!!.negativeDiscountAmount != null && orderSummary!!.negativeDiscountAmount
                        .value.toDouble() != 0.0
                ) {
                    if (AdviceUtils.offerType
                            .equals("Discount Applied")
                    ) {
                        binding.offerRow.setVisibility(View.VISIBLE)
                        binding.offerLabel.text = ("Discount Applied")
                        binding.offerValue.text =(
                            (" - ") +
                                    (orderSummary!!.negativeDiscountAmount
                                        .currencySign) +
                                    " " + decfor.format(
                                orderSummary!!.negativeDiscountAmount
                                    .value
                            )
                        )
                    }
                }
                if (orderSummary!!.positiveDiscountAmount != null && orderSummary!!.positiveDiscountAmount
                        .value.toDouble() != 0.0
                ) {
                    if (AdviceUtils.offerType
                            .equals("Extra Talktime")
                    ) {
                        binding.offerRow.setVisibility(View.VISIBLE)
                        binding.offerLabel.text = ("Extra Talktime")
                        binding.offerValue.text =(
                            orderSummary!!.rechargeAmount.currencySign +
                                    " " + decfor.format(
                                orderSummary!!.positiveDiscountAmount
                                    .value
                            )
                        )
                    }
                }
                if (orderSummary!!.rechargeAmount != null && orderSummary!!.positiveDiscountAmount != null && orderSummary!!.positiveDiscountAmount
                        .value.toDouble() != 0.0
                ) {
                    if (AdviceUtils.isCashbackEnabled && AdviceUtils.offerType
                            .equals("Cashback")
                    ) {
                        binding.offerRow.setVisibility(View.VISIBLE)
                        binding.offerLabel.text = ("Cashback")
                        // Unlike onCreate, this cashback text joins the Double cashbackAmount as
                        // it is, so 25.0 shows "25.0".
                        binding.offerValue.text =
                            (
                                orderSummary!!.rechargeAmount.currencySign +
                                        " " + AdviceUtils.cashbackAmount
                            )
                    }
                }
            } else {
                // The discount row shows any non-empty discount string unless the offer type is
                // "Cashback". Its label is "Extra Talktime" only for that exact offer type and
                // "Discount Applied" otherwise.
                if (!TextUtils.isEmpty(discountAmnt) && !AdviceUtils.offerType
                        .equals("Cashback")
                ) {
                    binding.discountRow.setVisibility(View.VISIBLE)
                    binding.discountValue.text =(discountAmnt)
                    binding.discountLabel.text=(
                        if (AdviceUtils.offerType
                                .equals("Extra Talktime")
                        ) "Extra Talktime" else "Discount Applied"
                    )
                } else {
                    binding.discountRow.setVisibility(View.GONE)
                }
                // The offer row is shown only when extra talktime text exists and cashback is
                // enabled, and it is hidden in every other case.
                if (!TextUtils.isEmpty(cashbackTalktime) && AdviceUtils.isCashbackEnabled) {
                    binding.offerValue.text=(cashbackTalktime)
                    binding.offerRow.setVisibility(View.VISIBLE)
                } else {
                    binding.offerRow.setVisibility(View.GONE)
                }
            }
            // Each known code sets its own message and a retry listener code: JP_002 uses 1,
            // JP_005 uses 2, JP_012 uses 4 and P_009 uses 3. Any other code uses 5. JP_006 is
            // treated as pending instead of failed.
            when (errorCode) {
                "JP_002" -> {
                    try {
                        firebaseAnalytics.a(Bundle(), "UserBackPressOnJuspayPage")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    updateStatusView(TransactionStatus.FAIL)
                    binding.actionButtonText.text=("TRY AGAIN")
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 1))
                    (binding.statusMessage as TextView).text=
                        ("Oops! Your payment couldn\'t get processed.\n Please retry.")
                }
                "JP_005" -> {
                    updateStatusView(TransactionStatus.FAIL)
                    binding.actionButtonText.text=("TRY AGAIN")
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 2))
                    (binding.statusMessage as TextView).text=
                        ("You are not connected to the internet.\n" +
                                "Please check your connection and try again.")
                }
                "JP_006" -> {
                    // JP_006 is the only place that sets isAwaitingPayment. It starts
                    // PaymentAwaitTimer with code 0, against code 1 in onCreate's pending branch.
                    // It sets no button listener.
                    binding.awaitInfoText.setVisibility(View.VISIBLE)
                    binding.awaitProgressLayout.setVisibility(View.VISIBLE)
                    isAwaitingPayment = true
                    try {
                        val bundle = Bundle()
                        bundle.putString("OrderId", orderSummary!!.orderId)
                        firebaseAnalytics.a(bundle, "PaymentAwaitedScreen")
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    awaitTimer = PaymentAwaitTimer(this,0)
                    awaitTimer!!.start()
                    val map1 = HashMap<String, Any?>()
                    map1["ScreenName"] = "PaymentPending"
                    trackScreenEvent("ScreenLoadDone", "Home", map1)
                    binding.actionButtonText.text=("REPORT ISSUE")
                    binding.actionButton.setBackgroundResource(R.drawable.done_bg)
                    updateStatusView(TransactionStatus.PROCESSING)
                    (binding.statusMessage as TextView).text= (Html.fromHtml(
                        "We are currently processing your payment.\n" +
                                "Please wait for <b>30 secs</b> while we fetch your\n" +
                                "                        payment status."
                    ))
                    binding.awaitInfoText.text=(Html.fromHtml(
                        "In case your payment processing is delayed, or " +
                                "the amount has been deducted from your bank account, " +
                                "please click on the <b>\'Report Issue\'</b> button given below."
                    ))
                }
                "JP_012" -> {
                    binding.actionButtonText.text=("TRY AGAIN")
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 4))
                    updateStatusView(TransactionStatus.FAIL)

                    (binding.statusMessage as TextView).text=
                        ("Your bank is unable to complete the transaction.\n" +
                                "Please use another mode of payment.")
                }
                "P_009" -> {
                    updateStatusView(TransactionStatus.FAIL)
                    binding.actionButtonText.text=("TRY AGAIN")
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 3))
                    (binding.statusMessage as TextView).text=
                        ("Invalid OTP limit count has been reached.\n" +
                                "Please retry making your payment with a different payment method.")
                }
                else -> {
                    // The fallback title has no exclamation mark, unlike the one updateStatusView
                    // sets.
                    updateStatusView(TransactionStatus.FAIL)
                    (binding.statusTitle as AppCompatTextView).text="Recharge Failed"
                    (binding.statusMessage as TextView).text=
                        (
                            "Oops! The transaction was unsuccessful.\n" +
                                    "Please retry making your payment."
                        )
                    binding.actionButtonText.text=("TRY AGAIN")
                    binding.actionButton.setOnClickListener(OrderDetailClickListener(this, 5))
                }
            }
            // The raw error code itself is passed as an event name, then failTracking runs for the
            // same code. This runs after every branch of the when.
            try {
                firebaseAnalytics.a(Bundle(), errorCode)
                failTracking(errorCode)
            } catch (e: Exception) {
                CrashReporter.getInstance().recordException(e)
            }
        }
    }

    /**
     * The free-five dialog's callback: opens the profile and finishes, so back from the profile
     * cannot return to this receipt.
     */
    override fun goToAstrologerProfile() {
        startProfileScreen()
        finish()
    }

    /**
     * Opens AstroProfile as a new cleared task for astrologerLoginId, tagged "FreeFiveRecharge".
     * It doesn't finish this activity, so each caller decides that.
     */
    fun startProfileScreen() {
        val intent = Intent(this, AstroProfile::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("AstrologerLoginId", astrologerLoginId)
        intent.putExtra("screenTagCameFrom", "FreeFiveRecharge")
        this.startActivity(intent)
    }

    companion object {
        /**
         * Default for the pack id and recharge count extras. Because it is 0, a missing count is
         * read as a first purchase.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun convertDate(inputDateStr: String?): String {
            // New formatter objects are created on each call, so no SimpleDateFormat instance is
            // shared between threads.
            val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val outputFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            var date: Date?
            var str= ""
            try {
                date = inputFormat.parse(inputDateStr)
                str = outputFormat.format(date!!)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return str
        }
    }
}
