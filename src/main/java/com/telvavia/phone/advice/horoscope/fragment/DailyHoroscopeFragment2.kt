/*
 * Shows a vertical menu of horoscope entries and opens a matching activity when one is tapped.
 * onCreate reads the stored token, then onCreateView inflates the layout and calls init followed
 * by getLanguageID, so the list, token refresh and language request are set up before the menu is
 * built. init starts a token refresh, and if the device is online it also requests language
 * selection data. getLanguageID normalizes the stored language code, and addListOfHoroscope builds
 * the list from it, adding the tarot entry only when the code is exactly "EN". The module list
 * from the language response is saved as JSON in shared preferences.
 */
package com.telvavia.phone.advice.horoscope.fragment

import app.binding.FragmentDailyHoroscopeBinding

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.MainViewInterface
import com.telvavia.phone.advice.apicall.tokenrefresh.OnlyRefreshTokeninterFace
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenOnlyApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.OnlyRefreshDataMain
import com.telvavia.phone.advice.horoscope.adapter.HoroscopeAdapter
import com.telvavia.phone.advice.horoscope.apicall.languageselection.ApiCallSelectLanguageDetail
import com.telvavia.phone.advice.horoscope.apicall.languageselection.LanguageSelectionInterface
import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.Module
import com.telvavia.phone.advice.horoscope.apicall.languageselection.beandataselectlanguage.SelectLanguageModelhoroscop
import com.telvavia.phone.advice.horoscope.bean.HoroscopeResponse
import com.telvavia.phone.advice.horoscope.dailyHoroscope.chineseHoroscope.ChineseHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.loveCompatibility.LoveCompatibilityActivity
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.ZodiacSignActivity
import com.telvavia.phone.advice.horoscope.interfaces.HoroscopeClickListener
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.ConnectionDetector

import app.preferences.AppPreferences

/**
 * Acts as its own click listener for the adapter, as the token refresh callback target and as the
 * language selection callback, so every API result arrives back in this fragment.
 */
class DailyHoroscopeFragment2 : Fragment(), HoroscopeClickListener, OnlyRefreshTokeninterFace, MainViewInterface,
    LanguageSelectionInterface {

    private var mHoroscopeAdapter: HoroscopeAdapter? = null
    /**
     * Created in onCreate and cleared and refilled on every addListOfHoroscope call; it must exist
     * before onCreateView runs.
     */
    private lateinit var mHoroscopeList: ArrayList<HoroscopeResponse>
    /**
     * Assigned in onCreateView before init touches the RecyclerView, so no method that uses it may
     * run earlier.
     */
    private lateinit var binding: FragmentDailyHoroscopeBinding
    /**
     * Starts as "EN" and is reset to "EN" in init before getLanguageID replaces it with the
     * normalized stored code.
     */
    private var mLanguageID = "EN"
    /**
     * Holds the module list of the most recent data entry read in onLanguageSelectionSuccess.
     */
    private var dDataLanguageModuleNameList: ArrayList<Module>? = null
    /**
     * Created in init; while it is null, the safe calls in onLanguageSelectionSuccess skip both
     * clearing and filling.
     */
    private var mModuleList: ArrayList<Module>? = null
    private var mApiCallSelectLanguageDetail: ApiCallSelectLanguageDetail? = null
    private var connectionDetector: ConnectionDetector? = null
    private var mToken: String? = null
    /**
     * Token type sent with the refresh request in init.
     */
    private var mTypeToken = "Access"
    private var mRefreshTokenOnlyApi: RefreshTokenOnlyApi? = null
    /**
     * Screen label sent with each click event to the hosting KundaliSectionMainActivity.
     */
    private val SCREEN_NAME = "Daily Horoscope"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHoroscopeList = ArrayList()
        val mActivity:FragmentActivity?=activity
        if (mActivity != null) {
            // Left null when the fragment has no activity yet, and then passed as null to the
            // refresh call.
            mToken = AppPreferences.getSplashToken(mActivity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // Inflates without attaching to the container, as Fragment views must be, then wraps the
        // result in the generated binding.
        binding = FragmentDailyHoroscopeBinding.bind(inflater.inflate(R.layout.fragment_daily_horoscope, container, false))
        // Applies the font to the root view of the inflated layout.
        TarotFontsHelper.setFont(binding.root, TarotFontsHelper.opensans_regular)

        init()

        getLanguageID()

        return binding.root
    }

    private fun init() {

        val mActivity:FragmentActivity?=activity
        if (mActivity != null) {

            mLanguageID = "EN"
            mModuleList = ArrayList()

            connectionDetector = ConnectionDetector(mActivity)

            val layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
            binding.rvHoroscope.layoutManager = layoutManager
            // Marks the RecyclerView's size as independent of its adapter contents.
            binding.rvHoroscope.setHasFixedSize(true)


            mRefreshTokenOnlyApi = RefreshTokenOnlyApi(mActivity, this)
            // Runs whether or not the device is online; only the language request below is guarded
            // by the connectivity check.
            mRefreshTokenOnlyApi?.getRefreshTokenApi(mToken, mTypeToken, false)

            mApiCallSelectLanguageDetail = ApiCallSelectLanguageDetail(this, this, mActivity)

            if (connectionDetector != null && connectionDetector!!.isConnectingToInternet()) {
                // Passes module number 3 with the current language code; the result comes back
                // through onLanguageSelectionSuccess or onLanguageSelectionError.
                mApiCallSelectLanguageDetail?.updateLanguageSelection("3".toInt(), mLanguageID)
            } else {
                Toast.makeText(mActivity,R.string.no_network_error, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun getLanguageID() {

        val mActivity:FragmentActivity?=activity
        if (mActivity!= null) {
            // Reads the stored id twice, once for the null check and once for the value.
            if (AppPreferences.getSelectedLanguageId(mActivity) != null) {
                mLanguageID = AppPreferences.getSelectedLanguageId(mActivity)
                // Matches the seven known codes case-insensitively and stores them in upper case,
                // so "hi" and "Hi" both become "HI". Any other stored value is kept unchanged, so
                // addListOfHoroscope, which compares against "EN" exactly and case-sensitively,
                // builds the English list only for that exact string.
                if (mLanguageID.equals("hi", true)) {
                    mLanguageID = "HI"
                } else if (mLanguageID.equals("ta", true)) {
                    mLanguageID = "TA"
                } else if (mLanguageID.equals("te", true)) {
                    mLanguageID = "TE"
                } else if (mLanguageID.equals("kn", true)) {
                    mLanguageID = "KN"
                } else if (mLanguageID.equals("ml", true)) {
                    mLanguageID = "ML"
                } else if (mLanguageID.equals("bn", true)) {
                    mLanguageID = "BN"
                } else if (mLanguageID.equals("mr", true)) {
                    mLanguageID = "MR"
                }
            } else {
                mLanguageID = "EN"
            }
            // Runs only when an activity is attached, so without one the list is never built.
            addListOfHoroscope()
        }
    }

    private fun addListOfHoroscope() {
       mHoroscopeList.clear()
       // The English list has five entries with tarot at position 3, while every other language
       // gets four entries with the daily calendar at position 3. onItemClick relies on these
       // positions.
       if(mLanguageID== "EN") {
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.zodiac_sign), R.drawable.ic_horoscope_zodiac))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.love_compatibility), R.drawable.ic_horoscope_love))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.chineseHoroscope), R.drawable.chines_horoscope))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.tarot), R.drawable.ic_horoscope_tarot))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.daily_calendar), R.drawable.ic_daily_calender))
       }else{
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.zodiac_sign), R.drawable.ic_horoscope_zodiac))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.love_compatibility), R.drawable.ic_horoscope_love))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.chineseHoroscope), R.drawable.chines_horoscope))
           mHoroscopeList.add(HoroscopeResponse(getString(R.string.daily_calendar), R.drawable.ic_daily_calender))
       }
        setDataOnRecyclerView()
    }

    private fun setDataOnRecyclerView() {
        val mActivity:FragmentActivity?=activity
        if (mActivity!= null) {
            // Creates a new adapter on every rebuild instead of updating the old one, and passes
            // this fragment as the click listener.
            mHoroscopeAdapter = HoroscopeAdapter(mActivity, mHoroscopeList, this@DailyHoroscopeFragment2)
            binding.rvHoroscope.adapter = mHoroscopeAdapter
        }
    }

    override fun onItemClick(item: HoroscopeResponse, view: View, position: Int) {
        val mActivity:FragmentActivity?=activity
        if (mActivity!= null) {
            // Reports the click by item name only when the host is KundaliSectionMainActivity;
            // other hosts skip reporting but still navigate.
            if(mActivity is KundaliSectionMainActivity) {
                (mActivity as KundaliSectionMainActivity).buttonClickedEvent(item.mName, SCREEN_NAME)
            }
            // Dispatches on list position, not item name, so reordering the entries in
            // addListOfHoroscope changes which activity each entry opens.
            when (position) {
                0 -> {
                    val intent = Intent(mActivity, DailyHoroscopeActivity::class.java)
                    // Shares the tapped view under the transition name "toolbarimage", so the
                    // target activity needs a view with the same name for the shared element to
                    // animate.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "toolbarimage")
                    startActivity(intent, options.toBundle())
                }
                1 -> {
                    val intent = Intent(mActivity, ZodiacSignActivity::class.java)
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "toolbarimage")
                    startActivity(intent, options.toBundle())
                }
                2 -> {
                    val intent = Intent(mActivity, LoveCompatibilityActivity::class.java)
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "toolbarimage")
                    startActivity(intent, options.toBundle())
                }

                // Position 3 holds a different entry in the two lists, so the item name is
                // compared with the daily calendar string to choose between a daily activity
                // started with isFromYear and the Chinese horoscope screen.
                3 -> {
                   if(item.mName.equals(getString(R.string.daily_calendar))){
                       val intent = Intent(mActivity, DailyHoroscopeActivity::class.java)
                           .putExtra("isFromYear",true)
                       val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "toolbarimage")
                       startActivity(intent, options.toBundle())

                   }else {
                       val intent = Intent(mActivity, ChineseHoroscopeActivity::class.java)
                       val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "toolbarimage")
                       startActivity(intent, options.toBundle())
                   }
                }

                // Only the five-entry English list reaches position 4.
                4 ->{
                    val intent = Intent(mActivity, DailyHoroscopeActivity::class.java)
                        .putExtra("isFromYear",true)
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, view, "toolbarimage")
                    startActivity(intent, options.toBundle())
                }
            }
        }
    }

    /**
     * The refresh result is not used here, so the token stays as it was read in onCreate.
     */
    override fun getTokenRefresh(appLoginApiMain: OnlyRefreshDataMain?, message: String?) {

    }

    /**
     * Leaves both dialog callbacks empty, so no progress indicator is shown during the API calls.
     */
    override fun showDialog() {

    }

    override fun hideDialog() {

    }

    override fun onLanguageSelectionSuccess(selectLanguageResponse: SelectLanguageModelhoroscop?) {
        val mActivity:Context?=activity
        if (mActivity!= null) {
            if (selectLanguageResponse != null) {
                if (selectLanguageResponse.data != null) {
                    val dataListLang = selectLanguageResponse.data
                    // Each data entry clears mModuleList and refills it, so the saved JSON holds
                    // the module list of the last entry that has one. An entry whose module list
                    // is null still clears the in-memory list but leaves the earlier saved value
                    // in place.
                    for (datalang in dataListLang) {
                        dDataLanguageModuleNameList = datalang.module
                        if (mModuleList != null) {
                            mModuleList?.clear()
                        }
                        if (dDataLanguageModuleNameList != null) {
                            mModuleList?.addAll(dDataLanguageModuleNameList!!)
                            val dModuleList: MutableList<Module>? = mModuleList

                            // Save module list data using shared preference.
                            val sharedPreferences: SharedPreferences = mActivity.getSharedPreferences("MODULE_NAME_LIST", Context.MODE_PRIVATE)
                            // The preferences file and the key share the name "MODULE_NAME_LIST",
                            // and apply writes the value in the background without reporting
                            // failure.
                            val editor = sharedPreferences.edit()
                            val gson = Gson()
                            // Convert model list in string
                            val json = gson.toJson(dModuleList)
                            editor.putString("MODULE_NAME_LIST", json)
                            editor.apply()
                        }
                    }
                }
            }
        }
    }

    /**
     * Language request errors are dropped without a message to the user.
     */
    override fun onLanguageSelectionError(msg: String?) {

    }

    override fun onResume() {
        super.onResume()
        AdviceUtils.ACTION_CALL
    }

    companion object {

        @JvmStatic
        fun newInstance(): DailyHoroscopeFragment2 {

            // Returns a new instance on every call, created with empty arguments.
            return DailyHoroscopeFragment2().also {
                it.arguments = Bundle()
            }
        }

    }
}
