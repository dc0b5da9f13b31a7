package com.telvavia.phone.advice.main.ui.activity

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners4.ItemClickListener
import app.dispatch2.TaskDispatcher
import app.instance.NotificationActionHandler
import app.listeners4.RefreshTokenListener
import app.onboarding.screens.CallbackDispatcher
import app.preferences.AppPreferences
import binding.NavHeaderBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.usermydetail.updatebithdetail.updatebithdetailapicall.GeoLocation
import com.telvavia.phone.advice.astrologerlist.Astrologerslist
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.contactUs.ContactUsActivity
import com.telvavia.phone.advice.faq.FaqActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.javaclass.How_it_works
import com.telvavia.phone.advice.javaclass.New_About_Us
import com.telvavia.phone.advice.javaclass.New_TermsAndConditions
import com.telvavia.phone.advice.language.LanguageActivity
import com.telvavia.phone.advice.main.adapters.NewCustomDrawerAdapter
import com.telvavia.phone.advice.main.ui.fragments.FragmentHome4
import com.telvavia.phone.advice.main.ui.fragments.FreeFragment
import com.telvavia.phone.advice.main.ui.fragments.MyAccountFragment
import com.telvavia.phone.advice.main.viewmodel.HomeViewModel
import com.telvavia.phone.advice.main.viewmodel.SharedViewModel
import com.telvavia.phone.advice.multiQueue.MultiQueueRedialResponse
import com.telvavia.phone.advice.productMall.ui.YogiMallActivity
import com.telvavia.phone.advice.reDial.RedialBottomSheetInterface
import com.telvavia.phone.advice.reDial.RedialTimeOutBottomSheetInterface
import com.telvavia.phone.advice.smaandpn.ui.SmsandPn
import com.telvavia.phone.advice.utils.AdviceUtils
import `in`.juspay.services.HyperServices
import kotlin.jvm.internal.Ref
import language.SyncMetadata

/**
 * The home screen: a bottom bar over four tabs (home, astrologers, read, my account) plus the mall,
 * and a drawer whose header shows the wallet balance and the notification count. The "Tab" extra
 * picks the first tab (0 home, 1 astrologers, 2 read, 3 my account). On start it looks up the
 * device location once, so the city and state in preferences follow the user.
 */
class MainActivity : Hilt_MainActivity(), RefreshTokenListener, ItemClickListener, RedialBottomSheetInterface,
    RedialTimeOutBottomSheetInterface {

    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    lateinit var clevertapHelper: NotificationActionHandler

    /** The payment session of a sheet shown over this screen; back goes to it while it is open. */
    var currentHyperServices: HyperServices? = null
        private set

    val homeViewModel: HomeViewModel by ViewModelLazy(
        HomeViewModel::class,
        ViewModelStoreProvider1(this),
        ViewModelFactoryProvider1(this),
        ViewModelExtrasProvider1(null, this)
    )
    val sharedViewModel: SharedViewModel by ViewModelLazy(
        SharedViewModel::class,
        ViewModelStoreProvider2(this),
        ViewModelFactoryProvider2(this),
        ViewModelExtrasProvider2(null, this)
    )

    lateinit var bottomNavigation: BottomNavigationView
    lateinit var drawerLayout: DrawerLayout
    lateinit var navHeaderBinding: NavHeaderBinding

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var resultLauncher: ActivityResultLauncher<IntentSenderRequest>

    /** Whether the astrologers tab's list found the user has paid before. */
    var paidUser = false
        private set

    /** The tab shown now, as the "Tab" extra numbers them. */
    var selectedTab = TAB_HOME
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_screen)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        clevertapHelper = NotificationActionHandler(this)
        clevertapHelper.register()

        drawerLayout = findViewById(R.id.drawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.navigationView)
        navHeaderBinding = NavHeaderBinding.bind(navigationView.getHeaderView(0))
        // The drawer's list: the notifications row (a single row, kind 0, under the header's count),
        // the help and support section (row kind 1) and the settings section (2).
        val drawerList = navigationView.getHeaderView(0).findViewById<RecyclerView>(R.id.reclDrawerPanel)
        drawerList.layoutManager = LinearLayoutManager(this)
        val notificationsRow = SyncMetadata().apply {
            token = getString(R.string.screens_notifications)
            version = R.drawable.notification_bell
            dirty = true
        }
        drawerList.adapter = NewCustomDrawerAdapter(this, listOf(notificationsRow) + listOf(1, 2).map { SyncMetadata().apply { retryCount = it } })
        bottomNavigation = findViewById(R.id.bottomNavigation)
        bottomNavigation.setOnItemSelectedListener(MainActivityCallback(this, 1))

        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            MainActivityCallback(this, 4) as ActivityResultCallback<Map<String, Boolean>>
        )
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            MainActivityCallback(this, 3) as ActivityResultCallback<ActivityResult>
        )

        registerObservers()
        cancelOpenedNotification(intent)
        if (savedInstanceState == null) {
            selectTab(intent.getIntExtra("Tab", TAB_HOME))
        } else {
            selectedTab = savedInstanceState.getInt("selectedTab", TAB_HOME)
        }
        if (intent.getBooleanExtra("OnBoardSignup", false)) {
            pushCustomEvent("SignUpCompleted", SCREEN_TYPE, hashMapOf())
        }
        if (AppPreferences.getRealToken(this) != null) {
            homeViewModel.updateFeedbackOption(AdviceUtils.getBearerToken(this))
        }
        checkLocation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        cancelOpenedNotification(intent)
        if (intent.hasExtra("Tab")) {
            selectTab(intent.getIntExtra("Tab", TAB_HOME))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("selectedTab", selectedTab)
    }

    private fun registerObservers() {
        homeViewModel.mGeoCodeDetailResponse.observe(this, ObserverAdapter(CheckLocationOptionHandler(this) as (Any?) -> Unit))
        homeViewModel.mUpdateAddressResponse.observe(this, ObserverAdapter(GetUserAddressHandler(this) as (Any?) -> Unit))
        homeViewModel.mFeedbackResponse.observe(this, ObserverAdapter(FeedbackToggleHandler(this) as (Any?) -> Unit))
        sharedViewModel.mUserAmount.observe(this, ObserverAdapter(WalletBalanceHandler(navHeaderBinding) as (Any?) -> Unit))
        sharedViewModel.mUserPoints.observe(this, ObserverAdapter(NotificationCountHandler(navHeaderBinding) as (Any?) -> Unit))
        sharedViewModel.mCloseDrawer.observe(this) { close ->
            if (close == true) drawerLayout.closeDrawer(GravityCompat.START)
        }
        sharedViewModel.isLogout.observe(this) { logout ->
            if (logout == true) signOut()
        }
    }

    /**
     * The profile's log out (My Account hands it on through the shared model): the user's token and
     * details are cleared, Firebase signs out, and main shows home as a guest.
     */
    fun signOut() {
        AppPreferences.setRealToken(this, null)
        AppPreferences.setUserLoginId(this, null)
        AppPreferences.setUserEmailId(this, null)
        AppPreferences.setLoggedInUserName(this, null)
        AdviceUtils.loadUserSession(this)
        FirebaseAuth.getInstance().signOut()
        Toast.makeText(this, R.string.successfully_logged_out, Toast.LENGTH_LONG).show()
        sharedViewModel.isLogOutUser(false)
        selectTab(TAB_HOME)
    }

    /** A push opened this screen: its notification ("NOTIFICATION_ID") is taken off the shade. */
    private fun cancelOpenedNotification(intent: Intent) {
        val id = intent.getIntExtra("NOTIFICATION_ID", -1)
        if (id != -1) {
            getSystemService(NotificationManager::class.java)?.cancel(id)
        }
    }

    /** Shows the tab by its "Tab" number; an unknown number shows home. */
    fun selectTab(tab: Int) {
        val itemId = when (tab) {
            TAB_ASTROLOGERS -> R.id.menu_astrologers
            TAB_READ -> R.id.menu_read
            TAB_ACCOUNT -> R.id.menu_account
            else -> R.id.menu_home
        }
        // Selecting the item calls onBottomMenuItemSelected, which swaps the fragment.
        bottomNavigation.selectedItemId = itemId
    }

    private fun showTab(tab: Int, fragment: Fragment) {
        selectedTab = tab
        supportFragmentManager.beginTransaction()
            .replace(R.id.frmContainer, fragment, "tab$tab")
            .commitAllowingStateLoss()
    }

    /** The mall item is shown only when the backend says so, with a dot while the mall is new. */
    fun updateNewBadgeForYogiMall(displayNew: Boolean?, displayButton: Boolean?) {
        val mallItem = bottomNavigation.menu.findItem(R.id.menu_mall) ?: return
        mallItem.isVisible = displayButton == true
        if (displayNew == true && displayButton == true) {
            bottomNavigation.getOrCreateBadge(R.id.menu_mall).isVisible = true
        } else {
            bottomNavigation.removeBadge(R.id.menu_mall)
        }
    }

    // The astrologers tab (Astrologerslist) reports to its host.
    override fun getMaxTotalListOfAstro(totallist: Int) {
    }

    override fun isPaidUser(isfreeuser: Boolean) {
        paidUser = isfreeuser
    }

    // The astrologers tab's redial sheets take their listener from this host, as the tab's other hosts
    // hand it on (MultiQueueAstrologerActivity): their choices go to the tab's list.
    override fun multiRedialBottomSheetListener(pos: Int, loginId: Int, multiQueueRedialResponse: MultiQueueRedialResponse?) {
        (supportFragmentManager.findFragmentByTag("tab$TAB_ASTROLOGERS") as? Astrologerslist)
            ?.multiRedialBottomSheetListener(pos, loginId, multiQueueRedialResponse)
    }

    override fun multiRedialOutBottomSheetListener() {
        (supportFragmentManager.findFragmentByTag("tab$TAB_ASTROLOGERS") as? Astrologerslist)?.multiRedialOutBottomSheetListener()
    }

    fun setCurrentHyperServices(hyperServices: HyperServices?) {
        currentHyperServices = hyperServices
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // An open payment page takes back itself; only when it declines does back go on here.
        if (currentHyperServices?.onBackPressed() == true) return
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        // A screen pushed over the tabs (the list's location step) goes back first, to the list it came from.
        if (selectedTab != TAB_HOME && supportFragmentManager.backStackEntryCount == 0) {
            selectTab(TAB_HOME)
            return
        }
        super.onBackPressed()
    }

    /** A drawer row was tapped: its key opens its screen; the notification switch toggles the option. */
    override fun onItemClick(view: View, position: Int, type: String) {
        val screen = when (type) {
            getString(R.string.global_string_contact) -> ContactUsActivity::class.java
            getString(R.string.faq_txt) -> FaqActivity::class.java
            getString(R.string.term_condition_text) -> New_TermsAndConditions::class.java
            getString(R.string.select_langugae) -> LanguageActivity::class.java
            getString(R.string.screens_notifications) -> SmsandPn::class.java
            getString(R.string.product_tour) -> How_it_works::class.java
            getString(R.string.about_us) -> New_About_Us::class.java
            getString(R.string.tarot_astro) -> KundaliSectionMainActivity::class.java
            getString(R.string.notification) -> {
                homeViewModel.updateFeedbackOption(AdviceUtils.getBearerToken(this))
                return
            }
            // Customer support (help_support_item): the code names no screen for it.
            else -> return
        }
        drawerLayout.closeDrawer(GravityCompat.START)
        val intent = Intent(this, screen)
        // Tarot astro opens the kundli section on its tarot page, as the home's tarot card does.
        if (screen == KundaliSectionMainActivity::class.java) intent.putExtra("conditionone", "tab4")
        startActivity(intent)
    }

    // ---- events -------------------------------------------------------------------------------

    fun pushCustomEvent(eventName: String, screenType: String, params: HashMap<String, Any>) {
        val eventParams = clevertapHelper.createScreenParams(screenType)
        eventParams.putAll(params)
        clevertapHelper.trackEvent(eventName, eventParams)
    }

    fun buttonClickedEvent(buttonName: String, screenType: String = SCREEN_TYPE) {
        pushCustomEvent("ButtonClicked", screenType, hashMapOf("ButtonName" to buttonName))
    }

    fun tileClickEvent(tileNumber: String, screenType: String) {
        pushCustomEvent("TileClicked", screenType, hashMapOf("TileNumber" to tileNumber))
    }

    /** Banners count from 1 in the event, as users see them. */
    fun bannerClickedEvent(position: Int, heading: String?, clickUrl: String?) {
        pushCustomEvent(
            "BannerClicked", SCREEN_TYPE, hashMapOf(
                "BannerPosition" to position + 1,
                "BannerName" to (heading ?: ""),
                "BannerUrl" to (clickUrl ?: "")
            )
        )
    }

    fun ratingDialogVisibleEvent(consultationType: String?, screenName: String?) {
        pushCustomEvent(
            "RatingPopupViewed", screenName ?: SCREEN_TYPE,
            hashMapOf("ConsultationType" to (consultationType ?: ""))
        )
    }

    /**
     * A submitted consultation rating; hideMyName is the sheet's anonymous box (as the other screens'
     * RatingSubmitted events send it). A rating of 4 or more also asks for a store review.
     */
    fun ratingSubmittedEvent(
        consultationId: Int,
        rating: Int,
        consultationType: String?,
        screenName: String,
        astrologerLoginId: Int?,
        hideMyName: Boolean
    ) {
        pushCustomEvent(
            "RatingSubmitted", screenName.ifEmpty { SCREEN_TYPE }, hashMapOf(
                "ConsultationId" to consultationId,
                "Rating" to rating,
                "ConsultationType" to (consultationType ?: ""),
                "AstrologerLoginId" to (astrologerLoginId ?: 0),
                "HideMyName" to hideMyName
            )
        )
        if (rating > 3) {
            requestInAppReview()
        }
    }

    /** Asks Play for a review card; handleTaskResult shows it once the request is answered. */
    fun requestInAppReview() {
        val manager = Ref.ObjectRef<ReviewManager>()
        manager.element = ReviewManagerFactory.create(this)
        (manager.element.requestReviewFlow() as Task<Any?>)
            .addOnCompleteListener(TaskDispatcher(REVIEW_TASK, manager, this))
    }

    // ---- location -----------------------------------------------------------------------------

    /** With a location permission the settings are checked; without one it is asked for. */
    fun checkLocation() {
        val granted = LOCATION_PERMISSIONS.any {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            checkLocationSettings(1)
        } else {
            permissionLauncher.launch(LOCATION_PERMISSIONS)
        }
    }

    /** callbackType 1 on start, 2 after the user was asked to turn location on. */
    fun checkLocationSettings(callbackType: Int) {
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest()).build()
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
            .addOnCompleteListener(MainActivityCallback(this, callbackType) as OnCompleteListener<LocationSettingsResponse>)
            .addOnFailureListener(MainActivityCallback(this, 6))
    }

    private fun locationRequest(): LocationRequest =
        LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 10_000L).build()

    @Suppress("MissingPermission")
    fun getLastLocation() {
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener(CallbackDispatcher(18) { location ->
                if (location is Location) onLocation(location) else getCurrentLocation()
            })
            .addOnFailureListener(MainActivityCallback(this, 5))
    }

    @Suppress("MissingPermission")
    fun getCurrentLocation() {
        LocationServices.getFusedLocationProviderClient(this)
            .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
            .addOnSuccessListener(CallbackDispatcher(19) { location ->
                if (location is Location) onLocation(location)
            })
            .addOnFailureListener(MainActivityCallback(this, 0))
    }

    /** Stores the coordinates and asks for the place they lie in (CheckLocationOptionHandler). */
    fun onLocation(location: Location) {
        val lat = location.latitude.toString()
        val lng = location.longitude.toString()
        AppPreferences.setLatLocation(this, lat)
        AppPreferences.setLongLocation(this, lng)
        homeViewModel.getGeoCodeDetail(AdviceUtils.getDisplayName(this), lat, lng)
    }

    /** Sends the address found for the location to the user's profile. */
    fun getUserAddress(geoLocation: GeoLocation) {
        homeViewModel.updateAddress(geoLocation, AdviceUtils.getBearerToken(this))
    }

    companion object {
        const val SCREEN_TYPE = "Home"
        const val TAB_HOME = 0
        const val TAB_ASTROLOGERS = 1
        const val TAB_READ = 2
        const val TAB_ACCOUNT = 3

        /** TaskDispatcher kind of the review request (its onComplete hands it to handleTaskResult). */
        const val REVIEW_TASK = 12

        @JvmField
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        @JvmStatic
        fun onBottomMenuItemSelected(activity: MainActivity, menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menu_home -> activity.showTab(TAB_HOME, FragmentHome4())
                R.id.menu_astrologers -> activity.showTab(TAB_ASTROLOGERS, Astrologerslist().apply {
                    // The whole list with its filters, as the list's other hosts ask for it.
                    arguments = Bundle().apply {
                        putString("UseAPI", "AstroList")
                        putBoolean("showFilter", true)
                        putParcelable("filterFields", FilterFieldsForAstroList())
                        putString("screenTagCameFrom", SCREEN_TYPE)
                    }
                })
                R.id.menu_read -> activity.showTab(TAB_READ, FreeFragment())
                R.id.menu_account -> activity.showTab(TAB_ACCOUNT, MyAccountFragment())
                R.id.menu_mall -> {
                    // The mall is its own screen; the bar keeps the tab it had.
                    activity.buttonClickedEvent("YogiMall")
                    activity.startActivity(Intent(activity, YogiMallActivity::class.java))
                    return false
                }
                else -> return false
            }
            return true
        }

        @JvmStatic
        fun onRequestPermissionResult(activity: MainActivity, result: Map<*, *>) {
            if (result.values.any { it == true }) {
                activity.checkLocationSettings(1)
            }
        }

        /** The user answered the turn-on-location dialog; on yes the settings are checked again. */
        @JvmStatic
        fun onResultLauncherResult(activity: MainActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                activity.checkLocationSettings(2)
            }
        }

        @JvmStatic
        fun onCheckLocationSettingsResult(activity: MainActivity, task: Task<*>) {
            if (task.isSuccessful) activity.getLastLocation()
        }

        @JvmStatic
        fun onUserAfterSettingTaskResult(activity: MainActivity, task: Task<*>) {
            // Right after location is turned on there is no last fix yet, so a fresh one is asked.
            if (task.isSuccessful) activity.getCurrentLocation()
        }

        /** Location is off: the user is asked to turn it on where Play can show the dialog. */
        @JvmStatic
        fun onCheckLocationSettingsFailure(activity: MainActivity, e: Exception) {
            if (e is ResolvableApiException) {
                activity.resultLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
            }
        }

        /** No last fix could be read: a fresh one is asked for. */
        @JvmStatic
        fun onLastLocationFailure(activity: MainActivity, e: Exception) {
            activity.getCurrentLocation()
        }

        /** No fix at all: the stored city and state stay as they were; the error is recorded. */
        @JvmStatic
        fun onGetLocationFailure(activity: MainActivity, e: Exception) {
            com.instabug.bug.SharedHelpers.recordException(e)
        }

        @JvmStatic
        fun dispatchSuccess(value: Any?, delegate: (Any?) -> Unit) {
            delegate(value)
        }

        @JvmStatic
        fun dispatchSuccessValue(value: Any?, delegate: (Any?) -> Unit) {
            delegate(value)
        }

        /** The review request came back: the card is shown, or the failure is logged. */
        @JvmStatic
        fun handleTaskResult(manager: Ref.ObjectRef<*>, activity: MainActivity, task: Task<*>) {
            if (task.isSuccessful) {
                val reviewInfo = task.result as ReviewInfo? ?: return
                (manager.element as ReviewManager).launchReviewFlow(activity, reviewInfo)
                com.instabug.bug.SharedHelpers.logEvent(activity.mFirebaseAnalytics, "in_play_review")
            } else {
                com.instabug.bug.SharedHelpers.logEvent(activity.mFirebaseAnalytics, "in_play_error")
            }
        }
    }
}
