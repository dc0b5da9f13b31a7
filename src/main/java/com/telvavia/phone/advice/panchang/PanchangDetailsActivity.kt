/*
 * Shows a daily panchang for one place and date as eight tabbed fragments, reached through a chain
 * of three requests. onCreate reads the place, date and starting tab from the intent and calls
 * callApi, which registers the LiveData observers once and asks TimeZoneViewModel for the offset.
 * That response feeds callPanchangApi, and the panchang response lands in onSuccess. Until the
 * astrologer list has arrived once, onSuccess requests it and getRecommendSuccess builds the
 * pager; later panchang responses go straight to setViewPagerElements. Fields such as latitude,
 * todayDate, day, month, year, timeZoneFlot, refreshAdapter and updateType carry state between
 * these steps, so callTimeZoneApi sets them before the panchang request reads them.
 */
package com.telvavia.phone.advice.panchang

import app.instance.NotificationActionHandler
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.panchang.adapter.PanchangAdapter
import com.telvavia.phone.advice.panchang.beans.PanchangBaseResponse
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.fragments.ChoghadiyaFragment
import com.telvavia.phone.advice.panchang.fragments.KaranaFragment
import com.telvavia.phone.advice.panchang.fragments.NakshatraFragment
import com.telvavia.phone.advice.panchang.fragments.RahuKaalFragment
import com.telvavia.phone.advice.panchang.fragments.SubhHoraFragment
import com.telvavia.phone.advice.panchang.fragments.SubhMuhuratFragment
import com.telvavia.phone.advice.panchang.fragments.TithiFragment
import com.telvavia.phone.advice.panchang.fragments.YogaFragment
import com.telvavia.phone.advice.panchang.handlers.KaranRefreshListener
import com.telvavia.phone.advice.panchang.handlers.NakshtraRefreshListener
import com.telvavia.phone.advice.panchang.handlers.RahuKaalRefreshListener
import com.telvavia.phone.advice.panchang.handlers.SubhMuhuratRefreshListener
import com.telvavia.phone.advice.panchang.handlers.TithiRefreshListener
import com.telvavia.phone.advice.panchang.handlers.YogRefreshListener
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.panchang.viewmodel.PanchangViewModel
import com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotCommonUtils
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PanchangDetailBinding
import layouts.HeaderBinding
import app.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashSet

/**
 * Hilt generates the Hilt_PanchangDetailsActivity base for this entry point; the activity also
 * serves as its own RecommendInterface and tab-selection listener.
 */
@AndroidEntryPoint
class PanchangDetailsActivity : Hilt_PanchangDetailsActivity(), RecommendInterface,
    TabLayout.OnTabSelectedListener {

    private lateinit var binding: PanchangDetailBinding
    /**
     * PanchangViewModel serves the panchang request and viewModel1 serves the time zone request;
     * viewModels() scopes both to this activity.
     */
    private val viewModel: PanchangViewModel by viewModels()
    private val viewModel1: TimeZoneViewModel by viewModels()
    /**
     * Expected as three numeric parts joined by "-", read in the order month, day, year. Fewer
     * parts, or parts that are not numbers, make callApi throw while indexing or calling toInt.
     */
    private lateinit var todayDate: String
    /**
     * Assigned only in onSuccess. Every path into setViewPagerElements or setupViewPager passes
     * through onSuccess first, so this lateinit is already set when they read it.
     */
    private lateinit var detailResponse: PanchangDetailResponse
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var cd: NetworkChecker
    /**
     * Start at zero, are replaced in onCreate, and are replaced again by every callTimeZoneApi;
     * fragments are built from whatever values they hold at that moment.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * -1 means no starting tab was requested; any other value indexes the eight pages in the order
     * setupViewPager adds them.
     */
    private var position = -1
    /**
     * Stays true until getRecommendSuccess runs, so every panchang success before then requests
     * the astrologer list again.
     */
    private var first = true
    /**
     * Guards against registering observers twice; a second observe call with a new lambda would
     * add a second observer and run onSuccess twice for each response.
     */
    private var observersSet = false
    /**
     * Time zone offset from the last time zone response, sent as the final argument of the
     * panchang request.
     */
    private var timeZoneFlot = 0f
    /**
     * Written by callApi and by callTimeZoneApi from todayDate, and read by callPanchangApi.
     */
    private var day = 0
    private var month = 0
    private var year = 0

    /**
     * Returns a fresh listener on each call; onCreate attaches one to the refresh button.
     */
    fun onRefreshImageClick(): View.OnClickListener {
        return View.OnClickListener {
            // A refresh repeats the time zone and panchang chain (the astrologer list only until
            // it has once arrived), and only when a connection is present.
            if (cd.isConnected) {
                callApi()
            } else {
                Toast.makeText(this, this.resources.getString(R.string.failedtoconnect), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Routes each panchang response. The first responses go to the astrologer request, whose
     * success builds the pager. After that, a response either refreshes one fragment or rebuilds
     * the pager, depending on updateType and refreshAdapter.
     */
    fun onSuccess(detailResponse: PanchangBaseResponse<PanchangDetailResponse>) {
        this.detailResponse = detailResponse.data
        if (!first) {
            setViewPagerElements()
        } else {
           callAstrologersListApi()

        }
    }

    /**
     * Shared by the error LiveData of both view models. The error text is shown only when the
     * message equals the no-internet string, ignoring case; any other error just hides the
     * progress bar.
     */
    fun onError(error: String) {
        binding.progressBar.visibility = View.GONE
        if (error.equals(resources.getString(R.string.nointerneterror), ignoreCase = true)) {
            binding.errorText.visibility = View.VISIBLE
        } else {
            binding.errorText.visibility = View.GONE
        }
    }

    /**
     * Parses todayDate into day, month and year, then starts the time zone request. Both branches
     * send exactly one request, because setTimeZoneObserver ends by calling callTimeZoneApi.
     * refreshAdapter is always true and the type is "main", so a refresh rebuilds the pager.
     */
    @SuppressLint("SimpleDateFormat")
    private fun callApi() {
        val adapter = todayDate.split("-").toTypedArray()
        month = adapter[0].toInt()
        day = adapter[1].toInt()
        year = adapter[2].toInt()
        binding.progressBar.visibility = View.VISIBLE
        if (observersSet) {
            callTimeZoneApi(latitude, longitude, todayDate, true, "main")
        } else {
            observersSet = true
            // The time zone observer is registered first because setTimeZoneObserver also fires
            // the request; the panchang observer is added in the same call.
            setTimeZoneObserver()
            setPanchangDetailObserver()
        }
    }

    /**
     * Converts the offset to Float and only then asks for the panchang, so the panchang request
     * always uses the offset from this response.
     */
    private fun onTimeZoneSuccess(timeZoneAstrologyData: TimeZoneAstrolgyData) {
        val timeZoneData = timeZoneAstrologyData.data
        timeZoneFlot = timeZoneData.timezone.toFloat()
        callPanchangApi()
    }

    private fun setPanchangDetailObserver() {
        // Exceptions thrown from onSuccess are printed and swallowed, so one bad response leaves
        // the observer in place for the next one.
        viewModel.panchangResponse.observe(this) { response ->
            binding.progressBar.visibility = View.GONE
            binding.errorText.visibility = View.GONE
            try {
                onSuccess(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.errorMessage.observe(this){error->
            onError(error)
        }
    }

    private fun setTimeZoneObserver() {
        viewModel1.timeZoneResponse.observe(this) { timeZoneResponse ->
            binding.progressBar.visibility = View.GONE
            binding.errorText.visibility = View.GONE
            try {
                onTimeZoneSuccess(timeZoneResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel1.errorMessage.observe(this){error->
            onError(error)
        }
        callTimeZoneApi(latitude, longitude, todayDate, true, "main")
    }

    /**
     * Starts empty and is passed to every fragment. It is replaced only when an astrologer
     * response carries a non-null list.
     */
    private var list: ArrayList<Mainlist> = ArrayList()
    /**
     * Filled through the public setters and read only in setViewPagerElements; a null listener
     * means that fragment is not refreshed.
     */
    private var tithiRefreshListener: TithiRefreshListener? = null
    private var yogRefreshListener: YogRefreshListener? = null
    private var rahuKaalRefreshListener: RahuKaalRefreshListener? = null
    private var nakshtraRefreshListener: NakshtraRefreshListener? = null
    private var karanRefreshListener: KaranRefreshListener? = null
    private var subhMuhuratRefreshListener: SubhMuhuratRefreshListener? = null
    /**
     * True makes setViewPagerElements build a new adapter and tabs; false leaves the existing
     * pager untouched.
     */
    private var refreshAdapter= false
    private lateinit var cityName: String
    private lateinit var clevertapHelper: NotificationActionHandler
    /**
     * "main" comes from callApi. Other values are compared with the tab-title strings to pick one
     * fragment listener to refresh.
     */
    private var updateType = "main"

    private val latitude1: Double
        get() = if (AppPreferences.getLatLocation(this) != null) {
            AppPreferences.getLatLocation(this)!!.toDouble()
        } else 23.1793
    private val longitude1: Double
        get() = if (AppPreferences.getLonLocation(this) != null) {
            AppPreferences.getLonLocation(this)!!.toDouble()
        } else 75.784912

    /**
     * Returns the stored city name, or the R.string.mohali resource when none is stored.
     */
    private fun getCityName(): String {
        return if (AppPreferences.getCityName(this) != null) {
            AppPreferences.getCityName(this)!!
        } else this.resources?.getString(R.string.mohali).toString()
    }

    /**
     * Each listener type has a get/set pair; only the tithi getter is public, the others are
     * private.
     */
    fun getFragmentRefreshListener(): TithiRefreshListener? {
        return tithiRefreshListener
    }

    fun setFragmentRefreshListener(tithiRefreshListener: TithiRefreshListener?) {
        this.tithiRefreshListener = tithiRefreshListener
    }

    private fun getYogRefreshListener(): YogRefreshListener? {
        return yogRefreshListener
    }

    fun setYogRefreshListener(yogRefreshListener: YogRefreshListener?) {
        this.yogRefreshListener = yogRefreshListener
    }

    private fun getRahuKaalRefreshListener(): RahuKaalRefreshListener? {
        return rahuKaalRefreshListener
    }

    fun setRahuKaalRefreshListener(rahuKaalRefreshListener: RahuKaalRefreshListener?) {
        this.rahuKaalRefreshListener = rahuKaalRefreshListener
    }

    private fun getNakshtraRefreshListener(): NakshtraRefreshListener? {
        return nakshtraRefreshListener
    }

    fun setNakshtraRefreshListener(nakshtraRefreshListener: NakshtraRefreshListener?) {
        this.nakshtraRefreshListener = nakshtraRefreshListener
    }

    private fun getKaranRefreshListener(): KaranRefreshListener? {
        return karanRefreshListener
    }

    fun setKaranRefreshListener(karanRefreshListener: KaranRefreshListener?) {
        this.karanRefreshListener = karanRefreshListener
    }

    private fun getSubhMuhuratRefreshListener(): SubhMuhuratRefreshListener? {
        return subhMuhuratRefreshListener
    }

    fun setSubhMuhuratRefreshListener(subhMuhuratRefreshListener: SubhMuhuratRefreshListener?) {
        this.subhMuhuratRefreshListener = subhMuhuratRefreshListener
    }

    /**
     * Sets up the layout, fonts, header and refresh button, reads the extras, then starts the
     * request chain only when connected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PanchangDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        clevertapHelper = NotificationActionHandler(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        SharedHelpers.logEvent(mFirebaseAnalytics, "panchange_detail_screen")
        // add font change
        TarotFontsHelper.setFont(binding.root, TarotFontsHelper.opensans_regular)
        val boldFont = TarotFontsHelper.opensans_semiBold
        val headerBinding: HeaderBinding = binding.toolbar
        TarotFontsHelper.setCustomFont(boldFont, headerBinding.secondary)
        headerBinding.tertiary.setOnClickListener { onBackPressed() }
        headerBinding.secondary.text = getString(R.string.daily_panchang)
        binding.refreshButton.setOnClickListener(
            onRefreshImageClick()
        )
        cd = NetworkChecker(this)
        TarotCommonUtils.hideKeyboard(this)

        position = intent.getIntExtra("position", -1)
        // The default is read from preferences at this point, so an extra that is present wins
        // over the stored location.
        latitude = intent.getDoubleExtra("latitude", latitude1)
        longitude = intent.getDoubleExtra("longitude", longitude1)
        cityName = intent.getStringExtra("cityName").toString()
        todayDate = intent.getStringExtra("todayDate").toString()
        cityName = getCityName()
        // When offline, no request is sent and no observer is registered; the refresh button can
        // start the chain later.
        if (cd.isConnected) {
            callApi()
        } else {
            Toast.makeText(this, getString(R.string.failedtoconnect), Toast.LENGTH_SHORT).show()
            binding.errorText.visibility = View.VISIBLE
        }
    }

    /**
     * At most one branch runs, because updateType is compared with the same resource strings used
     * as tab titles. "main" normally matches none of them.
     */
    private fun setViewPagerElements() {
        if (updateType == resources.getString(R.string.tithi)) getFragmentRefreshListener()?.onRefresh(
            detailResponse
        )
        else if (updateType == resources.getString(R.string.yoga)) getYogRefreshListener()?.onRefresh(
            detailResponse
        )
        else if (updateType == resources.getString(R.string.karana)) getKaranRefreshListener()?.onRefresh(
            detailResponse
        )
        else if (updateType == resources.getString(R.string.subhm)) getSubhMuhuratRefreshListener()?.onRefresh(
            detailResponse
        )
        else if (updateType == resources.getString(R.string.naksh)) getNakshtraRefreshListener()?.onRefresh(
            detailResponse
        )
        else if (updateType == resources.getString(R.string.rahukaal)) getRahuKaalRefreshListener()?.onRefresh(
            detailResponse
        )
        // Runs after the single-fragment refresh, so one call can both notify a listener and
        // rebuild the pager.
        if (refreshAdapter) {
            setupViewPager()
            // setupWithViewPager recreates the tabs from the adapter titles, so the custom text
            // views below must be applied again after each rebuild.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // add font change
            for (i in 0 until binding.tabLayout.tabCount) {
                val tab = binding.tabLayout.getTabAt(i)
                val floatingLabelTextView = TextView(this)
                // The text view is set as the custom view before its layoutParams are touched; the
                // tab attaches it to its own view, which gives it layout params.
                tab!!.customView = floatingLabelTextView
                floatingLabelTextView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                floatingLabelTextView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                floatingLabelTextView.text = tab.text.toString()
                // TextView.setTextSize with a bare float is in sp, while setPadding below takes
                // pixels.
                floatingLabelTextView.textSize =13f
                floatingLabelTextView.includeFontPadding = false
                floatingLabelTextView.setPadding(40, 0, 40, 0)
                TarotFontsHelper.setCustomFont(
                    TarotFontsHelper.opensans_regular,
                    floatingLabelTextView
                )
                floatingLabelTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_color))
                // The selected tab starts with the selected style. Afterwards, onTabSelected and
                // onTabUnselected swap the same two styles.
                if (i == binding.tabLayout.selectedTabPosition) {
                    TarotFontsHelper.setCustomFont(
                        TarotFontsHelper.opensans_semiBold,
                        floatingLabelTextView
                    )
                    floatingLabelTextView.setTextColor(resources.getColor(R.color.tab_blue))
                } else {
                    TarotFontsHelper.setCustomFont(
                        TarotFontsHelper.opensans_regular,
                        floatingLabelTextView
                    )
                    floatingLabelTextView.setTextColor(resources.getColor(R.color.grey_color))
                }
            }
            // Lets onTabSelected and onTabUnselected restyle tabs and log clicks after the pager
            // is built.
            binding.tabLayout.setOnTabSelectedListener(this)
        }
    }

    /**
     * The order of addFragment calls fixes the page indexes: Chaughadiya 0, Subh Hora 1, Nakshatra
     * 2, Rahu Kaal 3, Subh Muhurat 4, Tithi 5, Yoga 6, Karana 7. The position extra refers to
     * these indexes.
     */
    private fun setupViewPager() {
        val fragmentManager = this.supportFragmentManager

        // With this behavior, only the visible page reaches the resumed state; the others stop at
        // started.
        val adapter = PanchangAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // The first two pages get only place, date and astrologer list, not detailResponse, and no
        // refresh listener of theirs is held here.
        adapter.addFragment(
            ChoghadiyaFragment.newInstance(latitude,longitude,cityName,todayDate,list),
            getString(R.string.chaughadiya)
        )
        adapter.addFragment(
            SubhHoraFragment.newInstance(latitude,longitude,cityName,todayDate,list),
            getString(R.string.subhhora)
        )
        // These titles are the strings updateType is compared with, which links a type value to
        // its listener.
        adapter.addFragment(
            NakshatraFragment.newInstance(detailResponse,latitude,longitude,cityName,todayDate,list),
            getString(R.string.naksh)
        )
        adapter.addFragment(
            RahuKaalFragment.newInstance(detailResponse,latitude,longitude,cityName,todayDate,list),
            getString(R.string.rahukaal)
        )
        adapter.addFragment(
            SubhMuhuratFragment.newInstance(detailResponse,latitude,longitude,cityName,todayDate,list),
            getString(R.string.subhm)
        )
        adapter.addFragment(
            TithiFragment.newInstance(detailResponse,latitude,longitude,cityName,todayDate,list),
            getString(R.string.tithi)
        )
        adapter.addFragment(
            YogaFragment.newInstance(detailResponse,latitude,longitude,cityName,todayDate,list),
            getString(R.string.yoga)
        )
        adapter.addFragment(
            KaranaFragment.newInstance(detailResponse,latitude,longitude,cityName,todayDate,list),
            getString(R.string.karana)
        )
        binding.viewPager.adapter = adapter
        // With -1 the pager keeps its default first page.
        if (position != -1) binding.viewPager.currentItem = position
    }
    /**
     * Sends a "ButtonClicked" event built from the screen parameters, under SCREEN_TYPE unless
     * another screen type is passed in.
     */
    fun buttonClickedEvent(buttonName: String, newScreenType: String? = null) {
        val selectedScreen = newScreenType ?: SCREEN_TYPE
        val buttonClickedParams = clevertapHelper.createScreenParams(selectedScreen) as MutableMap<String, Any>
        buttonClickedParams["ButtonName"] = buttonName
        clevertapHelper.trackEvent("ButtonClicked", buttonClickedParams)
    }

    /**
     * The astrologer request always asks for page 1 with 10 entries; nothing here changes these
     * values.
     */
    var pageNumber = 1
    var pageSize = 10
    private val SCREEN_TYPE = "Panchang"

    /**
     * Takes the hour and minute from the device clock in 24-hour form, for example "07:05" gives
     * hour 7 and minute 5. Day, month and year come from the last parse of todayDate. Any
     * exception is printed and no request is made.
     */
    @SuppressLint("FragmentLiveDataObserve","SimpleDateFormat")
    fun callPanchangApi() {
        try {
            val sdf = SimpleDateFormat("HH:mm")
            val currentDateandTime = sdf.format(Calendar.getInstance().time)
            val adapter = currentDateandTime.split(":").toTypedArray()
            val hour = adapter[0].toInt()
            val min = adapter[1].toInt()
            binding.progressBar.visibility = View.VISIBLE
            viewModel.getPanchangResult(
                day,
                month,
                year,
                hour,
                min,
                latitude.toFloat(),
                longitude.toFloat(),
                timeZoneFlot
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the astrologer list with default filters. The result returns through
     * getRecommendSuccess or getRecommendError.
     */
    private fun callAstrologersListApi() {
        // Created on the first call and reused for later retries.
        if (apiCallNewAstro == null) {
            apiCallNewAstro = NewAstroListManojApi(this,this)
        }
        binding.progressBar.visibility = View.VISIBLE
        val fieldsForAstroList: FilterFieldsForAstroList = FilterFieldsForAstroList()
        if(apiCallNewAstro != null){
            // The category id from preferences is sent as text. State and city come from
            // preferences, not from the cityName field.
            apiCallNewAstro!!.getNewAstroList(
                null, fieldsForAstroList.keyword,
                AppPreferences.getVedicCategoryId(this).toString() + "",
                fieldsForAstroList.language,
                fieldsForAstroList.minExperience,
                fieldsForAstroList.maxExperience,
                fieldsForAstroList.rating,
                fieldsForAstroList.minPrice,
                fieldsForAstroList.maxPrice,
                fieldsForAstroList.sortBy,
                fieldsForAstroList.skill,
                pageNumber, pageSize, fieldsForAstroList.orderBy, latitude, longitude,
                AppPreferences.getStateName(this), AppPreferences.getCityName(this), false, null
            )
        }
    }
    private var apiCallNewAstro: NewAstroListManojApi? = null

    /**
     * Stores every argument in its field before sending the request. The later onTimeZoneSuccess,
     * callPanchangApi and pager rebuild then use this place, date, refresh mode and type.
     */
    @SuppressLint("FragmentLiveDataObserve")
    fun callTimeZoneApi(
        latitude: Double,
        longitude: Double,
        todayDate: String,
        refreshAdapter: Boolean,
        type: String
    ) {
        this.longitude = longitude
        this.latitude = latitude
        this.todayDate = todayDate
        this.refreshAdapter = refreshAdapter
        this.updateType = type
        // Same month-day-year split as callApi, so a date in any other shape throws here before
        // the request is sent.
        val adapter = todayDate.split("-").toTypedArray()
        month = adapter[0].toInt().also { month = it }
        day = adapter[1].toInt().also { day = it }
        year = adapter[2].toInt().also { year = it }
        try {
            viewModel1.getTimeZonResult(
                latitude.toFloat(), longitude.toFloat(),
                todayDate
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * first stays true, so the next panchang success asks for the astrologer list again.
     */
    override fun getRecommendError(aPIError: String?) {
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, aPIError, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears first so later panchang responses skip the astrologer request. Then it builds or
     * refreshes the pager with the list received.
     */
    override fun getRecommendSuccess(aPIResponse: MainlistdataBrifv2?) {
        binding.progressBar.visibility = View.GONE
        first = false
        // A null data or list keeps the previous list, which is empty unless an earlier response
        // filled it.
        if(aPIResponse?.data != null && aPIResponse.data?.list != null){
            this.list = aPIResponse?.data?.list!!
        }
        setViewPagerElements()
    }

    /**
     * Logs the tab title as a button click, moves the pager and applies the selected style to the
     * tab's custom view.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        buttonClickedEvent(tab.text.toString())
        binding.viewPager.currentItem = tab.position
        if (tab.customView is TextView) {
            val tv = tab.customView as TextView?
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, tv)
            tv?.setTextColor(resources.getColor(R.color.tab_blue))
        }
    }

    /**
     * Restores the regular font and grey colour applied when the tabs were built.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (tab.customView is TextView) {
            val tv = tab.customView as TextView?
            TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_regular, tv)
            tv?.setTextColor(resources.getColor(R.color.grey_color))
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    /**
     * Opens KundaliSectionMainActivity with "conditionone" set to the caller's value and
     * "Notification" set to false.
     */
    fun openExplore(positionValue: String) {
        val intent = Intent(this, KundaliSectionMainActivity::class.java)
        // CLEAR_TOP plus finish() closes this screen rather than leaving it on the back stack
        // behind the calrolix screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        bundle.putString("conditionone", positionValue)
        bundle.putBoolean("Notification", false)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }
    /**
     * Chooses the astrologer-list filter from the stored category id, then opens the full list
     * screen.
     */
    fun viewAll() {
        val categoryId = AppPreferences.getVedicCategoryId(this)
        val fieldsForAstroList = FilterFieldsForAstroList()
        // A non-zero category id is used as both the keyword and the only language entry. Zero
        // switches to online astrologers filtered by the vedic skill string.
        if (categoryId != 0) {
            fieldsForAstroList.keyword = categoryId.toString()
            val languages = HashSet<String>()
            languages.add(categoryId.toString())
            fieldsForAstroList.languages = languages
        } else {
            fieldsForAstroList.isOnline = true
            fieldsForAstroList.skill = resources.getString(R.string.cat_vedic_Astrology_by_skill)
        }
        // The filter is stored in AdviceUtils.filterFields before the list screen is started, not
        // passed as an extra.
        AdviceUtils.filterFields = fieldsForAstroList
        val intent = Intent(this, AstroListMainViewAll::class.java)
        intent.putExtra("CategoryName", resources.getString(R.string.astrologers_online))
        intent.putExtra("screenTagCameFrom", resources.getString(R.string.astrologers_online))
        startActivity(intent)
        // Logged after startActivity; the event name marks the move from panchang to the
        // astrologer list.
        SharedHelpers.logEvent(mFirebaseAnalytics, "panchang_to_astro_list")

    }


}
