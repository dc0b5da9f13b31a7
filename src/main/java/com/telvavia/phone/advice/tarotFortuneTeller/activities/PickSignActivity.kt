/*
 * Shows a three-column grid of the twelve zodiac signs and opens a reading screen for the sign the
 * user taps or for the sign the server derives from a birth date picked in a dialog. The title
 * extra decides the destination. Monthly and yearly tarot titles go to
 * MonthlyTarotReadingActivity, and any other title goes to DailyHoroscopeDetails with the daily,
 * weekly or monthly flag passed on. When the screen is opened from a notification, a token refresh
 * runs first, and the grid and date picker are wired only after its callback. The date picker's
 * listener checks the picked date against today before sending it for a sign lookup, and every
 * sign returned opens a screen.
 */
package com.telvavia.phone.advice.tarotFortuneTeller.activities

import app.binding.RecyclerBinding2

import app.listeners4.TokenRefreshListener2

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.MainViewInterface
import com.telvavia.phone.advice.apicall.tokenrefresh.apicallrefreshtoken.RefreshTokenApi
import com.telvavia.phone.advice.apicall.tokenrefresh.tokenbean.MainBeanRefreshToken
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.ApiCallZodiacSign
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.ZodiacSignInterface
import com.telvavia.phone.advice.horoscope.apicall.zodiacsign.beandataupdatedob.UpdateZodiacSignResponse
import com.telvavia.phone.advice.horoscope.dailyHoroscope.dailyHoroscopeDetails.DailyHoroscopeDetails
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.tarotFortuneTeller.adapters.PickSignAdapter
import com.telvavia.phone.advice.tarotFortuneTeller.beans.TarotMainBean
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.TarotItemClickListener
import com.telvavia.phone.advice.tarotFortuneTeller.handlers.ZodiacSignEnum
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotCommonUtils
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.UiHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker

import app.preferences.AppPreferences

import crash.CrashReporter

import java.util.ArrayList
import java.util.Calendar

class PickSignActivity : AppCompatActivity(), TarotItemClickListener, MainViewInterface,
    ZodiacSignInterface, TokenRefreshListener2 {
    private var fromNotification: Boolean = false
    private lateinit var title: String
    private lateinit var binding: RecyclerBinding2
    /**
     * These flags come from the launching intent and are only read in openActivity. There the
     * first true one wins, in the order daily, weekly, monthly, and yearly is used when none is
     * set.
     */
    var today = false
    var weekly = false
    var monthly = false
    private lateinit var cd: NetworkChecker
    /**
     * This is replaced by a new instance on each accepted date, so it only ever refers to the
     * latest lookup.
     */
    private var mApiCallUpdateDOB: ApiCallZodiacSign? = null
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Kept as a field so that onDestroy can cancel a refresh that is still pending.
     */
    private var refreshToken: RefreshTokenApi? = null
    private fun loadRefreshUpdateAPI() {
        // The network check here is AdviceUtils.isNetworkAvailable, while populateSetDate uses
        // NetworkChecker instead.
        if (AdviceUtils.isNetworkAvailable) {
            try {
                refreshToken = RefreshTokenApi(
                    this, this
                )
                // The app's version code from updateAvailableCheck is sent along with the two
                // stored tokens. The result comes back through getTokenRefresh on this activity.
                refreshToken?.getRefreshToken(
                    AppPreferences.getRealToken(this),
                    AppPreferences.getSplashToken(this),
                    updateAvailableCheck()
                )
            } catch (e: Exception) {
                // A failure is only recorded. getTokenRefresh then never runs, so the grid stays
                // empty and the footer gets no click listener.
                CrashReporter.getInstance().recordException(e)
            }

        } else Toast.makeText(
            this, resources.getString(R.string.internet_connection), Toast.LENGTH_SHORT
        ).show()
    }

    override fun getTokenRefresh(
        appLoginApiMain: MainBeanRefreshToken?, message: String?
    ) {
        // Both arguments are ignored, so the screen is built whatever the refresh returned.
        setMainData()
    }


    override fun onDestroy() {
        if (refreshToken != null) {
            // Cancels the refresh started by loadRefreshUpdateAPI so that its callback cannot
            // reach a destroyed activity. Nothing happens if no refresh was started.
            refreshToken?.canelCall()
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerBinding2.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val strings = intent

        (binding.includedPanel.holder as ImageView).setOnClickListener {
            onBackPressed()
        }

        // The title does more than label the toolbar. It is compared again in openActivity to
        // choose which screen a sign opens.
        title = strings.getStringExtra("title")!!
        today = strings.getBooleanExtra("daily", false)
        weekly = strings.getBooleanExtra("weekly", false)
        monthly = strings.getBooleanExtra("monthly", false)
        fromNotification = strings.getBooleanExtra("Notification", false)

        val toolbarTitleTV = binding.includedPanel.store as TextView
        toolbarTitleTV.text = title
        TarotFontsHelper.setFont(binding.rootLayout, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold, binding.emptyText, toolbarTitleTV
        )

        // The comparison ignores case and matches against localized strings. A monthly or yearly
        // tarot title gets its own header icon, and any other title hides the icon view.
        if (title.equals(resources.getString(R.string.monthly_tarot_reading), ignoreCase = true)) {
            (binding.includedPanel.executor as ImageView).setBackgroundResource(R.drawable.vec_mon_tarot_icon)
        } else if (title.equals(
                resources.getString(R.string.yearly_tarot_reading), ignoreCase = true
            )
        ) {
            (binding.includedPanel.executor as ImageView).setBackgroundResource(R.drawable.vec_yea_tarot_icon)
        } else {
            (binding.includedPanel.executor as ImageView).visibility = View.GONE
        }
        cd = NetworkChecker(this)
        TarotCommonUtils.hideKeyboard(this)
        // A notification launch delays setMainData until the token refresh answers. Any other
        // launch builds the grid at once.
        if (fromNotification) loadRefreshUpdateAPI()
        else {
            setMainData()
        }
        // The launching intent is passed so that the notification it came from can be cancelled.
        UiHelper.cancelNotification(this, intent)
    }

    private fun setMainData() {
        // Tapping the footer opens the birth-date picker. An accepted date then leads through
        // populateSetDate to onZodiacSignSuccess.
        binding.footerLayout.setOnClickListener { showDatePicker() }
        setAdapter()
    }


    override fun onBackPressed() {
        // A screen opened from a notification may have nothing under it in the task. NEW_TASK
        // together with CLEAR_TASK discards the current task and starts MainActivity fresh as its
        // root on tab 0, with no transition animation.
        if (fromNotification) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("Notification", false)
            intent.putExtra("Tab", 0)
            startActivity(intent)
            overridePendingTransition(R.anim.no_change, R.anim.no_change_out)
        } else {
            super.onBackPressed()
        }
    }

    override fun onItemClick(tarotBean: TarotMainBean, imageView: ImageView) {

        val text = tarotBean.text
        // The tapped sign image becomes a shared element named SignFly. Its options bundle is only
        // used when openActivity starts the next screen.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, "SignFly")
        // Each branch compares the item text with a localized string in order. The grid is built
        // from the same strings, so a tap on it always matches one of the twelve. Text that
        // matches none yields 0, and the screen is still opened with that id.
        val signId = when (text) {
            resources.getString(R.string.aries_string) -> ZodiacSignEnum.ARIES.id
            resources.getString(R.string.taurus_string) -> ZodiacSignEnum.TAURUS.id
            resources.getString(R.string.gemini_string) -> ZodiacSignEnum.GEMINI.id
            resources.getString(R.string.cancer_string) -> ZodiacSignEnum.CANCER.id
            resources.getString(R.string.leo_string) -> ZodiacSignEnum.LEO.id
            resources.getString(R.string.virgo_string) -> ZodiacSignEnum.VIRGO.id
            resources.getString(R.string.libra_string) -> ZodiacSignEnum.LIBRA.id
            resources.getString(R.string.scorpio_string) -> ZodiacSignEnum.SCORPIO.id
            resources.getString(R.string.sagittarius_string) -> ZodiacSignEnum.SAGITTARIUS.id
            resources.getString(R.string.capricorn_string) -> ZodiacSignEnum.CAPRICORN.id
            resources.getString(R.string.aquarius_string) -> ZodiacSignEnum.AQUARIUS.id
            resources.getString(R.string.pisces_string) -> ZodiacSignEnum.PISCES.id
            else -> 0
        }
        openActivity(text, signId, options)//CALL TO ACTIVITY

    }

    override fun showDialog() {

    }


    override fun hideDialog() {
    }

    private fun openActivity(sign: String, signId: Int, options: ActivityOptionsCompat?) {
        //check if monthly or yearly
        val string = Bundle()
        // The same title test as in onCreate. Titles other than the monthly or yearly tarot
        // reading count as horoscope flows.
        if (!title.equals(
                resources.getString(R.string.monthly_tarot_reading), ignoreCase = true
            ) && !title.equals(resources.getString(R.string.yearly_tarot_reading), ignoreCase = true)
        ) {
            val intent = Intent(this, DailyHoroscopeDetails::class.java)
            // The sign id is sent as a string here, while the tarot branch below sends it as an
            // Int.
            intent.putExtra("ZodiacSign", signId.toString())
            intent.putExtra("ZodiacSignName", sign)
            intent.putExtra("Cate", "1")
            intent.putExtra("Today", "1")

            if (today) {
                intent.putExtra("daily", true)
            } else if (weekly) {
                intent.putExtra("weekly", true)
            } else if (monthly) {
                intent.putExtra("monthly", true)
            } else {
                // Yearly is the fallback when none of the three flags is set, and it also adds
                // isFromYear.
                intent.putExtra("yearly", true)
                intent.putExtra("isFromYear", true)
            }
            // Options are null when the call comes from the date lookup, which has no tapped image
            // to animate.
            if (options != null) {
                startActivity(intent, options.toBundle())
            } else {
                startActivity(intent)
            }
        } else {
            // Only this branch passes the empty bundle and the pick_sign_tarot_reading_click name
            // to mFirebaseAnalytics.
            mFirebaseAnalytics.a(string, "pick_sign_tarot_reading_click")
            val intent = Intent(this, MonthlyTarotReadingActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("sign", sign)
            intent.putExtra("signId", signId)
            if (options != null) {
                startActivity(intent, options.toBundle())
            } else {
                startActivity(intent)
            }
        }
    }

    override fun onZodiacSignSuccess(getUpdateZodiacSignResponse: UpdateZodiacSignResponse?) {
        if (getUpdateZodiacSignResponse != null) {
            // Each entry in data opens its own screen. An empty list opens none, and several
            // entries start several activities one after another. A null response is ignored.
            for (element in getUpdateZodiacSignResponse.data) {
                val zodiacSignName: String = element.zodiacSignName
                val zodiacSignId: Int = element.zodiacSignId

                openActivity(zodiacSignName, zodiacSignId, null)
            }
        }
    }

    override fun onZodiacSignError(error: String?) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Month indexes are zero-based, as in Calendar. Take today as month index 5, day 10. Picking
     * index 5, day 12 of the same year falls into the day branch with neither condition true, so
     * it is rejected as a future date. Picking index 7 of an earlier year passes the month branch
     * and is sent on as month 8. Any later year is refused outright.
     */
    var ondate: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { picker, year, month, day ->
        val c = Calendar.getInstance()
        val cyear = c[Calendar.YEAR]
        val cmonth = c[Calendar.MONTH]
        val cday = c[Calendar.DAY_OF_MONTH]
        if (year > cyear) {
            Toast.makeText(this, "Date is not valid", Toast.LENGTH_SHORT).show()
        } else if (month > cmonth) {
            if (year == cyear) {
                Toast.makeText(this, "Please Choose Past Date", Toast.LENGTH_SHORT).show()
            } else {
                populateSetDate(year, month + 1, day)
            }
        } else if (day > cday) {
            // A later day number is allowed when the month or the year is earlier. For example,
            // day 28 is accepted for an earlier month even if today is the 10th.
            if (month < cmonth || year < cyear) {
                populateSetDate(year, month + 1, day)
            } else {
                Toast.makeText(this, "Please Choose Past Date", Toast.LENGTH_SHORT).show()
            }
        } else {
            populateSetDate(year, month + 1, day)
        }
    }

    /**
     * The initial date comes from the "year", "month" and "day" arguments. The listener is given
     * through setCallBack before show; when it is missing, onCreateDialog takes the hosting
     * PickSignActivity's ondate.
     */
    class DatePickerFragment : DialogFragment() {
        private var year = 0
        private var month = 0
        private var day = 0
        var ondateSet: DatePickerDialog.OnDateSetListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (ondateSet == null) ondateSet = (activity as? PickSignActivity)?.ondate
            val builder =
                DatePickerDialog(requireActivity(), R.style.CalenderLatestDatePickerStyle, ondateSet, year, month, day)
            // A TextView replaces the dialog's title so that it can be centred, padded and
            // coloured.
            val noTitle = TextView(activity)
            val params = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT
            )
            noTitle.layoutParams = params
            noTitle.setPadding(10, 30, 10, 10)
            noTitle.gravity = Gravity.CENTER
            noTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            noTitle.setText(R.string.txt_date_of_birth)
            noTitle.setTextColor(Color.parseColor("#FFCB00"))
            noTitle.setBackgroundColor(Color.parseColor("#FFFFFF"))
            builder.setCustomTitle(noTitle)
            return builder
        }

        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        fun setCallBack(onDate: DatePickerDialog.OnDateSetListener?) {
            ondateSet = onDate
        }
    }

    /**
     * Builds month/day/year with the month already shifted to 1-based. Month index 2 and day 7
     * become 3/7 followed by the year.
     */
    private fun populateSetDate(year: Int, month: Int, day: Int) {
        var selectedDateForZodiac: String
        selectedDateForZodiac = "$month/$day/$year"

        if (selectedDateForZodiac == "12/2015/$year") {

            selectedDateForZodiac = "12/31/$year"
        }
        // The lookup runs only when connected. Otherwise the user is told to check the network and
        // the date is dropped.
        if (cd.isConnected()) {
            mApiCallUpdateDOB = ApiCallZodiacSign(this@PickSignActivity, this)
            mApiCallUpdateDOB?.updateApiCallUpdateDOBApi(selectedDateForZodiac)
        } else {
            Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the twelve signs from Aries to Pisces. In three columns they fill four rows. The item
     * texts are the same localized strings that onItemClick matches against.
     */
    fun setAdapter() {
        try {
            binding.itemList.layoutManager = GridLayoutManager(this, 3)
            val data = ArrayList<TarotMainBean>()

            var icon = R.drawable.vec_ariesnew
            var text = getString(R.string.aries_string)
            var background = R.color.aries_color

            data.add(TarotMainBean(icon, text, background))
            icon = R.drawable.vec_taurusnew
            text = getString(R.string.taurus_string)
            background = R.color.taurus_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_geminisnew
            text = getString(R.string.gemini_string)
            background = R.color.gemini_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_cancernew
            text = getString(R.string.cancer_string)
            background = R.color.cancer_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_leonew
            text = getString(R.string.leo_string)
            background = R.color.leo_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_virgonew
            text = getString(R.string.virgo_string)
            background = R.color.virgo_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_libranew
            text = getString(R.string.libra_string)
            background = R.color.libra_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_scorpionew
            text = getString(R.string.scorpio_string)
            background = R.color.scorpio_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_sagittarusnew
            text = getString(R.string.sagittarius_string)
            background = R.color.sagittarius_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_capricornnew
            text = getString(R.string.capricorn_string)
            background = R.color.capricorn_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_aquariusnew
            text = getString(R.string.aquarius_string)
            background = R.color.aquarius_color
            data.add(TarotMainBean(icon, text, background))

            icon = R.drawable.vec_piscesnew
            text = getString(R.string.pisces_string)
            background = R.color.pisces_color
            data.add(TarotMainBean(icon, text, background))


            val mAdapter = PickSignAdapter(this, data, this)
            binding.itemList.adapter = mAdapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses a fresh fragment on each call and starts it on today's date. The month index is
     * zero-based, which matches what DatePickerDialog expects.
     */
    fun showDatePicker() {
        // DialogFragment.show() will take care of adding the fragment
        // in a transaction.
        val newFragment = DatePickerFragment()
        val c = Calendar.getInstance()
        val bundle = Bundle()
        bundle.putInt("year", c[Calendar.YEAR])
        bundle.putInt("month", c[Calendar.MONTH])
        bundle.putInt("day", c[Calendar.DAY_OF_MONTH])
        newFragment.arguments = bundle
        // Passes ondate explicitly. The fragment falls back to the activity's ondate only when no
        // listener has been set.
        newFragment.setCallBack(ondate)
        newFragment.show(supportFragmentManager, "Date Picker")
    }


    /**
     * The version code is sent with the token refresh request. It stays 0 if the package lookup
     * fails.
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
}
