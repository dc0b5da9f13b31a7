/*
 * Shows the user's sessions as three pager tabs (upcoming, completed, cancelled) under a toolbar
 * whose title view opens the session FAQ screen. onCreate inflates the binding, creates the
 * analytics helper and the three fragments, then runs init and observer in that order. init reads
 * the intent extras. For a deep link with the API enabled, it posts a token refresh, and the
 * refresh observer builds the pager on success or error. Otherwise the pager is built at once. A
 * reschedule flag on the shared view model jumps back to the first tab and reloads upcoming
 * sessions, and selecting a tab can log a ButtonClicked analytics event.
 */
package com.telvavia.phone.advice.session_booking.ui.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import binding.ActivityMySessionsBinding
import app.instance.NotificationActionHandler
import app.listeners4.TokenRefreshListener2
import app.preferences.AppPreferences
import app.strings.StringSplitter
import com.google.android.material.tabs.TabLayout
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.session_booking.adapters.MySessionViewPagerAdapter
import com.telvavia.phone.advice.session_booking.ui.fragment.CancelledSessionsFragments
import com.telvavia.phone.advice.session_booking.ui.fragment.CompletedSessionsFragments
import com.telvavia.phone.advice.session_booking.ui.fragment.UpcomingSessionsFragments
import com.telvavia.phone.advice.session_booking.viewmodels.SessionBookingViewModel
import com.telvavia.phone.advice.session_booking.viewmodels.SessionSharedViewModels
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MySessionsActivity : Hilt_MySessionsActivity(), TokenRefreshListener2, TabLayout.OnTabSelectedListener,
    View.OnClickListener {

    private lateinit var mBinding: ActivityMySessionsBinding
    private lateinit var mCanceldSessionsFragments: CancelledSessionsFragments
    private lateinit var mCompletedSessionsFragments: CompletedSessionsFragments
    private lateinit var mUpcomingSessionFragment: UpcomingSessionsFragments
    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * Shared with the session fragments through the activity scope; its mReschedule value drives
     * the reload in observer().
     */
    private val mSessionSharedViewModels by viewModels<SessionSharedViewModels>()
    /**
     * Loaded on first use, which is the first call to setupTabIcons, and then reused for all three
     * tab labels.
     */
    private val mTypeFace by lazy { ResourcesCompat.getFont(this, R.font.poppins_regular) }
    private val mSessionBookingViewModel by viewModels<SessionBookingViewModel>()
    /**
     * Default screen name sent with analytics events when buttonClickedEvent gets no
     * newScreenType.
     */
    private val SCREEN_TYPE = "MySessions"
    private lateinit var refreshToken: RefreshTokenApi


    /**
     * With no extras, mFrom stays 0 and isDeeplink stays false, so the pager is built at once.
     * Missing keys inside a present bundle also yield 0 and false through Bundle's defaults.
     */
    private fun init() {
        val bundle = intent.extras
        if (bundle != null) {
            mFrom = bundle.getInt("from")
            isDeeplink=bundle.getBoolean("Deeplink")
        }
        setSupportActionBar(mBinding.toolbarBinding.secondaryToolbar)
        mBinding.toolbarBinding.subtitleView.text = resources.getString(R.string.my_sessions)
        mBinding.toolbarBinding.titleView.visibility = View.VISIBLE

        if (supportActionBar != null) {
            supportActionBar?.let { supportActionBar ->
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setDisplayShowTitleEnabled(false)
            }
        }
        mBinding.toolbarBinding.titleView.setOnClickListener(this)
        val viewPager = mBinding.viewPager

        val tabLayout = mBinding.tabLayout
        // Tabs are created from the adapter's page titles, so they exist only after setupViewPager
        // sets an adapter; setupTabIcons depends on this.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(this)
        // Deep links refresh the token first; the pager is set up once the refresh ends
        if(isDeeplink){
            if (AdviceUtils.isApiEnabled) {
                // The token used is recorded in mFlag so the success branch stores the refreshed
                // value in the matching preference. mFlag is true for the real token and false
                // when it falls back to the access token, which becomes an empty string if null.
                if (AppPreferences.getREAL_TOKEN(this)!=null) {
                    mSessionBookingViewModel.postRefreshOnlyToken(
                        AppPreferences.getREAL_TOKEN(this)!!,
                        AdviceUtils.getAppHeader()
                    )
                    mFlag=true
                }else{
                    mSessionBookingViewModel.postRefreshOnlyToken(
                        AppPreferences.getAccessToken(this).orEmpty(),
                        AdviceUtils.getAppHeader()
                    )
                    mFlag=false

                }
            }else{
                // With the API disabled, the deep link flag is cleared and only a toast is shown.
                AppUtils.showToast(this, resources.getString(R.string.thankyouweareupdating))
                isDeeplink=false
            }
        }else{
            setupViewPager()
            setupTabIcons()
        }

    }

    /**
     * Copies the screen params from the helper into a mutable map, adds ButtonName and tracks
     * them. For example, buttonClickedEvent("Upcoming") sends screen "MySessions" with ButtonName
     * "Upcoming".
     */
    fun buttonClickedEvent(buttonName: String, newScreenType: String? = null) {
        val map = clevertapHelper.createScreenParams(newScreenType ?: SCREEN_TYPE) as MutableMap<String, Any>
        map["ButtonName"] = buttonName
        clevertapHelper.trackEvent("ButtonClicked", map)
    }

    /**
     * Any exception from building or calling RefreshTokenApi is recorded through SharedHelpers
     * instead of being thrown; this activity is passed as both context and listener.
     */
    private fun loadRefreshUpdateAPI() {
        if (AdviceUtils.isApiEnabled) {
            try {
                refreshToken = RefreshTokenApi(this, this)
                refreshToken.getRefreshToken(
                    AppPreferences.getREAL_TOKEN(this), AppPreferences.getAccessToken(
                        this
                    ), updateAvailableCheck()
                )
            } catch (e: Exception) {
                SharedHelpers.recordException(e)
            }
        } else {
            Toast.makeText(
                this,
                resources.getString(R.string.thankyouweareupdating),
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * Returns the installed package's versionCode, or 0 if the package lookup throws
     * NameNotFoundException.
     */
    private fun updateAvailableCheck(): Int {
        var versionCode = 0
        try {
            versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    override fun getTokenRefresh(appLoginApiMain: MainBeanRefreshToken?, message: String?) {

    }

    private fun observer() {

        // Only a true value acts. A logged-in user then gets a fresh upcoming-sessions request
        // with the fixed arguments 1, 1 and 10, and the first tab is selected first so that
        // request's page is in view.
        mSessionSharedViewModels.mReschedule.observe(this) {
            if (it == true) {
                mBinding.toolbarBinding.titleView.visibility = View.VISIBLE
                mBinding.tabLayout.getTabAt(0)?.select()
                if (AppPreferences.getuserLoginId(this) != null) {
                    if (AdviceUtils.isApiEnabled) {
                        mSessionBookingViewModel.getUpComingSession(
                            AppPreferences.getuserLoginId(this)!!.toInt(),
                            1,
                            AdviceUtils.getTokenHeader(this),
                            1,
                            10
                        )
                    } else {
                        AppUtils.showToast(this, resources.getString(R.string.thankyouweareupdating))
                    }
                }
            }
        }
        // Loading and any other state are ignored; the pager is built only on Success or Error, so
        // a deep-link screen stays without pages until one arrives.
        mSessionBookingViewModel.mOnlyRefreshTokenResponse.observe(this) { apiState->
                when (apiState) {
                    is ApiState.Loading -> {

                    }

                    is ApiState.Success -> {
                // Decides where the refreshed token is saved: the real-token preference if the
                // real token was sent, otherwise the splash-token preference. A null
                // refreshedToken is passed on as is.
                if (mFlag){
                    AppPreferences.setRealToken(this@MySessionsActivity,apiState.data?.data?.refreshedToken)
                }
                        else{
                            AppPreferences.setSplashToken(this@MySessionsActivity,apiState.data?.data?.refreshedToken)
                        }
                        setupViewPager()
                        setupTabIcons()
                        // Maps the "from" extra to a page: 1 opens Upcoming (0), 4 opens Completed
                        // (1) and 6 opens Cancelled (2). Any other value, including the default 0,
                        // leaves the first page shown.
                        when (mFrom) {
                            1 -> {
                                mBinding.viewPager.setCurrentItem(0,true)
                            }
                            4 -> {
                                mBinding.viewPager.setCurrentItem(1, true)
                            }
                            6 -> {
                                mBinding.viewPager.setCurrentItem(2, true)
                            }
                        }
                    }

                    is ApiState.Error -> {
                        // On failure the pages are still built so the screen is usable, but no
                        // token is stored and mFrom is not applied.
                        setupViewPager()
                        setupTabIcons()
                    }

                    else -> Unit
                }
        }

    }

    /**
     * Replaces each tab's content with a custom TextView with an icon on top; getTabAt returns
     * null before the adapter is set, and the safe calls then skip that tab. The throwaway
     * LinearLayout parent lets inflate resolve layout params without attaching the view.
     */
    private fun setupTabIcons() {
        val tabOne = LayoutInflater.from(this).inflate(R.layout.custom_tab, LinearLayout(this), false) as TextView

        tabOne.text = resources.getText(R.string.upcoming_sessions);
        tabOne.textSize = 11f
        tabOne.typeface = mTypeFace
        tabOne.setPadding( 10, 10, 10,  0 );
        tabOne.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_event_upcoming,0,0)
        mBinding.tabLayout.getTabAt(0)?.customView=tabOne

        val tabTwo = LayoutInflater.from(this).inflate(R.layout.custom_tab, LinearLayout(this), false) as TextView
        tabTwo.text= resources.getText(R.string.completed_sessions)
        tabTwo.typeface = mTypeFace
        tabTwo.textSize = 11f
        tabTwo.setPadding( 10, 10, 10,  0 );
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_event_completed,0,0)
        mBinding.tabLayout.getTabAt(1)?.customView=tabTwo

        val tabThree = LayoutInflater.from(this).inflate(R.layout.custom_tab, LinearLayout(this), false) as TextView
        tabThree.text= resources.getText(R.string.cancelled_sessions)
        tabThree.textSize = 11f
        tabThree.typeface = mTypeFace
        tabThree.setPadding( 10, 10, 10,  0 );
        tabThree.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.ic_event_call_busy,0,0)
        mBinding.tabLayout.getTabAt(2)?.customView=tabThree
    }

    /**
     * Set in init and read in the refresh observer to pick the preference that receives the
     * refreshed token.
     */
    private var mFlag=false
    /**
     * The order of addFrag fixes tab positions 0, 1 and 2, which setupTabIcons and the mFrom
     * switch rely on. All three fragments receive the same empty Bundle as arguments. An offscreen
     * limit of 3 keeps every page alive while switching tabs.
     */
    private fun setupViewPager() {
        val adapter = MySessionViewPagerAdapter(supportFragmentManager)
        val mBundleFragments = Bundle()

        mUpcomingSessionFragment.setArguments(mBundleFragments)
        mCompletedSessionsFragments.setArguments(mBundleFragments)
        mCanceldSessionsFragments.setArguments(mBundleFragments)
        adapter.addFrag(mUpcomingSessionFragment, resources.getString(R.string.upcoming_sessions))
        adapter.addFrag(mCompletedSessionsFragments, resources.getString(R.string.completed_sessions))
        adapter.addFrag(mCanceldSessionsFragments, resources.getString(R.string.cancelled_sessions))
        mBinding.viewPager.setAdapter(adapter)
        mBinding.viewPager.setOffscreenPageLimit(3)
    }

    /**
     * Read from the "Deeplink" extra; it decides whether init waits for a token refresh before
     * building the pager.
     */
    private var isDeeplink=false
    /**
     * Value of the "from" extra, used only after a successful deep-link refresh to choose the
     * starting page.
     */
    private var mFrom = 0

    /**
     * The toolbar's up arrow behaves like the back button; all other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * The fragments must be created before init, because init may call setupViewPager immediately.
     * observer() runs after init, and LiveData delivers the latest value once the activity becomes
     * active, so a refresh result posted during init still reaches it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityMySessionsBinding.inflate(layoutInflater).apply {
            mBinding = this
            setContentView(root)
            clevertapHelper = NotificationActionHandler(this@MySessionsActivity)
            mUpcomingSessionFragment = UpcomingSessionsFragments()
            mCompletedSessionsFragments = CompletedSessionsFragments()
            mCanceldSessionsFragments = CancelledSessionsFragments()
            init()
            observer()


        }
    }

    /**
     * Hides the toolbar title view, which init made visible.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.toolbarBinding.titleView.visibility = View.GONE
    }

    /**
     * Moves the pager to the chosen tab, then logs an event only if the tab's text matches
     * "Upcoming", "Completed" or "Cancelled" through StringSplitter.matches. Other text logs
     * nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        mBinding.viewPager.currentItem = tab.position
        if (StringSplitter.matches("${tab.text}", "Upcoming", true))
            buttonClickedEvent("Upcoming")
        else if (StringSplitter.matches("${tab.text}", "Completed", true))
            buttonClickedEvent("Completed")
        else if (StringSplitter.matches("${tab.text}", "Cancelled", true))
            buttonClickedEvent("Cancelled")
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Only the toolbar title view is registered with this listener (in init); clicking it opens
     * SessionFAQActivity.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.title_view->{
                startActivity(Intent(this, SessionFAQActivity::class.java))
            }
        }
    }
}
