/*
 * Shows the user's passes in a two-page pager of active and expired lists, checks the wallet for
 * gifted passes, and serves as the callback target for the gift, success, feedback and history
 * dialogs. onCreate inflates the binding, registers the event helper and logs a screen-load event,
 * then runs initView before observer. initView sends the wallet request, and on a deep link a
 * token refresh; their results reach the activity only through the observers. A successful refresh
 * stores the returned token and keys, then repeats the wallet request. Both gift flows reload the
 * same two fragment instances that the adapter hands to the pager.
 */
package com.telvavia.phone.advice.epass.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import binding.AstrologerImageViewHolder
import com.google.android.libraries.places.api.Places
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialog
import com.telvavia.phone.advice.epass.dialog.EPassGiftDialogSuccess
import com.telvavia.phone.advice.epass.fragment.ActiveEPassFragment
import com.telvavia.phone.advice.epass.fragment.ExpireEPassFragment
import com.telvavia.phone.advice.epass.viewmodel.EPassSharedViewModel
import com.telvavia.phone.advice.epass.viewmodel.EPassViewModels
import com.telvavia.phone.advice.expressqueue.ConfirmGiftInterface
import com.telvavia.phone.advice.expressqueue.ExpressHistoryInterface
import com.telvavia.phone.advice.expressqueue.dialog.ExpressGiftClaimInterface
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import crash.CrashReporter
import dagger.hilt.android.AndroidEntryPoint
import app.feedback.EpassFeedbackDialogFragment
import app.preferences.AppPreferences
import app.instance.NotificationActionHandler

/**
 * Implements five listener interfaces so the activity can pass itself to its dialogs, its history
 * button and the tab layout.
 */
@AndroidEntryPoint
class EPassListActivity : Hilt_EPassListActivity(), ExpressGiftClaimInterface, ConfirmGiftInterface, View.OnClickListener, ExpressHistoryInterface, TabLayout.OnTabSelectedListener {

    /**
     * These two instances are created once in initView and returned by EPassListAdapter, so the
     * gift flows can call loadEPassData on them directly.
     */
    private lateinit var mActiveEPassFragment: ActiveEPassFragment
    private lateinit var mExpireEPassFragment: ExpireEPassFragment
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(this) }
    private var mFrom: String = ""
    /**
     * Set from the "Deeplink" extra. It decides whether a token refresh runs, and it is passed to
     * both fragments under the "from" key.
     */
    private var mDeeplink = false
    private lateinit var mEPassGiftDialog: EPassGiftDialog
    private lateinit var mEPassGiftDialogSuccess: EPassGiftDialogSuccess
    lateinit var bottomSheetFragment: EpassFeedbackDialogFragment
    /**
     * Replaced in initView with the device's ANDROID_ID. callWalletApi falls back to the cached id
     * when this is null or empty.
     */
    private var mAndroidId: String? = ""
    private lateinit var mBinding: AstrologerImageViewHolder
    private val mEPassViewModels: EPassViewModels by viewModels()
    /**
     * Set in getRefreshToken before the request goes out, so the refresh observer knows whether to
     * store the new token as the real token or the splash token.
     */
    private lateinit var mTokenType: String
    private val mEPassSharedViewModel: EPassSharedViewModel by viewModels()
    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * Default screen name for tracked events when buttonClickedEvent gets no override.
     */
    private val SCREEN_TYPE = "MyExpressPass"

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the result API requires. An OK result that carries data posts 0 to the shared view model,
     * and the observer on mActiveFragmentScreen then moves the pager to the first page.
     */
    private val startActivityForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ){ result ->
            if (result.resultCode == RESULT_OK) {
                if(result.data != null) {
                    mEPassSharedViewModel.setActiveFragmentScreen(0)
                }
            }
        }

    /**
     * Builds the screen parameters, adds the button name and tracks "ButtonClicked". For example,
     * selecting the Active tab sends ButtonName=Active with screen MyExpressPass.
     */
    fun buttonClickedEvent(buttonName: String, newScreenType: String? = null){
        val screenType = newScreenType ?: SCREEN_TYPE
        val evData = clevertapHelper.createScreenParams(screenType)
        evData["ButtonName"] = buttonName
        clevertapHelper.trackEvent("ButtonClicked", evData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = AstrologerImageViewHolder.inflate(layoutInflater)
        setContentView(mBinding.root)
        // clevertapHelper is lateinit and must be assigned here, before any event is tracked,
        // including the tab-selection events from buttonClickedEvent.
        clevertapHelper = NotificationActionHandler(this)
        clevertapHelper.register()
        val evData = clevertapHelper.createScreenParams(SCREEN_TYPE)
        evData["ScreenInApp"] = SCREEN_TYPE
        clevertapHelper.trackEvent("ScreenLoadDoneInApp", evData)
        // initView issues the first requests and observer subscribes to their results, in that
        // order.
        initView()
        observer()
    }

    /**
     * Called after a successful token refresh, so the wallet check runs again with the newly
     * stored token.
     */
    private fun callRefresh() {
        callWalletApi()
    }

    /**
     * Chooses the device id in this order: the fresh ANDROID_ID, then AdviceUtils.cachedAndroidId,
     * and otherwise no request at all. When offline it only shows a toast.
     */
    private fun callWalletApi(){
        if (AdviceUtils.isNetworkAvailable) {
            if (!mAndroidId.isNullOrEmpty()) {
                mEPassViewModels.getUserWalletData(AppPreferences.getCountryShortName(this),AdviceUtils.getBearerToken(this), mAndroidId)
            } else {
                if (!AdviceUtils.cachedAndroidId.isNullOrEmpty()) {
                    AdviceUtils.cachedAndroidId?.let { mEPassViewModels.getUserWalletData(AppPreferences.getCountryShortName(this),AdviceUtils.getBearerToken(this),it) }
                } else {
                    // No wallet request is sent in this branch, so no gift dialog can follow from
                    // this call.
                    AdviceUtils.checkPlayServicesAvailability(this)
                }
            }
        } else {
            AppUtils.showToast(this, resources.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Reloads both lists, redraws the pager and shows the success dialog with the given count. It
     * runs on the MainScreen path in initView and from getgiftclaimsucess.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun claimGiftConfirmForEPass(totalEpassAvailable: Int) {
        mActiveEPassFragment.loadEPassData()
        mExpireEPassFragment.loadEPassData()
        mBinding.viewPager.adapter?.notifyDataSetChanged()
        // A new instance is built unless the current one is still added, so the latest
        // totalEpassAvailable is shown.
        if (!::mEPassGiftDialogSuccess.isInitialized || !mEPassGiftDialogSuccess.isAdded) {
            mEPassGiftDialogSuccess = EPassGiftDialogSuccess.newInstance(this, totalEpassAvailable)
            mEPassGiftDialogSuccess.isCancelable = false
        }
        // This dialog uses the same "EPassGiftDialog" tag as the claim dialog. While it is
        // showing, claimGiftForEPass finds the tag and does not open a claim dialog.
        mEPassGiftDialogSuccess.show(supportFragmentManager, "EPassGiftDialog")
    }

    /**
     * Opens the claim dialog only when no fragment holds the "EPassGiftDialog" tag. The instance
     * is built on the first call, and later calls show that same instance with the count it was
     * created with.
     */
    private fun claimGiftForEPass(totalEpassAvailable: Int) {
        val prev = supportFragmentManager.findFragmentByTag("EPassGiftDialog")
        if(prev == null) {
            if (!::mEPassGiftDialog.isInitialized) {
                mEPassGiftDialog = EPassGiftDialog.newInstance(this, false, totalEpassAvailable,false)
                mEPassGiftDialog.isCancelable = false
            }
            mEPassGiftDialog.show(supportFragmentManager, "EPassGiftDialog")
        }
    }

    /**
     * Sends the refresh with the app version code and the basic auth header. The country code
     * falls back to "IN" when none is stored.
     */
    private fun getRefreshToken(mToken: String, mTokenType: String) {
        this.mTokenType = mTokenType
        if (AdviceUtils.isNetworkAvailable) {
            mEPassViewModels.getRefreshToken(mToken, with(AppUtils) { getVersionCode() }, AdviceUtils.getBasicAuthHeader(), AppPreferences.getCountryShortName(this) ?: "IN")
        } else {
            AppUtils.showToast(this, resources.getString(R.string.str_internet_connectivity))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun getgiftclaimsucess(message: String, totalEpassAvailable: Int) {
        claimGiftConfirmForEPass(totalEpassAvailable)
    }

    /**
     * Dismisses any visible feedback sheet, then shows a new non-cancelable one tagged
     * "BSDialogFragment" with the gift scenario argument. onConfirmClick does the same after
     * closing the success dialog.
     */
    override fun getratingdata() {
        if(::bottomSheetFragment.isInitialized){
            if(bottomSheetFragment.isVisible && !isFinishing){
                bottomSheetFragment.dismiss()
            }
        }
        bottomSheetFragment = EpassFeedbackDialogFragment()
        val args = Bundle()
        args.putString("senario", "Epass Gift")
        bottomSheetFragment.arguments = args
        bottomSheetFragment.isCancelable = false
        bottomSheetFragment.show(supportFragmentManager, "BSDialogFragment")
    }

    @SuppressLint("HardwareIds")
    private fun initView() {
        setSupportActionBar(mBinding.toolbarBinding.secondaryToolbar)
        mBinding.toolbarBinding.subtitleView.text = resources.getString(R.string.str_gift_epass_title)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        // ANDROID_ID is read on every creation. The HardwareIds lint warning on the method is
        // suppressed for this read.
        mAndroidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // A missing "from" extra becomes the text "null" here, because null + "" yields "null" in
        // Kotlin, so mFrom is never Kotlin null.
        mFrom = intent.getStringExtra("from")+""
        mDeeplink = intent.getBooleanExtra("Deeplink",false)
        // Defaults to 0 when the intent carries no count.
        val totalEpassCount = intent.getIntExtra("totalEpassAvailable",0)
        mBinding.toolbarBinding.titleView.visibility = View.VISIBLE
        mBinding.toolbarBinding.titleView.setOnClickListener(this)

        // The wallet request goes out before the fragments exist. Its result is handled only once
        // observer has subscribed.
        callWalletApi()

        // Both fragments must exist before setupViewPager sets their arguments and gives them to
        // the adapter.
        mActiveEPassFragment = ActiveEPassFragment()
        mExpireEPassFragment = ExpireEPassFragment()
        setupViewPager()
        // Runs after setupViewPager, because the mediator creates the tabs there. Before that,
        // getTabAt returns null and the safe calls would set nothing.
        setupTabIcons()

        if(mDeeplink) {
            if (AdviceUtils.isNetworkAvailable) {
                // Both tokens are passed in, and loadRefreshUpdateAPI picks which one to refresh.
                loadRefreshUpdateAPI(AppPreferences.getRealToken(this), AppPreferences.getSplashToken(this))
            } else {
                AppUtils.showToast(this, resources.getString(R.string.str_internet_connectivity))
            }
        }

        // Arriving from MainScreen shows the success dialog at once with the intent's count. For
        // example, totalEpassAvailable=3 opens the success dialog with 3.
        if(mFrom == "MainScreen"){
            claimGiftConfirmForEPass(totalEpassCount)
        }
        // An analytics failure is recorded and does not stop the screen from loading.
        try {
            mFirebaseAnalytics.logEvent("MyExpressPassScreen", Bundle())
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    /**
     * The real token wins when it is non-null, and the splash token is used only otherwise. For
     * example, with real = null and splash = "x", "x" is refreshed with a type other than "Real",
     * so the new token is stored as the splash token. When both are null, nothing is sent.
     */
    private fun loadRefreshUpdateAPI(mRealToken: String?, mAccessToken: String?) {
        mRealToken?.let {
            getRefreshToken(it, "Real")
        } ?: run {
            mAccessToken?.let { getRefreshToken(it, "Acess") }
        }
    }

    private fun observer() {

        // Handles the refresh result by copying session flags, the new token, the country and the
        // configuration keys into AdviceUtils, AppUtils and AppPreferences.
        mEPassViewModels.mRefreshTokenResponse.observe(this, androidx.lifecycle.Observer{ result ->
            when (result) {
                is ApiState.Success -> {
                    try {
                        // Each step is null-safe, so a response without a data payload stores
                        // nothing and never triggers callRefresh.
                        result.data?.data?.let { RefreshTokenResponseData ->
                            AdviceUtils.freeConsultation = RefreshTokenResponseData.freeConsultation
                            // repeatUser is overwritten only by a non-null value, while
                            // freeConsultation is always assigned.
                            if (RefreshTokenResponseData.repeatUser != null) {
                                AdviceUtils.repeatUser = RefreshTokenResponseData.repeatUser
                            }
                            AdviceUtils.isVpnOn = RefreshTokenResponseData.isvPNOn()
                            // Everything below, including the key loop and callRefresh, runs only
                            // when a refreshed token is present.
                            RefreshTokenResponseData.refereshToken.refreshedToken?.let { refreshedToken ->
                                if (mTokenType.equals("Real", true)) {
                                    AppPreferences.setRealToken(this, refreshedToken)
                                } else {
                                    AppPreferences.setSplashToken(this, refreshedToken)
                                }
                                // The stored country code changes only when the response carries a
                                // non-empty one.
                                RefreshTokenResponseData.countryId?.let { it1 ->
                                    if (it1.isNotEmpty()) {
                                        AppPreferences.setCountryShortName(this, it1)
                                    }
                                }
                                AdviceUtils.usdConversionRate = RefreshTokenResponseData.usdConversionRate
                                // Every entry is checked against each known name, ignoring case,
                                // and entries with unknown names are skipped. Values are trimmed
                                // before storing, except LocationIQKey, which is stored exactly as
                                // received and without a null check.
                                RefreshTokenResponseData.keyDetail.forEach { refreshTokenResponseData ->
                                    val value = refreshTokenResponseData.value
                                    if (refreshTokenResponseData.name.equals("LocationIQKey", true)) {
                                        AdviceUtils.locationIqKey = refreshTokenResponseData.value
                                        AppPreferences.setLocationIqKey(
                                            this,
                                            refreshTokenResponseData.value
                                        )
                                    }
                                    if (refreshTokenResponseData.name.equals("GoogleApiKey", true) && value != null) {
                                        AppPreferences.setGoogleApiKey(this, value.trim())
                                        // Places is initialized with the same trimmed key that was
                                        // just saved.
                                        Places.initialize(this, value.trim())
                                    }
                                    if (refreshTokenResponseData.name.equals("PaymentOption", true) && value != null) {
                                        // Any value other than "sdk", in any case, selects the
                                        // non-SDK payment path. For example, "SDK" gives false and
                                        // "web" gives true.
                                        AdviceUtils.isNonSdkPayment =
                                            !value.equals("sdk", true)
                                    }
                                    if (refreshTokenResponseData.name.equals("AGORA_TOKEN_APP_ID", true) && value != null) {
                                        AppPreferences.setAgoraAppId(this, value.trim())
                                    }
                                    if (refreshTokenResponseData.name.equals("AGORA_CHAT_APP_ID", true) && value != null) {
                                        AppUtils.agoraChatId = value.trim()
                                        AppPreferences.setAgoraChatId(this, value.trim())
                                    }
                                    if (refreshTokenResponseData.name.equals("PusherKey", true) && value != null) {
                                        AppUtils.pusherKey = value.trim()
                                        AppPreferences.setPusherKey(this, value.trim())
                                    }
                                    if (refreshTokenResponseData.name.equals("SendBirdKey", true) && value != null) {
                                        AppPreferences.setSendbirdAppId(this, value.trim())
                                    }
                                    if (refreshTokenResponseData.name.equals("InstaBug", true) && value != null) {
                                        AppPreferences.setInstaBugAppId(this, value.trim())
                                    }
                                    if (refreshTokenResponseData.name.equals("ClusterKey", true) && value != null) {
                                        AppUtils.clusterKey = value.trim()
                                        AppPreferences.setClusterKey(this, value.trim())
                                    }
                                }
                                callRefresh()
                            }
                        }
                    } catch (e: Exception) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }

                is ApiState.Error -> {
                    AppUtils.showToast(this, result.message!!)
                }

                is ApiState.Loading -> {}

                else -> AppUtils.showToast(this, "something went wrong")
            }
        })

        // A successful wallet response opens the claim dialog only when isEPassAvailable is true,
        // passing the reported totalEpassAvailable.
        mEPassViewModels.mUserWalletResponse.observe(this) { result ->
            when (result) {
                is ApiState.Success -> {
                    result.data?.data?.let {
                        if(it.isEPassAvailable){
                            claimGiftForEPass(it.totalEpassAvailable)
                        }
                    }
                }
                is ApiState.Error -> {
                    AppUtils.showToast(this, result.message.toString())
                }

                is ApiState.Loading -> {}
            }
        }

        // Every emission moves the pager to the first page, whatever value was posted.
        mEPassSharedViewModel.mActiveFragmentScreen.observe(this) {
            mBinding.viewPager.setCurrentItem(0)
        }
    }

    @SuppressLint("InflateParams")
    private fun setupTabIcons() {
        // Each tab gets a custom TextView at 16sp. This replaces the plain text the mediator set
        // for that position.
        var reviewTypeTabOne = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null) as TextView
        reviewTypeTabOne.text = resources.getText(R.string.str_active)
        reviewTypeTabOne.textSize = 16f
        mBinding.tabLayout.getTabAt(0)?.customView = reviewTypeTabOne

        var reviewTypeTabTwo = LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null) as TextView
        reviewTypeTabTwo.text = resources.getText(R.string.str_expire)
        reviewTypeTabTwo.textSize = 16f
        mBinding.tabLayout.getTabAt(1)?.customView = reviewTypeTabTwo

        // Registers the activity for tab events, which feed onTabSelected's analytics.
        mBinding.tabLayout.addOnTabSelectedListener(this)
    }

    private fun setupViewPager() {
        val bundle = Bundle()
        // Both fragments share this one bundle, and the "from" key carries the deep-link flag.
        bundle.putBoolean("from", mDeeplink)
        mActiveEPassFragment.arguments = bundle
        mExpireEPassFragment.arguments = bundle

        // With two pages, a limit of 2 keeps both fragments alive whichever page is shown.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.adapter = EPassListAdapter(this)
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            if (position == 0) {
                tab.text = resources.getText(R.string.str_active)
            } else {
                tab.text = resources.getText(R.string.str_expire)
            }
        }.attach()
    }

    /**
     * Handles results launched with request code 1000. An OK result whose data holds a "key" extra
     * returns the pager to the first page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                if(data?.getStringExtra("key")!=null){
                    mBinding.viewPager.setCurrentItem(0)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The toolbar's titleView is bound from the toolbar's own id, not from R.id.titleView.
            mBinding.toolbarBinding.titleView.id -> {
                val intent = Intent(this, EPassFaqActivity::class.java)
                startActivity(intent)
            }
            // Launches history with epasspos=1 through the registered launcher, so the return is
            // handled by startActivityForResult.
            R.id.expressHistoryButton -> {
                val intent = Intent(this, EPassRechargeHistoryActivity::class.java)
                intent.putExtra("epasspos",1)
                startActivityForResult.launch(intent)
                try {
                    mFirebaseAnalytics.logEvent("MyExpireEPass_toEpassHistory", Bundle())
                } catch (e: java.lang.Exception) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Always returns the same two instances: position 0 is active and every other position is
     * expired.
     */
    inner class EPassListAdapter(fragmentManger: FragmentActivity) : FragmentStateAdapter(fragmentManger) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) mActiveEPassFragment else mExpireEPassFragment
        }
    }

    /**
     * Shows the history button and makes the activity its click listener. Until this runs, the
     * button gets no listener here.
     */
    override fun showExpressHistoryButton() {
        mBinding.expressHistoryButton.visibility = View.VISIBLE
        mBinding.expressHistoryButton.setOnClickListener(this)
    }

    /**
     * dismissAllowingStateLoss closes the success dialog even if state was already saved. The
     * feedback sheet then follows the same steps as getratingdata.
     */
    override fun onConfirmClick() {
        if(::mEPassGiftDialogSuccess.isInitialized) mEPassGiftDialogSuccess.dismissAllowingStateLoss()
        if(::bottomSheetFragment.isInitialized){
            if(bottomSheetFragment.isVisible && !isFinishing){
                bottomSheetFragment.dismiss()
            }
        }
        bottomSheetFragment = EpassFeedbackDialogFragment()
        val args = Bundle()
        args.putString("senario", "Epass Gift")
        bottomSheetFragment.arguments = args
        bottomSheetFragment.isCancelable = false
        bottomSheetFragment.show(supportFragmentManager, "BSDialogFragment")
    }

    /**
     * Matches on the shown tab text, ignoring case. A label containing neither "Active" nor
     * "Expired" sends no event.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if(tab?.text.toString().contains("Active",true)){
            buttonClickedEvent("Active")
        }else if(tab?.text.toString().contains("Expired",true)) {
            buttonClickedEvent("Expired")
        }
    }

    /**
     * Left empty, since only selection is tracked.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Hides the toolbar title view as the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.toolbarBinding.titleView.visibility = View.GONE
    }

    /**
     * The toolbar's up arrow behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    // the gift screen's result and the tabs' titles (the shared callbacks' entry points)
    companion object {
        /**
         * Same rule as the startActivityForResult callback: an OK result with data posts 0 to the
         * shared view model, with the activity passed in explicitly.
         */
        @JvmStatic
        fun onGiftActivityResult(activity: EPassListActivity, result: androidx.activity.result.ActivityResult) {
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                if (result.data != null) {
                    activity.mEPassSharedViewModel.setActiveFragmentScreen(0)
                }
            }
        }

        /**
         * Same titles as the mediator lambda in setupViewPager: position 0 is active and every
         * other position is expired.
         */
        @JvmStatic
        fun setupTabTitle(activity: EPassListActivity, tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
            if (position == 0) {
                tab.text = activity.resources.getText(R.string.str_active)
            } else {
                tab.text = activity.resources.getText(R.string.str_expire)
            }
        }
    }
}
