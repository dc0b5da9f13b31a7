/*
 * Hosts a recharge payment page in a WebView, then sends the user on once they leave it. onCreate
 * copies the recharge parameters from the launching intent into fields. It attaches two JavaScript
 * bridges built around this activity and loads a URL built from those fields, but only when a pack
 * id was supplied and the shared network flag is set. After that, back presses, the toolbar home
 * button and the listener callbacks choose a destination from returnScreen, type and the flags
 * freeFive, fromMultiQueue, isLiveStream and expressBuyPass. Each destination either returns a
 * result to the caller or rebuilds the task stack over MainActivity. The companion object exposes
 * fields to code holding a RechargeWallet reference and sends analytics, scaling amounts by
 * AdviceUtils.usdToInrRate or by 75.0 when that rate is 0.0.
 */
package com.telvavia.phone.advice.javaclass

import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import app.astro.login.AstroLoginLauncher
import app.binding.WebPageBinding
import app.eventlog.FacebookEventLogger
import app.listeners4.AstrologerProfileListener
import app.listeners4.LoyaltyNavigationListener
import app.ui.callbacks.BrowserChromeClient
import app.ui.callbacks.RazorpayJsBridge
import app.ui.callbacks.RechargeWebBridge
import app.ui.callbacks.WebDialogClient
import app.update.DispatchReceiver
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog.FreeFiveAstroProfileAfterRecharge
import com.telvavia.phone.advice.baseclass.BaseActivityMain
import com.telvavia.phone.advice.dialoginterface.LoyaltyBonusDialog
import com.telvavia.phone.advice.liveShow.swipeLiveShow.LiveStreamingActivity
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils as AdviceAppUtils
import consult.ConsultType
import app.strings.AppUtils as NetworkUtils
import app.preferences.AppPreferences
import java.math.BigDecimal
import crash.CrashReporter

/**
 * The listener callbacks reuse this activity's navigation: goToAstrologerProfile goes through
 * openAstroProfile, and goToUserMyLoyalty rebuilds the task the same way the helper methods below
 * do.
 */
class RechargeWallet : BaseActivityMain(), LoyaltyNavigationListener,
    AstrologerProfileListener {
    /**
     * Inflated in onCreate before any view access; onResume, onDestroy and the helper methods read
     * it, so they depend on onCreate having run first.
     */
    lateinit var binding: WebPageBinding
    @JvmField
    var primaryToken: String? = null
    /**
     * Read from the "secondaryToken" extra; other code reads it back through getSecondaryToken in
     * the companion object.
     */
    var secondaryToken: String? = null
    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * Filled from AppPreferences.getRealToken in onCreate and passed as the first argument of
     * buildRechargeReturnUrl.
     */
    var webBaseUrl: String? = null
    var walletActivity: RechargeWallet? = null
    @JvmField
    var rechargePackId = 0
    @JvmField
    var astrologerLoginId: Int? = null
    @JvmField
    var type: String?=null

    @JvmField
    var categoryName: String? = null
    @JvmField
    var userReference: String? = null
    @JvmField
    var firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Reset to false in onCreate. In this activity it only decides which event name the
     * null-returnScreen back press passes to SharedHelpers.logEvent.
     */
    @JvmField
    var checkoutFlow = false
    var rechargeValue: String? = null
    @JvmField
    var freeFive = false
    var valueSelected = 0.0
    var paid200Point = 0
    @JvmField
    var dialog: LoyaltyBonusDialog? = null
    @JvmField
    var freeFiveDialog: FreeFiveAstroProfileAfterRecharge? = null
    /**
     * Its default of 0 is one of the conditions for opening FreeConsultationActivity instead of
     * the normal list or profile.
     */
    var totalRechargeCount = 0
    @JvmField
    var liveStreamId = 0
    var upgradeEPass = false
    /**
     * Changed only through setReturnScreen. It selects the onBackPressed branch, and null takes
     * the default branch that logs a back-press event.
     */
    var returnScreen: String? = null
    @JvmField
    var astrologerName: String? = ""
    val tolerance = BigDecimal("0.001")
    @JvmField
    var isLiveStream = false
    var ePassDirection = false
    var fromMultiQueue = false
    var expressBuyPass = false
    @JvmField
    var nriRechargePackId = -1
    /**
     * Chooses between the Repeat_User and First_Time_Paid event families in
     * trackMarketingPurchase.
     */
    var isMarketingRepeat = false
    var ePassCount:Int?=0
    /**
     * Declared nullable, but onCreate assigns it from getDoubleExtra with a 0.0 default. The
     * payableAmount!! in the URL build depends on that assignment having run.
     */
    var payableAmount: Double ?= 0.0
    var loyaltyPoints: Int ?= 0
    /**
     * Stays empty unless the "Dcoupon" extra is present. It is trimmed and passed through
     * encryptParameter before going into the URL.
     */
    var discountCoupon: String = ""
    /**
     * Registered in onCreate and unregistered in onDestroy. The two calls must stay paired, since
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    val connectivityReceiver = DispatchReceiver(this,14)

   /**
    * Opens AstroProfile as the root of a new, cleared task, then finishes this screen, so back
    * from the profile does not return here.
    */
   fun openAstroProfile() {
        val astroProfile = Intent(this@RechargeWallet, AstroProfile::class.java)
        astroProfile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        astroProfile.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        astroProfile.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        astroProfile.putExtra("AstrologerLoginId", astrologerLoginId)
        astroProfile.putExtra("screenTagCameFrom", "FreeFiveRecharge")
        startActivity(astroProfile)
        finish()
    }

    override fun goToAstrologerProfile() {
        openAstroProfile()
    }

    /**
     * In a live stream, RESULT_CANCELED carries the user name and stream id back to the caller.
     * Otherwise the task is rebuilt as MainActivity with UserLoyaltyStatusActivity on top.
     */
    override fun goToUserMyLoyalty() {
        if (isLiveStream) {
            val userName = AppPreferences.getLoggedInUserName(this)
            val returnIntent = SharedHelpers.intentWithExtra("userName",userName)
            returnIntent.putExtra("liveStreamId", liveStreamId)
            setResult(RESULT_CANCELED, returnIntent)
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            val stackBuilder = TaskStackBuilder.create(this)
            // Adds any parent activities declared for MainActivity in the manifest below it before
            // the explicit intents are pushed.
            stackBuilder.addParentStack(MainActivity::class.java)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


            stackBuilder.addNextIntent(intent)
            stackBuilder.addNextIntent(Intent(this,UserLoyaltyStatusActivity::class.java))
            stackBuilder.startActivities()
            // Closes this activity and every activity below it in the task that shares its
            // affinity, leaving only the freshly built stack.
            finishAffinity()
        }
    }

    override fun goToWiningLoyaltyPointScreen() {
    }

    /**
     * Runs cleanup first: it dismisses the progress dialog, then clears WebView cookies. Only then
     * does it route on returnScreen, so every exit path leaves the cookie store empty.
     */
    override fun onBackPressed() {
        if (progressDialog != null) {
            // A failure while dismissing is reported to CrashReporter instead of stopping the back
            // navigation.
            try {
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
            }
        }
        try {
            // Removes every cookie held by the app's WebView cookie store, not just this page's,
            // and flush writes that state to storage so the next page load starts without the
            // payment session.
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
        when (returnScreen) {
            "Wallet" -> try {
                hideKewboard()
                if (isLiveStream) {
                    val userName = AppPreferences.getLoggedInUserName(this@RechargeWallet)
                    val returnIntent = Intent()
                    returnIntent.putExtra("userName", userName)
                    returnIntent.putExtra("liveStreamId", liveStreamId)
                    setResult(RESULT_CANCELED, returnIntent)
                }
                finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            "AstrologerList" -> try {
                // Example: type "astroprofile" with astrologerLoginId 42 calls
                // callAstroProfile(42); with id 0 it calls callAstroList; type "Astrologerslist"
                // with a null categoryName also calls callAstroList.
                if (type !=null)
                {
                    if (type.equals("AstroProfile",true))
                    {
                        if (astrologerLoginId !=null && astrologerLoginId !=0)
                            callAstroProfile(astrologerLoginId!!)
                        else
                            callAstroList()
                    }
                    else if (type.equals("Astrologerslist",true))
                    {
                        if (categoryName !=null)
                            callAstroListCategoury(categoryName!!)
                        else
                            callAstroList()
                    }
                    else
                        callAstroList()
                }
                else
                    callAstroList()
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
            }

            "Loyalty" -> {
                // Starts UserLoyaltyStatusActivity in a new, cleared task with "RechargeScreen"
                // set. This branch does not call finish itself.
                val loyaltyStatus = Intent(this@RechargeWallet, UserLoyaltyStatusActivity::class.java)
                loyaltyStatus.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                loyaltyStatus.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                loyaltyStatus.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                loyaltyStatus.putExtra("RechargeScreen", true)
                startActivity(loyaltyStatus)
            }

            "Cashback" -> {
                // Same pattern as "Loyalty", but opens UserPassbookActivity with the
                // "RechargeScreen" flag.
                val passbook = Intent(this@RechargeWallet, UserPassbookActivity::class.java)
                passbook.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                passbook.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                passbook.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                passbook.putExtra("RechargeScreen", true)
                startActivity(passbook)
            }
            null -> {
                // The two event names tell back presses during checkout apart from ordinary ones.
                if (checkoutFlow) {
                   SharedHelpers.logEvent(firebaseAnalytics, "Recharg_BackPress_CheckOut")
                } else {
                    SharedHelpers.logEvent(firebaseAnalytics, "Recharg_BackPress")
                }
                hideKewboard()
                if (isLiveStream) {
                    val userName = AppPreferences.getLoggedInUserName(this@RechargeWallet)
                    val returnIntent = SharedHelpers.intentWithExtra("userName",userName)
                    returnIntent.putExtra("liveStreamId", liveStreamId)
                    setResult(RESULT_CANCELED, returnIntent)
                }
                super.onBackPressed()
            }
            else -> {
                // Used for any returnScreen value not matched above. It calls super.onBackPressed
                // and then finish.
                hideKewboard()
                if (isLiveStream) {
                    val userName = AppPreferences.getLoggedInUserName(this@RechargeWallet)
                    val returnIntent = SharedHelpers.intentWithExtra("userName",userName)
                    returnIntent.putExtra("liveStreamId", liveStreamId)
                    setResult(RESULT_CANCELED, returnIntent)
                }
                super.onBackPressed()
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // Register the receiver
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        checkoutFlow = false
        // userReference is overwritten only when a stored value exists, so a null preference
        // leaves it null.
        if (AppPreferences.getUserReference(this) != null) userReference =AppPreferences.getUserReference(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Only NullPointerException is caught here. If one occurs part way through, the fields
        // after it keep their declared defaults.
        try {
            firebaseAnalytics!!.a(Bundle(), "Recharge_Wallet_WebView_Screen")
            rechargePackId = intent.getIntExtra("RechargePackId", -1)
            upgradeEPass = intent.getBooleanExtra("upgradeEPass", false)
            totalRechargeCount = intent.getIntExtra("TotalNumberOfRecharge", 0)
            // getIntExtra returns 0 when the extra is missing, so after this line
            // astrologerLoginId holds 0 rather than null.
            astrologerLoginId = intent.getIntExtra("AstrologerLoginId", 0)
            valueSelected = intent.getDoubleExtra("valueSelected", 0.0)
            rechargeValue = intent.getStringExtra("RechargeValue")
            freeFive = intent.getBooleanExtra("free_five", false)
            astrologerName = intent.getStringExtra("astrologerName")
            ePassCount = intent.getIntExtra("EPassCount",0)
            payableAmount = intent.getDoubleExtra("PybleAmt",0.0)
            loyaltyPoints = intent.getIntExtra("Loyalty",0)
            if (intent.getStringExtra("Dcoupon")!=null)
            {
                discountCoupon = intent.getStringExtra("Dcoupon")!!
            }
            type = intent.getStringExtra("Type")
            categoryName = intent.getStringExtra("CategoryName")
            paid200Point = intent.getIntExtra("paid200point", 0)
            isLiveStream = intent.getBooleanExtra(LiveStreamingActivity.LIVE_STREAM_TAG, false)
            liveStreamId = intent.getIntExtra("liveStreamId", -1)
            ePassDirection = intent.getBooleanExtra("EPassDirection", false)
            fromMultiQueue = intent.getBooleanExtra("fromMultiQueueRecharge", false)
            expressBuyPass = intent.getBooleanExtra("expressBuyPass", false)
            nriRechargePackId = intent.getIntExtra("nriRechargePackId", -1)
            isMarketingRepeat = intent.getBooleanExtra("isMktRepeat", false)
            primaryToken = intent.getStringExtra("primaryToken")
            secondaryToken = intent.getStringExtra("secondaryToken")
        } catch (e: NullPointerException) {
            CrashReporter.getInstance().logException(e)
        }
        walletActivity = this
        // Reports the selected pack only when the "RechargeValue" extra was supplied. The
        // empty-string concatenation turns an id of 15 into "15".
        if (rechargeValue != null) {
            try {
                val rechargeV = Bundle()
                rechargeV.putString("item_id", "" + rechargePackId)
                rechargeV.putString("value", rechargeValue)
                firebaseAnalytics!!.a(rechargeV, "User_Selected_Pack")
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
            }
        }
        val typeface = Typeface.createFromAsset(assets, "OPEN-SANS-SEMI-BOLD.TTF")
        val toolbar = findViewById<Toolbar>(R.id.dashboard)
        setSupportActionBar(toolbar)
        val myHeader = findViewById<TextView>(R.id.toolbar_title)
        myHeader.typeface = typeface
        myHeader.text = resources.getString(R.string.rechage_request_generated)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.inflateMenu(R.menu.menu_razorpay)
        // Created but not shown here. onBackPressed and onDestroy dismiss it if anything has shown
        // it.
        progressDialog = ProgressDialog(this@RechargeWallet)
        // walletActivity was set to this just above, so the preference lookup uses this activity
        // as its context.
        webBaseUrl = AppPreferences.getRealToken(walletActivity)
        // Page scripts reach this activity through the names JSInterface and PaymentInterface;
        // both bridge objects receive this activity.
        binding.webView.addJavascriptInterface(RechargeWebBridge(this), "JSInterface")
        binding.webView.addJavascriptInterface(RazorpayJsBridge(this), "PaymentInterface")
        // JavaScript and window opening are enabled for the payment page. File access and
        // universal file-URL access stay off, so the page cannot read local files through file
        // URLs.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowContentAccess = true
        binding.webView.settings.allowUniversalAccessFromFileURLs = false
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.allowFileAccess = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.webChromeClient = BrowserChromeClient(this, 0)

        // Sets javaScriptEnabled a second time and turns on DOM storage for the page's scripts.
        binding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webViewClient = WebDialogClient(this,2)


        // Without a pack id the WebView stays blank, and the user can only navigate back.
        if (rechargePackId != -1) {
            try {
                // This shared flag is refreshed in onResume, which runs after onCreate, so here it
                // holds whatever value was last stored in it.
                if (AdviceUtils.isNetworkConnected) {
                    // The URL combines the base from preferences, the pack id, ePass count,
                    // payable amount, loyalty points, the cashback selection and the encrypted,
                    // trimmed coupon.
                    binding.webView.loadUrl(
                        AdviceAppUtils.buildRechargeReturnUrl(
                            webBaseUrl,
                            rechargePackId.toString(),
                            ePassCount,
                            payableAmount!!,
                            loyaltyPoints!!,
                            AdviceUtils.isCashbackSelected,
                            AdviceAppUtils.encryptParameter(discountCoupon.trim())
                        )
                    )
                } else {
                    // If offline, a toast is shown and nothing is loaded; a later onResume does
                    // not retry the load.
                    Toast.makeText(
                        this@RechargeWallet,
                        resources.getString(R.string.internetissues),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
                CrashReporter.getInstance().logException(e)
            }
        }
    }

    /**
     * Clears WebView history, form data and find matches, then dismisses any dialogs still showing
     * before the window is destroyed. It unregisters the connectivity receiver and calls super
     * last.
     */
    override fun onDestroy() {
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearMatches()
        try {

            if (dialog != null && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            if (freeFiveDialog != null && freeFiveDialog!!.isShowing) {
                freeFiveDialog!!.dismiss()
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
        // Unregister receiver
        unregisterReceiver(connectivityReceiver)
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (e: Exception) {
            CrashReporter.getInstance().logException(e)
        }
        super.onDestroy()
    }

    /**
     * The checks run in a fixed order. For example, with both fromMultiQueue and isLiveStream set,
     * the caller gets RESULT_OK with an empty intent, and the stream id is not returned.
     */
    fun callAstroList() {
         if (freeFive) {
            openAstroProfile()
        }
         else if (fromMultiQueue) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        else if (isLiveStream) {
            val userName = AppPreferences.getLoggedInUserName(this)
            val returnIntent = SharedHelpers.intentWithExtra("userName",userName)
            returnIntent.putExtra("liveStreamId", liveStreamId)
            setResult(RESULT_OK, returnIntent)
            finish()
        }
        else if (expressBuyPass) {
            val `in` = Intent()
            `in`.putExtra("upgradeEPass", upgradeEPass)
            setResult(RESULT_OK, `in`)
            finish()
        }
        else if (AstroLoginLauncher.isLoginPending) {
            val data = intent
            data.putExtra(ConsultType.RECHARGE_FLOW.name, true)
            setResult(RESULT_OK, data)
            finish()
        } else {
             // The fallback rebuilds the task as MainActivity plus one screen above it, and
             // finishAffinity then removes the old stack.
             val intent = Intent(this, MainActivity::class.java)
             val stackBuilder = TaskStackBuilder.create(this)
             stackBuilder.addParentStack(MainActivity::class.java)
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
             stackBuilder.addNextIntent(intent)
             // Example: pack 15, totalRechargeCount 0 and skipFreeConsultation false open
             // FreeConsultationActivity. Pack 15 with a count of 2 opens AstroListMainViewAll.
             val openFreeConsultationList = rechargePackId == nriRechargePackId || rechargePackId == 15
             val secondIntent = if (openFreeConsultationList && totalRechargeCount == 0 && !AdviceUtils.skipFreeConsultation) {
                Intent(this, FreeConsultationActivity::class.java)
                    .apply {
                        putExtra("screenTagCameFrom", "FreeFiveRecharge")
                        // Only a pack matching nriRechargePackId adds the category name, so pack
                        // 15 opens the free list without it.
                        if (rechargePackId == nriRechargePackId)
                            putExtra("CategoryName", getString(R.string.str_nri_danda_qb))
                        }
            }
             else {
                Intent(this, AstroListMainViewAll::class.java).apply {
                    putExtra("screenTagCameFrom", "RechargeScreen")
                    }
            }

            stackBuilder.addNextIntent(secondIntent)
            stackBuilder.startActivities()
            finishAffinity()
        }
    }

     /**
      * Uses the same order of checks as callAstroList except for the pending-login check. The
      * category reaches AstroListMainViewAll only, and the free-consultation screen is tagged
      * "FreeRecharge" instead of "FreeFiveRecharge".
      */
     fun callAstroListCategoury(category: String) {
        if (freeFive) {
            openAstroProfile()
        } else if (fromMultiQueue) {
            setResult(RESULT_OK, Intent())
            finish()
        } else if (isLiveStream) {
            val userName = AppPreferences.getLoggedInUserName(this)
            val returnIntent = SharedHelpers.intentWithExtra("userName",userName)
            returnIntent.putExtra("liveStreamId", liveStreamId)
            setResult(RESULT_OK, returnIntent)
            finish()
        } else if (expressBuyPass) {
            val `in` = Intent()
            `in`.putExtra("upgradeEPass", upgradeEPass)
            setResult(RESULT_OK, `in`)
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            //Adding intents using TaskStackBuilder
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addParentStack(MainActivity::class.java)
            // The flags are set before addNextIntent, and MainActivity is still pushed before
            // secondIntent, so it ends up at the bottom of the new stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val secondIntent = if ((rechargePackId == nriRechargePackId || rechargePackId == 15) && totalRechargeCount == 0 && !AdviceUtils.skipFreeConsultation) {
                 Intent(this, FreeConsultationActivity::class.java)
                .apply {
                    putExtra("screenTagCameFrom", "FreeRecharge")
                    if (rechargePackId == nriRechargePackId)
                        putExtra("CategoryName", getString(R.string.str_nri_danda_qb))
                    }
            }
             else {
                Intent(this, AstroListMainViewAll::class.java).apply {
                    putExtra("CategoryName", category)
                    putExtra("screenTagCameFrom", "RechargeScreen")
                    }
            }
            stackBuilder.addNextIntent(intent)
            stackBuilder.addNextIntent(secondIntent)
            stackBuilder.startActivities()
            finishAffinity()
        }
    }
    /**
     * Takes the id from the caller rather than reading astrologerLoginId. The fallback opens
     * AstroProfile with navigation set, unless the free-consultation conditions hold.
     */
    fun callAstroProfile(astrologerLoginIdFromList: Int) {
        if (freeFive) {
            openAstroProfile()
        } else if (fromMultiQueue) {
            setResult(RESULT_OK, Intent())
            finish()
        } else if (isLiveStream) {
            val userName = AppPreferences.getLoggedInUserName(this)
            val returnIntent = SharedHelpers.intentWithExtra("userName",userName)
            returnIntent.putExtra("liveStreamId", liveStreamId)
            setResult(RESULT_OK, returnIntent)
            finish()
        } else if (expressBuyPass) {
            val `in` = Intent()
            `in`.putExtra("upgradeEPass", upgradeEPass)
            setResult(RESULT_OK, `in`)
            finish()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            //Adding intents using TaskStackBuilder
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addParentStack(MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            stackBuilder.addNextIntent(intent)
            val secondIntent =
                if ((rechargePackId == nriRechargePackId || rechargePackId == 15) && totalRechargeCount == 0 && !AdviceUtils.skipFreeConsultation) {
                        Intent(this, FreeConsultationActivity::class.java)
                            .apply {
                                putExtra("screenTagCameFrom", "FreeFiveRecharge")
                                if (rechargePackId == nriRechargePackId)
                                    putExtra("CategoryName", getString(R.string.str_nri_danda_qb))
                            }
                }
                else {
                    Intent(this, AstroProfile::class.java).apply {
                        putExtra("AstrologerLoginId", astrologerLoginIdFromList)
                        putExtra("navigation", true)
                        putExtra("screenTagCameFrom", "RechargePage")
                    }
                }
            // The top intent also carries new-task and clear flags, whichever screen was chosen.
            secondIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            secondIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            secondIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            stackBuilder.addNextIntent(secondIntent)
            stackBuilder.startActivities()
            finishAffinity()
        }
    }
    /**
     * The home arrow enabled in onCreate goes through onBackPressed, so it follows the same
     * returnScreen routing and cookie clearing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides titleText, makes sure the WebView is visible, and refreshes the shared network flag
     * each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        binding.titleText.visibility = View.GONE
        if (binding.webView.visibility == View.GONE) binding.webView.visibility = View.VISIBLE
        AdviceUtils.isNetworkConnected = NetworkUtils.isNetworkAvailable(this)
    }
    /**
     * The static accessors let code that holds a RechargeWallet, including Java code, read its
     * fields and set returnScreen.
     */
    companion object {
        @JvmStatic
        fun getRechargePackId(mRechargeRequestGenWal: RechargeWallet): Int {
            return mRechargeRequestGenWal.rechargePackId
        }

        @JvmStatic
        fun getRechargeValue(mRechargeRequestGenWal: RechargeWallet): String? {
            return mRechargeRequestGenWal.rechargeValue
        }

        @JvmStatic
        fun getFirebaseAnalytics(mRechargeRequestGenWal: RechargeWallet): FirebaseAnalytics? {
            return mRechargeRequestGenWal.firebaseAnalytics
        }

        @JvmStatic
        fun getPaid200Point(mRechargeRequestGenWal: RechargeWallet): Int {
            return mRechargeRequestGenWal.paid200Point
        }

        @JvmStatic
        fun getSecondaryToken(mRechargeRequestGenWal: RechargeWallet): String? {
            return mRechargeRequestGenWal.secondaryToken
        }

        @JvmStatic
        fun getTotalRechargeCount(mRechargeRequestGenWal: RechargeWallet): Int {
            return mRechargeRequestGenWal.totalRechargeCount
        }

        @JvmStatic
        fun getValueSelected(mRechargeRequestGenWal: RechargeWallet): Double {
            return mRechargeRequestGenWal.valueSelected
        }

        @JvmStatic
        fun setReturnScreen(rechargeRequestGenWal: RechargeWallet, str: String?) {
            rechargeRequestGenWal.returnScreen = str
        }


        @JvmStatic
        fun logAnalyticsEvent(context: RechargeWallet, eventName: String, bundle: Bundle) {
            try {
                try {
                    val logger = FacebookEventLogger(context, null)
                    logger.logEvent(bundle, eventName)
                    logger.send()
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                    e.printStackTrace()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun trackMarketingPurchase(
            mRechargeRequestGenWal: RechargeWallet,
            paymentId: String,
            isUsdPurchase: Boolean,
            value: Double
        ) {
            val fbLogger = FacebookEventLogger(mRechargeRequestGenWal, null)
            val paramsFB = Bundle()
            paramsFB.putString("item_id", AppPreferences.getUserLoginId(mRechargeRequestGenWal))
            paramsFB.putString("currency", "INR")
            var usdFactor: Double
            // Example: a value of 10.0 stays 10.0 when isUsdPurchase is true. When it is false, it
            // becomes 825.0 at a rate of 82.5, or 750.0 when the rate is 0.0.
            if (isUsdPurchase) {
                paramsFB.putDouble("value", value)
            } else {
                usdFactor = AdviceUtils.usdToInrRate
                paramsFB.putDouble(
                    "value",
                    if (usdFactor == 0.0) value * 75.0 else value * usdFactor
                )
            }
            try {
                // The repeat branch returns early, so the First_Time_Paid events are sent only
                // when isMarketingRepeat is false.
                if (mRechargeRequestGenWal.isMarketingRepeat) {
                    // If firebaseAnalytics is null, the !! throws here, and the outer empty catch
                    // ends the method without sending any of the later events.
                    mRechargeRequestGenWal.firebaseAnalytics!!.a(
                        paramsFB,
                        "Repeat_User_Marketing_$paymentId"
                    )
                    fbLogger.logEvent(paramsFB, "Repeat_User_Marketing_$paymentId")
                    val params = Bundle()
                    val qualifyingEvent: AdjustEvent
                    val eventToken: String
                    if (isUsdPurchase) {
                        qualifyingEvent = AdjustEvent("7w7kdw")
                        qualifyingEvent.setRevenue(value, "INR")
                        eventToken = "REPEAT_USER_MARKETING_INR"
                        // The bundle key is the amount as text, for example "10.0", and its value
                        // is "INR".
                        params.putString(value.toString() + "", "INR")
                    } else {
                        qualifyingEvent = AdjustEvent("fvn764")
                        usdFactor = AdviceUtils.usdToInrRate
                        qualifyingEvent.setRevenue(
                            if (usdFactor == 0.0) value * 75.0 else value * usdFactor,
                            "INR"
                        )
                        eventToken = "REPEAT_USER_MARKETING_USD"
                        params.putString(
                            (if (usdFactor == 0.0) value * 75.0 else value * usdFactor).toString() + "",
                            "INR"
                        )
                    }
                    // Each Adjust event carries the stored user login id as a callback parameter.
                    qualifyingEvent.addCallbackParameter(
                        "userLoginId",
                        AppPreferences.getUserLoginId(mRechargeRequestGenWal)
                    )
                    Adjust.trackEvent(qualifyingEvent)
                    try {
                        val logger = FacebookEventLogger(mRechargeRequestGenWal, null)
                        logger.logEvent(params, eventToken)
                        logger.send()
                    } catch (e: Exception) {
                        CrashReporter.getInstance().logException(e)
                        e.printStackTrace()
                    }
                    return
                }
                mRechargeRequestGenWal.firebaseAnalytics!!.a(
                    paramsFB,
                    "First_Time_Paid_Marketing_$paymentId"
                )
                fbLogger.logEvent(paramsFB, "First_Time_Paid_Marketing_$paymentId")
                val params2 = Bundle()
                val qualifyingEvent2: AdjustEvent
                val eventToken2: String
                if (isUsdPurchase) {
                    qualifyingEvent2 = AdjustEvent("1hewnp")
                    qualifyingEvent2.setRevenue(value, "INR")
                    eventToken2 = "FIRST_TIME_PAID_MARKETING_INR"
                    params2.putString(value.toString() + "", "INR")
                } else {
                    qualifyingEvent2 = AdjustEvent("pmycje")
                    usdFactor = AdviceUtils.usdToInrRate
                    qualifyingEvent2.setRevenue(
                        if (usdFactor == 0.0) value * 75.0 else value * usdFactor,
                        "INR"
                    )
                    eventToken2 = "FIRST_TIME_PAID_MARKETING_USD"
                    params2.putString(
                        (if (usdFactor == 0.0) value * 75.0 else value * usdFactor).toString() + "",
                        "INR"
                    )
                }
                qualifyingEvent2.addCallbackParameter(
                    "userLoginId",
                    AppPreferences.getUserLoginId(mRechargeRequestGenWal)
                )
                // The Adjust event is tracked before the FacebookEventLogger send, so a failure in
                // that send does not affect Adjust tracking.
                Adjust.trackEvent(qualifyingEvent2)
                try {
                    val logger2 = FacebookEventLogger(mRechargeRequestGenWal, null)
                    logger2.logEvent(params2, eventToken2)
                    logger2.send()
                } catch (e: Exception) {
                    CrashReporter.getInstance().logException(e)
                    e.printStackTrace()
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun logPurchase(mRechargeRequestGenWal2: RechargeWallet, value: Double, isUsdPurchase: Boolean) {
            val facebookBundle = Bundle()
            facebookBundle.putString("currency", "INR")
            if (isUsdPurchase) {
                facebookBundle.putDouble("value", value)
            } else {
                val usdFactor = AdviceUtils.usdToInrRate
                facebookBundle.putDouble(
                    "value",
                    if (usdFactor == 0.0) value * 75.0 else value * usdFactor
                )
            }
            mRechargeRequestGenWal2.firebaseAnalytics!!.a(facebookBundle, "purchase")
        }
    }

    // the views the generated view binder (RechargeWallet_ViewBinding) sets and clears
    @JvmField var Web_View: android.webkit.WebView? = null
    @JvmField var tvNoInterNetConnection: TextView? = null
}
