/*
 * Builds the free reading screen and turns taps on it into screen launches. The screen is a
 * scrolling page with three promotional banners, a grid of feature tiles and a list of blog
 * articles. onCreateView binds the views by id, fills the tiles and blog list with local defaults,
 * registers observers on the activity-scoped FreeViewModel and requests articles and ad banners;
 * onViewCreated requests the free-section summary, whose answer replaces the tiles, banner images
 * and banner tap actions. Tiles, banners and blog rows route their action strings through
 * clickAction, which maps each string to an activity. In-app messages from cleverTapAPI are
 * resumed two seconds after the view is created while AdviceUtils.isInAppShown is still false,
 * then follow onResume and onPause, and onActivityAvailable dispatches their button taps through a
 * second, wider action table.
 */
package com.telvavia.phone.advice.main.ui.fragments

import actions.ErrorLogger
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.newbloglistcall.newblogbean.NewBlogData
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.FreeConsultationActivity
import com.telvavia.phone.advice.astrologerlist.RecommendAstroListMainViewAll
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.activity.FreeAstroListMainViewAllActivity
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.epass.activity.EPassListActivity
import com.telvavia.phone.advice.expressqueue.MyWalletRechargeDeals
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.BlogDescription
import com.telvavia.phone.advice.javaclass.IPLWebViewActivity
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity
import com.telvavia.phone.advice.javaclass.MyWallet
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.BaseAdBannerModel
import com.telvavia.phone.advice.calrolix.apicall.kundliadbanner.beandatakundliadbanner.TopBanner
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.livestream.LiveStreamAstrologerListActivity
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.adapters.BlogsAdapter
import com.telvavia.phone.advice.main.adapters.FreeBannersAdapter
import com.telvavia.phone.advice.main.adapters.FreeTileAdapter
import com.telvavia.phone.advice.main.model.freeSection.TileListDetailsItem
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.main.viewmodel.FreeViewModel
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.ui.activity.EnterDetailScreen
import com.telvavia.phone.advice.numerology.ui.activity.NumerologySplash
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity
import com.telvavia.phone.advice.paymentmodule.NewWalletNriActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.PickSignActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardReadingActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardReadingActivity
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.vedicLuck.VedicHomeActivity
import com.telvavia.phone.advice.videoSection.VideoList
import crash.CrashReporter
import app.crash7.IgnoredCrashSources
import dagger.hilt.android.AndroidEntryPoint
import app.eventlog.FacebookEventLogger
import cache.CacheStrategy
import app.datetime.CleverTapApi
import com.google.firebase.appindexing.FirebaseUserActions as ImageRequestManager
import app.binding.PagerScrollBinding
import app.listeners4.BlogClickListener
import app.preferences.AppPreferences
import sectionbinding.FreeTopSectionBinding

/**
 * Passes itself to BlogsAdapter and implements BlogClickListener through clickedBlogData, so blog
 * rows end in that method.
 */
@AndroidEntryPoint
class FreeFragment : Hilt_FreeFragment(R.layout.pager_scroll), BlogClickListener {

    /**
     * Created in onCreate only when an activity is attached; every use is null-safe, so events
     * sent before then are dropped silently.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Scoped to the host activity, so its LiveData and any response already loaded outlive this
     * fragment's view and are handed again to each new observer registration.
     */
    private val mFreeViewModel by activityViewModels<FreeViewModel>()
    var mBannersAdapter: FreeBannersAdapter? = null
    /**
     * Built lazily on first use in onCreateView and given blogData; every change to blogData in
     * this class is followed by notifyDataSetChanged.
     */
    private val mBlogsAdapter by lazy { BlogsAdapter(this, blogData) }
    /**
     * Holds either the seven placeholder entries from getDefaultBlogList or the article list from
     * mArticleResponse; isDefaultList tells which of the two is shown.
     */
    private var blogData: ArrayList<NewBlogData> = ArrayList()
    /**
     * Checked in getAdBannerImage: the banner request is sent only while this list is empty.
     */
    var topBannerData: ArrayList<TopBanner> = ArrayList()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: PagerScrollBinding
    /**
     * Scoped to this fragment, unlike mFreeViewModel, so its profile LiveData ends with the
     * fragment instead of the activity.
     */
    private val mNumerologyViewModel by viewModels<NumerologyViewModel>()
    /**
     * Passed as the screen name with every MainActivity.buttonClickedEvent call in this class.
     */
    val SCREEN_NAME = "Read"
    /**
     * The tile actions that also report buttonClickedEvent to MainActivity in clickAction; every
     * other action is only logged through SharedHelpers. The six match the default tiles built in
     * onCreateView.
     */
    private val ctClickList = listOf(
        "DailyHoroscope",
        "Calrolix",
        "Matchmaking",
        "TarotReading",
        "PanchangScreen",
        "Numerology"
    )
    /**
     * Set in onViewCreated; until then onResume and onPause reach it as null and do nothing.
     */
    private var cleverTapAPI: CleverTapApi? = null
    /**
     * True from the moment onViewCreated schedules the delayed in-app start until
     * onActivityAvailable runs; while true, onResume leaves resuming to that callback.
     */
    private var isInAppStartPending = false

    /**
     * Logs the Free_Section event once per fragment creation through mFirebaseAnalytics.a with an
     * empty bundle; any exception while logging is recorded with CrashReporter instead of stopping
     * creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { context ->
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            context.let {
                try {
                    val analyticsBundle = Bundle()
                    mFirebaseAnalytics?.a(analyticsBundle, "Free_Section")
                } catch (exception: Exception) {
                    CrashReporter.getInstance().recordException(exception)
                }
            }
        }
    }

    /**
     * Inflates pager_scroll, binds it into PagerScrollBinding, wires the banner areas and View
     * All, then, with an activity attached, fills the blog list with placeholders and the grid
     * with six local tiles, registers the observers and requests the ad banners. Without an
     * attached activity only the bound root with its listeners is returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pager_scroll, container, false)

        // Same failure as generated view binding code when a required child view is absent
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: " + parent.resources.getResourceName(id)
            )

        // The pager and topView are searched in the root and the next seven views inside topView;
        // the first absent id stops inflation through missingView.
        val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131362915)
            ?: missingView(view, 2131362915)
        val topView = ViewBindings.findChildViewById<View>(view, 2131363447)
            ?: missingView(view, 2131363447)
        // Only checked for presence; the view itself is not kept, but the layout must still
        // contain it.
        ViewBindings.findChildViewById<TextView>(topView, 2131362800)
            ?: missingView(topView, 2131362800)
        val imgYouni = ViewBindings.findChildViewById<ImageView>(topView, 2131363336)
            ?: missingView(topView, 2131363336)
        ViewBindings.findChildViewById<LinearLayout>(topView, 2131363861)
            ?: missingView(topView, 2131363861)
        val relDailyHoroscope2023 = ViewBindings.findChildViewById<ImageView>(topView, 2131364823)
            ?: missingView(topView, 2131364823)
        val layoutYouni = ViewBindings.findChildViewById<ConstraintLayout>(topView, 2131364875)
            ?: missingView(topView, 2131364875)
        val reltarot2023 = ViewBindings.findChildViewById<ImageView>(topView, 2131364915)
            ?: missingView(topView, 2131364915)
        val recyclerTiles = ViewBindings.findChildViewById<RecyclerView>(topView, 2131365022)
            ?: missingView(topView, 2131365022)
        val topSection = FreeTopSectionBinding(
            topView as LinearLayout,
            imgYouni,
            relDailyHoroscope2023,
            layoutYouni,
            reltarot2023,
            recyclerTiles,
            11
        )
        // These three are searched in the root again, not in topView.
        val recyclerBlogs = ViewBindings.findChildViewById<RecyclerView>(view, 2131364783)
            ?: missingView(view, 2131364783)
        ViewBindings.findChildViewById<TextView>(view, 2131366261)
            ?: missingView(view, 2131366261)
        val txtViewAll = ViewBindings.findChildViewById<TextView>(view, 2131366351)
            ?: missingView(view, 2131366351)
        // Casting the root to NestedScrollView throws ClassCastException if the layout's root is
        // another view type.
        mBinding = PagerScrollBinding(view as NestedScrollView, pager, topSection, recyclerBlogs, txtViewAll)

        // Every listener in this method is an OnSingleClickListener passed through wrap, and each
        // onSingleClick does nothing when no activity is attached.
        layoutYouni.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let { fragmentActivity ->
                    try {
                        // Only a NullPointerException from the analytics call is caught here; the
                        // screen below is started either way.
                        mFirebaseAnalytics?.a(Bundle(), "Main_Vedic")
                    } catch (e: NullPointerException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    startActivity(Intent(fragmentActivity, VedicHomeActivity::class.java))
                }
            }
        }))

        // Default action of the first banner image; once the summary arrives with at least three
        // banners, observer replaces this listener with that banner's own action.
        relDailyHoroscope2023.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let { fragmentActivity ->
                    mFirebaseAnalytics?.let {
                        SharedHelpers.logEvent(it, "read_love_compatibility")
                    }
                    startActivity(Intent(fragmentActivity, LoveCompatibilityActivity::class.java))
                }
            }
        }))

        // Default action of the second banner image, replaced the same way by the summary's second
        // banner.
        reltarot2023.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let { fragmentActivity ->
                    try {
                        mFirebaseAnalytics?.a(Bundle(), "Main_Vedic")
                    } catch (e: NullPointerException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    startActivity(Intent(fragmentActivity, VedicHomeActivity::class.java))
                }
            }
        }))

        // Opens DailyHoroscopeActivity in yearly mode through the isFromYear extra; unlike the
        // other handlers, it starts the screen before logging. The summary's third banner replaces
        // this listener.
        layoutYouni.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let { fragmentActivity ->
                    startActivity(
                        Intent(fragmentActivity, DailyHoroscopeActivity::class.java)
                            .putExtra("isFromYear", true)
                    )
                    try {
                        mFirebaseAnalytics?.a(Bundle(), "Free_horoscope_yearly")
                    } catch (e: NullPointerException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
        }))

        // MainActivity hosts also get a ViewAll button event, then KundaliSectionMainActivity
        // opens with condition=tab2, the same target clickAction uses for its blog actions.
        txtViewAll.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let { fragmentActivity ->
                    if (fragmentActivity is MainActivity) {
                        fragmentActivity.buttonClickedEvent("ViewAll", SCREEN_NAME)
                    }
                    try {
                        mFirebaseAnalytics?.a(Bundle(), "New_ViewAll_Article_Click")
                    } catch (e: NullPointerException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                    // The extra is put through a Bundle here, while clickAction's blog branch puts
                    // the same key and value with putExtra; both give the same extra.
                    val intent = Intent(fragmentActivity, KundaliSectionMainActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("condition", "tab2")
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }))

        activity?.let { fragmentActivity ->
            val manager = LinearLayoutManager(fragmentActivity, LinearLayoutManager.VERTICAL, false)
            mBinding.recyclerBlogs.layoutManager = manager
            mBinding.recyclerBlogs.adapter = mBlogsAdapter
            // Set before the placeholders go in, so observer() below finds it true and requests
            // the real articles.
            isDefaultList = true
            // Seven placeholder rows (indices 0 to 6) keep the list filled until mArticleResponse
            // delivers a list.
            blogData.addAll(getDefaultBlogList())
            mBlogsAdapter.notifyDataSetChanged()

            val tilesRecycler = mBinding.topSection.recyclerTiles as RecyclerView
            // Three columns, so the six default tiles fill two rows.
            tilesRecycler.layoutManager = GridLayoutManager(fragmentActivity, 3)
            // Local defaults shown until the summary arrives; each clickAction is an entry of
            // ctClickList and a branch of clickAction.
            val tiles = arrayListOf(
                TileListDetailsItem(clickAction = "DailyHoroscope", tileText = getString(2132018170)),
                TileListDetailsItem(clickAction = "Calrolix", tileText = getString(2132018466)),
                TileListDetailsItem(clickAction = "Matchmaking", tileText = getString(2132018600)),
                TileListDetailsItem(clickAction = "TarotReading", tileText = getString(2132019417)),
                TileListDetailsItem(clickAction = "PanchangScreen", tileText = getString(2132019015)),
                TileListDetailsItem(clickAction = "Numerology", tileText = getString(2132019014))
            )
            // Tile taps whose clickAction is null are ignored.
            tilesRecycler.adapter = FreeTileAdapter(tiles) { tile ->
                tile.clickAction?.let { clickAction(it) }
            }

            // Registered after both adapters exist, because the observers write into them.
            observer()

            // Online there are three outcomes: stored latitude and longitude both present and
            // neither the text "null" in any case requests banners with the country code; either
            // one missing requests them with a null country; both present but one spelled "null"
            // sends no request. Offline shows a message instead.
            if (AdviceUtils.isNetworkConnected) {
                if (AppPreferences.getLatitude(fragmentActivity) != null &&
                    AppPreferences.getLongitude(fragmentActivity) != null
                ) {
                    if (!AppPreferences.getLatitude(fragmentActivity).equals("null", true) &&
                        !AppPreferences.getLongitude(fragmentActivity).equals("null", true)
                    ) {
                        getAdBannerImage(AppPreferences.getCountryCode(fragmentActivity))
                    }
                } else {
                    getAdBannerImage(null)
                }
            } else {
                AppUtils.showMessage(fragmentActivity, resources.getString(2132017676))
            }
        }

        // The same NestedScrollView that was inflated above and passed to PagerScrollBinding.
        return mBinding.root
    }

    /**
     * The freeSection event and the delayed in-app start happen only while
     * AdviceUtils.isInAppShown is false; every view creation still requests the free-section
     * summary.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { activityRequired ->
            cleverTapAPI = CleverTapApi.getDefaultInstance(activityRequired)

            if (!AdviceUtils.isInAppShown){
                cleverTapAPI?.pushEvent(
                    "freeSection",
                    hashMapOf<String, Any>(Pair("ScreenInApp", "Read"))
                )
                // Set before the delay, so a second view created within those two seconds does not
                // schedule a second start.
                AdviceUtils.isInAppShown = true
                // In-apps are resumed 2000 ms after the view is created; onPause suspends them
                // again, and onResume resumes them.
                isInAppStartPending = true
                Handler(Looper.getMainLooper()).postDelayed({
                    // Hands over the fragment and the activity captured when this view was
                    // created.
                    onActivityAvailable(this@FreeFragment, activityRequired)
                }, 2000)
            }
        }

        // Runs on every view creation; the answer arrives through the mFreeSectionResponse
        // observer.
        getFreeSectionBannerBriefSummary()
    }

    override fun onResume() {
        super.onResume()
        // On the first view the delayed callback of onViewCreated resumes them instead.
        if (!isInAppStartPending) cleverTapAPI?.resumeInApps()
    }

    override fun onPause() {
        super.onPause()
        // Counterpart of resumeInApps in onResume and in the delayed callback of onViewCreated.
        cleverTapAPI?.suspendInApps()
    }

    /**
     * Requests the numerology profile only when online; the answer goes to mNumerologyProfileget,
     * and only observerNumerology's observer acts on it. Without a connection nothing further
     * happens.
     */
    private fun apiCall() {
        activity?.let {
            if (AdviceUtils.isNetworkConnected) {
                mNumerologyViewModel.numerologyapiforGetUserprofile(
                    AdviceUtils.getAuthToken(
                        it
                    )
                )
            }
        }
    }

    /**
     * Routes the action strings of tiles and summary banners. Example: "TarotReading" logs
     * D_F_TarotReading through SharedHelpers, sends buttonClickedEvent("TarotReading", "Read")
     * when the host is MainActivity, and opens KundaliSectionMainActivity with conditionone=tab4.
     * A string with no branch is logged and opens nothing; with no attached activity the method
     * returns at once.
     */
    fun clickAction(clickAction: String) {
        val activity = activity ?: return

        mFirebaseAnalytics?.let {
            SharedHelpers.logEvent(it, "D_F_$clickAction")
        }

        // Of all the strings handled below, only the six in ctClickList reach buttonClickedEvent.
        if (activity is MainActivity) {
            if (clickAction in ctClickList) {
                activity.buttonClickedEvent(clickAction, SCREEN_NAME)
            }
        }
        // Matching is exact and case-sensitive. The KundaliSectionMainActivity branches use
        // different extra keys, condition for tab0 and tab2 and conditionone for tab1, tab3, tab4
        // and tab5, so each key must be kept together with its value.
        when (clickAction) {

            "Video" ->
                startActivity(
                    Intent(
                        activity,
                        VideoList::class.java
                    )
                )

            "astrologerLive" ->
                startActivity(
                    Intent(
                        activity,
                        LiveStreamAstrologerListActivity::class.java
                    )
                )


            // Read section
            "Calrolix" -> {
                val intent = Intent(activity, KundaliSectionMainActivity::class.java)
                intent.putExtra("condition", "tab0")
                startActivity(intent)
            }

            "Matchmaking" -> {
                val intent = Intent(activity, KundaliSectionMainActivity::class.java)
                intent.putExtra("conditionone", "tab1")
                startActivity(intent)
            }

            "Numerology" -> {
                // Offline opens NumerologySplash without a profile, and online but signed out
                // opens EnterDetailScreen. Online and signed in registers the profile observer (once)
                // and then requests the profile, whose answer decides the screen.
                if (AdviceUtils.isNetworkConnected) {
                    // Signed in means getLoginUser returned a non-null value.
                    if (AppPreferences.getLoginUser(activity)!=null) {
                        observerNumerology()
                        apiCall()
                    } else {
                        startActivity(Intent(activity, EnterDetailScreen::class.java))
                    }
                } else {
                    startActivity(Intent(activity, NumerologySplash::class.java))
                }
            }

            "PanchangScreen" -> {
                val intent = Intent(activity, KundaliSectionMainActivity::class.java)
                intent.putExtra("conditionone", "tab5")
                startActivity(intent)
            }

            "TarotReading" -> {
                val intent = Intent(activity, KundaliSectionMainActivity::class.java)
                // Putting conditionone through a Bundle gives the same extra as the putExtra calls
                // in the other branches.
                val bundle = Bundle()
                bundle.putString("conditionone", "tab4")
                intent.putExtras(bundle)
                startActivity(intent)
            }

            "LoveTarotReading" ->
                startActivity(
                    Intent(activity, ThreeCardReadingActivity::class.java).putExtra(
                        "title",
                        getString(R.string.love)
                    )
                )

            "WellnessTarotReading" ->
                startActivity(
                    Intent(activity, ThreeCardReadingActivity::class.java).putExtra(
                        "title",
                        getString(R.string.wellness)
                    )
                )

            "StateOfMindReading" ->
                startActivity(
                    Intent(activity, ThreeCardReadingActivity::class.java).putExtra(
                        "title",
                        getString(R.string.state_of_mind)
                    )
                )

            "ThreeCardReading" ->
                startActivity(
                    Intent(activity, ThreeCardReadingActivity::class.java).putExtra(
                        "title",
                        getString(2132019419)
                    )
                )

            // Tarot cards
            "OneCardReading" ->
                startActivity(
                    Intent(activity, SingleCardReadingActivity::class.java).putExtra(
                        "title",
                        getString(R.string.one_card_reading)
                    )
                )


            // Daily Horoscope
            "UserDailyHoroscope" -> {
                // Each of these four passes its period as a boolean extra named daily, weekly,
                // monthly or yearly, through startDailyHoroscopeActivity.
                startDailyHoroscopeActivity("daily", resources.getString(R.string.weekly_reading))
            }

            "DailyHoroscopeWeekly" -> {
                startDailyHoroscopeActivity("weekly", resources.getString(R.string.weekly_reading))
            }

            "DailyHoroscopeMonthly" -> {
                startDailyHoroscopeActivity("monthly", resources.getString(R.string.weekly_reading))
            }

            "DailyHoroscopeYearly" -> {
                startDailyHoroscopeActivity("yearly", resources.getString(R.string.weekly_reading))
            }

            "TarotMonthly" -> {
                // Tarot periods give PickSignActivity only a title, with no period flag.
                val string = resources.getString(R.string.monthly_reading)
                startTarotHoroscopeActivity(string)
            }

            "TarotYearly" -> {
                startTarotHoroscopeActivity(resources.getString(R.string.yearly_reading))
            }

            "DailyHoroscope" -> {
                val intent = Intent(activity, KundaliSectionMainActivity::class.java)
                val bundle = Bundle()
                bundle.putString("conditionone", "tab3")
                intent.putExtras(bundle)
                startActivity(intent)
            }

            "ZodiacSign" ->
                startActivity(
                    Intent(activity, ZodiacSignActivity::class.java)
                )

            "ChineseHoroscope" ->
                startActivity(
                    Intent(activity, ChineseHoroscopeActivity::class.java)
                )

            "LoveCompatibilty" ->
                startActivity(
                    Intent(activity, LoveCompatibilityActivity::class.java)
                )




            // Blog
            "blog",
            "Article",
            "BlogArticle" -> {
                // The three blog spellings share this one target.
                val intent = Intent(activity, KundaliSectionMainActivity::class.java)
                intent.putExtra("condition", "tab2")
                startActivity(intent)
            }

            // Vedic
            "Youniverse" ->
                startActivity(
                    Intent(
                        activity,
                        VedicHomeActivity::class.java
                    )
                )
        }
    }

    /**
     * Glide loads url resized to 720 by 480 pixels with the CacheStrategy.PRESET disk cache
     * strategy, and shows drawable if loading fails; each banner slot passes its own placeholder.
     */
    private fun loadImage(imageView: ImageView, url: String, drawable: Int) {
        val width = 720
        val height = 480
        Glide
            .with(imageView.context)
            .load(url)
            .diskCacheStrategy(CacheStrategy.PRESET)
            .override(width, height)
            .error(drawable)
            .into(imageView)
    }

    /**
     * Observes with the activity as owner, so the observer lasts as long as the host activity
     * rather than this view. Success with hasAlreadyDetails true copies the profile into
     * Commonutilnumerology and opens NumerologySplash; Success with no data, or with any other
     * hasAlreadyDetails, opens EnterDetailScreen. Loading and Error open nothing.
     */
    private fun observerNumerology() {
        val activity = activity ?: return
        // Registered on the first tap only: a later registration would take the last answer at once and
        // each registered observer the new one, so a later tap opened three screens.
        if (mNumerologyViewModel.mNumerologyProfileget.hasObservers()) return
        mNumerologyViewModel.mNumerologyProfileget.observe(activity) {
            when (it) {
                is ApiState.Success -> {
                    // Reads the activity again at delivery time; an answer that arrives while none
                    // is attached is dropped.
                    getActivity()?.let { context ->
                        val data = it.data?.data
                        // The let block ends in startActivity and so yields Unit, which is never
                        // null: the elvis below fires only when data itself is null.
                        data?.let { statusData ->

                            if (statusData.hasAlreadyDetails == true) {
                                // These shared fields are written before NumerologySplash is
                                // started; a null name is stored as an empty string, and the id
                                // fields are copied as they come.
                                Commonutilnumerology.dateOfBirth = statusData.dateOfBirth
                                Commonutilnumerology.name = statusData.name ?: ""
                                Commonutilnumerology.rulingNumberId =
                                    statusData.rulingNumberId
                                Commonutilnumerology.psychicNumberId =
                                    statusData.psychicNumberId
                                Commonutilnumerology.yearNumberId = statusData.yearNumberId
                                Commonutilnumerology.birthPathNumberId =
                                    statusData.birthPathNumberId
                                Commonutilnumerology.lifePathNumberId = statusData.lifePathNumberId
                                Commonutilnumerology.numerologyNumberId =
                                    statusData.numerologyNumberId

                                startActivity(Intent(context, NumerologySplash::class.java))
                            } else {
                                startActivity(
                                    Intent(
                                        context,
                                        EnterDetailScreen::class.java
                                    )
                                )
                            }

                        } ?: startActivity(Intent(context, EnterDetailScreen::class.java))
                    }
                }

                is ApiState.Loading -> {
                }

                is ApiState.Error -> {
                }
            }
        }
    }

    /**
     * Open LoginScreen
     */
    private fun openLoginScreen() {
        // Used by the in-app dispatcher for actions that need a signed-in user; does nothing
        // without an attached activity.
        getActivity()?.let {
            val intent = Intent(it, LoginSignUpActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Registers three observers, for articles, ad banners and the free-section summary, then may
     * request the articles.
     */
    private fun observer() {
        // Observers use the view lifecycle as owner, and mFreeViewModel is activity-scoped.
        // LiveData therefore hands each new registration the latest value it holds, and
        // registrations last until the fragment view is destroyed.
        if (activity != null) {

            // A Success with a non-null list replaces the placeholders entirely and clears
            // isDefaultList, and an empty list leaves the blog list empty; Loading and Error keep
            // whatever is shown.
            mFreeViewModel.mArticleResponse.observe(viewLifecycleOwner) { it1 ->
                when (it1) {
                    is ApiState.Success -> {
                        val data = it1.data?.data?.list
                        if (data != null) {
                            isDefaultList = false
                            blogData.clear()
                            mBlogsAdapter.notifyDataSetChanged()
                            blogData.addAll(data)
                            mBlogsAdapter.notifyDataSetChanged()
                        }
                    }

                    is ApiState.Loading -> {
                    }

                    is ApiState.Error -> {
                    }
                }
            }

           // Every banner state, Loading and Error included, goes to onBannersState.
           mFreeViewModel.mBannersResponse.observe(viewLifecycleOwner) { onBannersState(it) }

           // On Success with data, non-empty server tiles go to the FreeTileAdapter, and banners
           // are applied only when there are at least three; on Error a non-null message is shown
           // to the user.
           mFreeViewModel.mFreeSectionResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiState.Success -> {
                        // A state delivered while no activity is attached is ignored.
                        if (getActivity() != null) {

                            val dataResponse= it.data
                            val data = dataResponse?.data
                            if(data!=null) {

                                // Tiles
                                val tiles = data.tileListDetails
                                if(tiles!=null && tiles.isNotEmpty()){
                                        mBinding.topSection.recyclerTiles.isVisible = true
                                    // The cast relies on the adapter set in onCreateView still
                                    // being a FreeTileAdapter; null entries are removed before
                                    // addAll.
                                    val adapter = (mBinding.topSection.recyclerTiles as RecyclerView).adapter as FreeTileAdapter
                                    adapter.addAll(data.tileListDetails.filterNotNull())
                                }

                                // Banner
                                val bannerList = data.bannerListDetails
                                // With two banners none is applied and the defaults from
                                // onCreateView stay; with four or more only the first three are
                                // used. Index 0 goes to relDailyHoroscope2023, 1 to reltarot2023,
                                // and 2 to imgYouni with its taps on layoutYouni.
                                if(bannerList!=null && bannerList.isNotEmpty() && bannerList.size>=3) {
                                    // Banner1

                                    bannerList[0]?.let {item->
                                        item.bannerImage?.let {itItem->
                                            loadImage(
                                                mBinding.topSection.relDailyHoroscope2023 as ImageView,
                                                itItem,
                                                R.drawable.slider_placeholder
                                            )
                                        }

                                        // Replaces the default listener from onCreateView, so a
                                        // banner without clickAction does nothing on tap; a null
                                        // banner entry keeps the default image and listener.
                                        mBinding.topSection.relDailyHoroscope2023.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                                            override fun onSingleClick(v: View) {
                                                item.clickAction?.let { action -> clickAction(action) }
                                            }
                                        }))
                                    }

                                    // Banner2
                                    bannerList[1]?.let {item->
                                        item.bannerImage?.let {itItem->
                                            loadImage(
                                                mBinding.topSection.reltarot2023 as ImageView,
                                                itItem,
                                                R.drawable.vedic_placeholder
                                            )
                                        }

                                        mBinding.topSection.reltarot2023.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                                            override fun onSingleClick(v: View) {
                                                item.clickAction?.let { action -> clickAction(action) }
                                            }
                                        }))
                                    }


                                    // Banner3
                                    bannerList[2]?.let {item->
                                        item.bannerImage?.let {itItem->
                                            loadImage(
                                                mBinding.topSection.imgYouni as ImageView,
                                                itItem,
                                                R.drawable.tarot_place_holder
                                            )
                                        }

                                        // The image goes on imgYouni, but layoutYouni takes the
                                        // tap.
                                        mBinding.topSection.layoutYouni.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                                            override fun onSingleClick(v: View) {
                                                item.clickAction?.let { action -> clickAction(action) }
                                            }
                                        }))
                                    }

                                }

                            }

                        }

                    }

                    is ApiState.Loading -> {
                    }

                    is ApiState.Error -> {
                        getActivity()?.let { activity ->
                            it.message?.let { msg ->
                                AppUtils.showMessage(
                                    activity,
                                    msg
                                )
                            }
                        }
                    }
                }
            }

             // Called only from onCreateView after isDefaultList was set to true, so on that path
             // this holds and loadDataForFirstTime is always reached.
             if (blogData.isEmpty() || isDefaultList) loadDataForFirstTime()

        }
    }

    /**
     * Each state builds a new FreeBannersObserver bound to this fragment; the cast only fixes the
     * type argument and is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    private fun onBannersState(apiState: ApiState<*>) {
        FreeBannersObserver(this).invoke(apiState as ApiState<BaseAdBannerModel>?)
    }


    /**
     * True while blogData holds placeholders; set in onCreateView and cleared by the article
     * observer once a real list arrives.
     */
    private var isDefaultList = false

    /**
     * Get blogsNew API call
     */
    private fun loadDataForFirstTime() {
        // Online only; the answer comes through mArticleResponse, and offline the placeholders
        // stay in place.
        activity?.let {
            if (AdviceUtils.isNetworkConnected) {
                mFreeViewModel.getBlogsNew(
                    AdviceUtils.getAuthToken(
                        it
                    )
                )
            }
        }
    }

    /**
     * Sends the request only when online and topBannerData is empty; countryID may be null, and
     * the last argument is passed as written.
     */
    private fun getAdBannerImage(countryID: String?) {
        activity?.let {
            if (AdviceUtils.isNetworkConnected) {
                if (topBannerData.isEmpty()) {
                    mFreeViewModel.getAdBannerImageNew(countryID, AdviceUtils.getAuthToken(it), "545")
                }
            }
        }
    }

    /**
     * Seven entries (0 to 6 inclusive), each marked with setDefault(true) and otherwise left at
     * its constructor values.
     */
    private fun getDefaultBlogList(): ArrayList<NewBlogData> {
        val newBlogListData = ArrayList<NewBlogData>()
        for (i in 0..6) {
            val newBlogData = NewBlogData()
            newBlogData.setDefault(true)
            newBlogListData.add(newBlogData)
        }
        return newBlogListData
    }

    /**
     * Get getFreeSectionBriefSummary API call
     */
    private fun getFreeSectionBannerBriefSummary() {
        // A missing auth token sends no request, and a NullPointerException here is swallowed; the
        // network state is passed on to the view model rather than checked here.
        try {
            activity?.let {
                AdviceUtils.getAuthToken(it)?.let { token ->
                    mFreeViewModel.getFreeSectionBannerBriefSummary(
                        token,
                        AppPreferences.getSelectedLanguageId(it),
                        AdviceUtils.isNetworkConnected
                    )
                }
            }
        } catch (nullPointerException: NullPointerException) {
        }
    }


    /**
     * Example: ("weekly", title) gives PickSignActivity the extras weekly=true and title=title;
     * with no attached activity nothing starts.
     */
    private fun startDailyHoroscopeActivity(
        keyoftype: String,
        title: String
    ) {
        getActivity()?.let {
            val intent = Intent(it, PickSignActivity::class.java)
            intent.putExtra(keyoftype, true)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    /**
     * Same target as startDailyHoroscopeActivity, but only the title is passed, with no period
     * flag.
     */
    private fun startTarotHoroscopeActivity(
        title: String
    ) {
        getActivity()?.let {
            val intent = Intent(it, PickSignActivity::class.java)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    /**
     * Ignores a null item. Logs a viewed-content event through FacebookEventLogger unless
     * IgnoredCrashSources.isCrashing reports it, handing any throwable to handleThrowable, then
     * logs Blog_Discription; failures there are recorded with SharedHelpers and do not stop
     * navigation. Then records a view action and opens BlogDescription with the ArticleId as an
     * Int, the slug and Notification=false.
     */
    override fun clickedBlogData(posetion: Int, blogListData: NewBlogData?) {
        activity?.let {
            if (blogListData != null) {
                try {
                    val fbLogger = FacebookEventLogger(it, null)
                    if (!IgnoredCrashSources.isCrashing(fbLogger)) {
                        try {
                            fbLogger.logEvent(null, AppEventsConstants.EVENT_NAME_VIEWED_CONTENT)
                        } catch (t: Throwable) {
                            IgnoredCrashSources.handleThrowable(fbLogger, t)
                        }
                    }
                    mFirebaseAnalytics?.a(
                        Bundle(),
                        "Blog_Discription"
                    )
                } catch (e: Exception) {
                    SharedHelpers.recordException(e)
                }
                // ImageRequestManager is the alias under which FirebaseUserActions is imported;
                // start records a view action named by the slug, with an article address built
                // from that slug.
                ImageRequestManager.getInstance(it).start(
                    ErrorLogger.newViewAction(
                        blogListData.slug,
                        "https://www.stars.example/articles/" + blogListData.slug
                    )
                )
                val intent = Intent(it, BlogDescription::class.java)
                intent.putExtra("ArticleId", blogListData.articleId.toInt())
                intent.putExtra("slug", blogListData.slug)
                intent.putExtra("Notification", false)
                startActivity(intent)
            }
        }
    }

    companion object {
        // The delayed in-app step once the host activity is known (also the runnable dispatcher's entry point)
        @JvmStatic
        fun onActivityAvailable(owner: FreeFragment, activityRequired: FragmentActivity): Unit = with(owner) {
            // Cleared first, so later onResume calls resume in-apps themselves.
            isInAppStartPending = false
            cleverTapAPI?.resumeInApps()
            // The listener gets the tapped button's key-value map. Keys are matched
            // case-insensitively, a later duplicate key overwrites an earlier one, and unknown
            // keys are ignored.
            cleverTapAPI?.setInAppButtonListener { map ->
                try {
                    var clickAction: String? = null
                    var isSignUp: String? = null
                    var astroCategoryId: String? = null
                    var astroTopicId: String? = null
                    var astroCampaignId: String? = null
                    var astrologerLoginId: String? = null
                    var articleId: String? = null
                    var name: String? = null
                    var heading: String? = null
                    var clickUrl: String? = null
                    var groupName: String? = null
                    // A null map throws here, and the catch at the end records it.
                    for ((key, value) in map!!) {
                        if (key.equals("ClickAction", true)) clickAction = value
                        if (key.equals("Heading", true)) heading = value
                        if (key.equals("ClickUrl", true)) clickUrl = value
                        if (key.equals("IsSignUp", true)) isSignUp = value
                        if (key.equals("AstroCategoryId", true)) astroCategoryId = value
                        if (key.equals("GroupName", true)) groupName = value
                        if (key.equals("AstroTopicId", true)) astroTopicId = value
                        if (key.equals("Name", true)) name = value
                        if (key.equals("AstrologerLoginId", true)) astrologerLoginId = value
                        if (key.equals("ArticleId", true)) articleId = value
                        if (key.equals("AstroCampaignId", true)) astroCampaignId = value
                    }
                    // Needs the key spelled exactly ClickAction: a key cased differently fills
                    // clickAction in the loop but dispatches nothing. Each dispatched action is
                    // first logged as InApp_ followed by the action.
                    if (map.containsKey("ClickAction") && clickAction != null) {
                        mFirebaseAnalytics?.a(Bundle(), "InApp_$clickAction")
                        // Seven actions open the login screen when signed out: GiftExpressPass,
                        // Wallet, Recommended, OneRupeeNoConsultation, EPassPurchase,
                        // FreeAstrologyConsultation and NewWallet. Webview does the same only when
                        // IsSignUp is true, and unmatched actions do nothing.
                        when (clickAction) {
                            "GiftExpressPass" -> {
                                if (AppPreferences.getLoginUser(activityRequired) != null) {
                                    startActivity(Intent(activityRequired, EPassListActivity::class.java))
                                } else {
                                    openLoginScreen()
                                }
                            }

                            "Calrolix" -> {
                                val intent = Intent(activityRequired, KundaliSectionMainActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("conditionzero", "tab0")
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }

                            "AstrologerCampaign" -> {
                                val intent = Intent(activityRequired, AstroListMainViewAll::class.java)
                                // Writes the campaign id into the shared
                                // AdviceUtils.astroCampaignId, or null when it is missing; a
                                // non-numeric id throws NumberFormatException, the outer catch
                                // records it, and nothing opens.
                                AdviceUtils.astroCampaignId = astroCampaignId?.toInt()
                                // An empty or missing Name falls back to a string resource, which
                                // is then used as both CategoryName and screenTagCameFrom.
                                if (name.isNullOrEmpty()) {
                                    name = resources.getString(2132017168)
                                }
                                intent.putExtra("CategoryName", name)
                                intent.putExtra("Notification", false)
                                intent.putExtra("UseAPI", "OneRupeeConsult")
                                intent.putExtra("screenTagCameFrom", name)
                                startActivity(intent)
                            }

                            "AstrologerAstroCategory" -> {
                                try {
                                    val filterFields = FilterFieldsForAstroList()
                                    // A missing AstroCategoryId becomes the text "null", because
                                    // toString on a null String? returns "null".
                                    filterFields.setAstroCategoryId(astroCategoryId.toString())
                                    val categoryIds = HashSet<String>()
                                    categoryIds.add(astroCategoryId.toString())
                                    filterFields.setAstroCategoryIds(categoryIds)
                                    startActivity(
                                        Intent(activityRequired, AstroListMainViewAll::class.java)
                                            .putExtra("filterFields", filterFields)
                                            .putExtra("CategoryName", groupName)
                                    )
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                            }

                            "Wallet" -> {
                                if (AppPreferences.getLoginUser(activityRequired) != null) {
                                    // Checked in this order: AdviceUtils.useOldWallet opens
                                    // MyWallet; otherwise the country code IN, in any case, opens
                                    // NewWalletActivity; any other or missing code opens MyWallet.
                                    if (AdviceUtils.useOldWallet) {
                                        startActivity(Intent(activityRequired, MyWallet::class.java))
                                    } else if (AppPreferences.getCountryCode(activityRequired) != null &&
                                        AppPreferences.getCountryCode(activityRequired).equals("IN", true)
                                    ) {
                                        startActivity(Intent(activityRequired, NewWalletActivity::class.java))
                                    } else {
                                        startActivity(Intent(activityRequired, MyWallet::class.java))
                                    }
                                } else {
                                    openLoginScreen()
                                }
                            }

                            "Webview" -> {
                                // IsSignUp true in any case needs a signed-in user and builds the
                                // URL with AppUtils.buildUrlWithUser; any other value opens
                                // clickUrl as given, without a login check.
                                if (isSignUp != null && isSignUp.equals("true", true)) {
                                    if (AppPreferences.getLoginUser(activityRequired) == null) {
                                        openLoginScreen()
                                    } else {
                                        val intent = Intent(activityRequired, IPLWebViewActivity::class.java)
                                        intent.putExtra("Heading", heading)
                                        intent.putExtra(
                                            "Url",
                                            AppUtils.buildUrlWithUser(
                                                clickUrl,
                                                AppPreferences.getLoginUser(activityRequired)
                                            )
                                        )
                                        startActivity(intent)
                                    }
                                } else {
                                    val intent = Intent(activityRequired, IPLWebViewActivity::class.java)
                                    intent.putExtra("Heading", heading)
                                    intent.putExtra("Url", clickUrl)
                                    startActivity(intent)
                                }
                            }

                            "AstrologerProfile" -> {
                                try {
                                    startActivity(
                                        Intent(activityRequired, AstroProfile::class.java)
                                            .putExtra("AstrologerLoginId", astrologerLoginId?.toInt())
                                            .putExtra("Notification", false)
                                            .putExtra("screenTagCameFrom", clickAction)
                                    )
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                            }

                            "articles" -> {
                                val intent = Intent(activityRequired, KundaliSectionMainActivity::class.java)
                                intent.putExtra("condition", "tab2")
                                // Started through the activity itself rather than through the
                                // fragment.
                                activityRequired.startActivity(intent)
                            }

                            "TarotReading",
                            "Tarot" -> startActivity(
                                Intent(activityRequired, KundaliSectionMainActivity::class.java)
                                    .putExtra("conditionone", "tab4")
                            )

                            "Recommended" -> {
                                if (AppPreferences.getLoginUser(activityRequired) != null) {
                                    startActivity(
                                        Intent(activityRequired, RecommendAstroListMainViewAll::class.java)
                                            .putExtra("CategoryName", name)
                                            .putExtra("screenTagCameFrom", clickAction)
                                    )
                                } else {
                                    openLoginScreen()
                                }
                            }

                            "OneRupeeNoConsultation" -> {
                                if (AppPreferences.getLoginUser(activityRequired) != null) {
                                    startActivity(
                                        Intent(activityRequired, FreeConsultationActivity::class.java)
                                            .putExtra("screenTagCameFrom", clickAction)
                                    )
                                } else {
                                    openLoginScreen()
                                }
                            }

                            "BlogArticle" -> startActivity(
                                Intent(activityRequired, BlogDescription::class.java)
                                    .putExtra("ArticleId", articleId?.toInt())
                                    .putExtra("Notification", false)
                            )

                            "PanchangScreen" -> startActivity(
                                Intent(activityRequired, KundaliSectionMainActivity::class.java)
                                    .putExtra("conditionone", "tab5")
                            )

                            "TarotMonthly" -> startTarotHoroscopeActivity(
                                resources.getString(R.string.monthly_reading)
                            )

                            "DailyHoroscope" -> startActivity(
                                Intent(activityRequired, KundaliSectionMainActivity::class.java)
                                    .putExtra("conditionone", "tab3")
                            )

                            "EPassPurchase" -> {
                                if (AppPreferences.getLoginUser(activityRequired) != null) {
                                    // IN opens MyWalletRechargeDeals and any other or missing code
                                    // opens NewWalletNriActivity, both with from=FreeBanner and
                                    // callClass=ExPressPay.
                                    val intent = if (AppPreferences.getCountryCode(activityRequired) != null &&
                                        AppPreferences.getCountryCode(activityRequired).equals("IN", true)
                                    ) {
                                        Intent(activityRequired, MyWalletRechargeDeals::class.java)
                                    } else {
                                        Intent(activityRequired, NewWalletNriActivity::class.java)
                                    }
                                    intent.putExtra("from", "FreeBanner")
                                    intent.putExtra("callClass", "ExPressPay")
                                    startActivity(intent)
                                } else {
                                    openLoginScreen()
                                }
                            }

                            "Matchmaking" -> {
                                val intent = Intent(activityRequired, KundaliSectionMainActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("conditionone", "tab1")
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }

                            "astrologerLive" -> startActivity(
                                Intent(activityRequired, LiveStreamAstrologerListActivity::class.java)
                            )

                            "Video" -> startActivity(Intent(activityRequired, VideoList::class.java))

                            "DailyHoroscopeWeekly" -> startDailyHoroscopeActivity(
                                "weekly",
                                resources.getString(R.string.weekly_reading)
                            )

                            "DailyHoroscopeYearly" -> startDailyHoroscopeActivity(
                                "yearly",
                                resources.getString(R.string.weekly_reading)
                            )

                            "TarotYearly" -> startTarotHoroscopeActivity(
                                resources.getString(R.string.yearly_reading)
                            )

                            "FreeAstrologyConsultation" -> {
                                if (AppPreferences.getLoginUser(activityRequired) == null) {
                                    openLoginScreen()
                                } else {
                                    val intent =
                                        Intent(activityRequired, FreeAstroListMainViewAllActivity::class.java)
                                    intent.putExtra("screenTagCameFrom", clickAction)
                                    intent.putExtra("tryAndBuy", false)
                                    startActivity(intent)
                                }
                            }

                            "Youniverse" -> startActivity(
                                Intent(activityRequired, VedicHomeActivity::class.java)
                            )

                            "AstrologerAstroTopic" -> {
                                try {
                                    val filterFields = FilterFieldsForAstroList()
                                    // A missing AstroTopicId becomes the text "null" in the same
                                    // way as the category id above.
                                    filterFields.setAstroTopicId(astroTopicId.toString())
                                    val topicIds = HashSet<String>()
                                    topicIds.add(astroTopicId.toString())
                                    filterFields.setAstroTopicIds(topicIds)
                                    startActivity(
                                        Intent(activityRequired, AstroListMainViewAll::class.java)
                                            .putExtra("filterFields", filterFields)
                                            .putExtra("CategoryName", name)
                                    )
                                } catch (e: NullPointerException) {
                                    e.printStackTrace()
                                }
                            }

                            "LoyaltyWallet",
                            "UserLoyality" -> {
                                // Signed-out users see LoyaltyScreenActivity and signed-in users
                                // UserLoyaltyStatusActivity; neither case opens the login screen.
                                if (AppPreferences.getLoginUser(activityRequired) == null) {
                                    startActivity(Intent(activityRequired, LoyaltyScreenActivity::class.java))
                                } else {
                                    startActivity(
                                        Intent(activityRequired, UserLoyaltyStatusActivity::class.java)
                                    )
                                }
                            }

                            "NewWallet" -> {
                                if (AppPreferences.getLoginUser(activityRequired) != null) {
                                    // Same country split as EPassPurchase, but with
                                    // from=FreeBannerWallet and no callClass.
                                    val intent = if (AppPreferences.getCountryCode(activityRequired) != null &&
                                        AppPreferences.getCountryCode(activityRequired).equals("IN", true)
                                    ) {
                                        Intent(activityRequired, MyWalletRechargeDeals::class.java)
                                            .putExtra("from", "FreeBannerWallet")
                                    } else {
                                        Intent(activityRequired, NewWalletNriActivity::class.java)
                                            .putExtra("from", "FreeBannerWallet")
                                    }
                                    startActivity(intent)
                                } else {
                                    openLoginScreen()
                                }
                            }

                            "UserDailyHoroscope" -> startDailyHoroscopeActivity(
                                "daily",
                                resources.getString(R.string.weekly_reading)
                            )

                            "DailyHoroscopeMonthly" -> startDailyHoroscopeActivity(
                                "monthly",
                                resources.getString(R.string.weekly_reading)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in parsing, number conversion or starting a screen ends up
                    // here, and the tap does nothing further.
                    CrashReporter.getInstance().recordException(e)
                }
            }
        }
    }
}
