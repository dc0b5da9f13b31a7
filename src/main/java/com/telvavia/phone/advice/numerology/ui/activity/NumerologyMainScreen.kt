/*
 * Shows a numerology home screen with the user's date of birth, a ruling number, lucky attributes,
 * a daily/weekly/yearly tab pager and a horizontal row of path tiles that open detail screens.
 * onCreate copies the shared date of birth and name from Commonutilnumerology, and init then fires
 * the view-model requests and registers observers that fill the views on each ApiState.Success.
 * The companion's static functions take the activity as a parameter, which lets them reach its
 * private members from outside an instance. Confirming a new date in the bottom sheet rewrites
 * dob, repeats the requests and stores profile fields that the tile clicks later forward as intent
 * extras.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import app.binding.NumerologyMainBinding
import app.ui.callbacks.ConsultationClickListener2
import crash.CrashReporter
import app.datetime.MiscUtils

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign.CallbackRouter
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.adapter.PathList
import com.telvavia.phone.advice.numerology.adapter.PathNumberHorizontalAdapter
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.interfaces.ViewPagerInterfaces
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker

import dagger.hilt.android.AndroidEntryPoint

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class NumerologyMainScreen : Hilt_NumerologyMainScreen() {

    private val mNumerologyViewModel: NumerologyViewModel by viewModels()
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var mBinding: NumerologyMainBinding

    /**
     * With a network, this issues the requests before registering the observers. Without one, it
     * only swaps in the no-internet layout and shows a toast, so no observers exist until init
     * runs again with a connection.
     */
    private fun init() {
        if (AdviceUtils.isNetworkAvailable) {
            apiCall()
            setupPageChangeCallback()
            bottomDOB()
            observer()
            observerTwo()
            readMore()
            mBinding.layoutNoInternet.visibility = View.GONE
            mBinding.layoutContent.visibility = View.VISIBLE

        } else {
            mBinding.layoutNoInternet.visibility = View.VISIBLE
            mBinding.layoutContent.visibility = View.GONE
            AppUtils.showToast(this@NumerologyMainScreen, resources.getString(R.string.noWifi))

        }
    }

    /**
     * The click lambda reads editdateofbirth, phyicnumber and the other fields when the tile is
     * tapped, not when the adapter is built, so values set later by observerDob are still sent.
     */
    private fun setupRecyclerView() {
        mBinding.rvPathNumbers.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = PathNumberHorizontalAdapter(createHeroList()) { hero, position ->
                if (hero.name == "Compatibility"){
                    val intent=Intent(this@NumerologyMainScreen,NumerologyCompatability::class.java)
                    intent.putExtra("editdateofbirth",editdateofbirth)
                    intent.putExtra("phyicnumber",phyicnumber)
                    startActivity(intent)
                }else{
                    val intent = Intent(this@NumerologyMainScreen, NumerologyBirthPathScreen::class.java)
                    intent.putExtra("message_Title", hero.name )
                    intent.putExtra("message_Number", hero.number )
                    intent.putExtra("editdateofbirth", editdateofbirth)
                    intent.putExtra("dateofbirthbirthpath", dateofbirthbirthpath)
                    intent.putExtra("lifepathidbchange", lifepathidbchange)
                    startActivity(intent)
                }
            }
        }
    }
    /**
     * This is a string flag, not a Boolean. It starts as "false" and becomes "true" once a profile
     * response arrives after a date change.
     */
    var editdateofbirth: String = "false"
    var phyicnumber: String? = ""
    var dateofbirthbirthpath: String? = ""
    var lifepathidbchange: String? = ""








    /**
     * The numbers are the strings "0" to "5" in display order, and they travel unchanged as the
     * "message_Number" extra.
     */
    private fun createHeroList(): ArrayList<PathList> {
        val hero1 = PathList(resources.getString(R.string.titleLifePath),R.drawable.rivision1,"0")
        val hero2 = PathList(resources.getString(R.string.titleBday),R.drawable.bdaycelebration,"1")
        val hero3 = PathList(resources.getString(R.string.titleSoulUrge),R.drawable.n_soulnumber,"2")
        val hero4 = PathList(resources.getString(R.string.titlePsychicNumber),R.drawable.psychicnumbernumer,"3")
        val hero5 = PathList(resources.getString(R.string.numerology_destination_number),R.drawable.destinationnumbernumer,"4")
        val hero6 = PathList(resources.getString(R.string.titleCompatability),R.drawable.compatibilitynumerology,"5")

        return arrayListOf(hero1, hero2, hero3,hero4,hero5,hero6)
    }


    /**
     * The field stays empty until onCreate copies the shared date of birth. After a picker confirm
     * it holds a yyyy-MM-dd value, and apiCall and the read-more screens both read it.
     */
    var dob = ""

    /**
     * Both requests use the current dob, so dob must be assigned before this runs. onCreate and
     * onDatePickerConfirmed both set it first.
     */
    private fun apiCall() {
        mNumerologyViewModel.numerologyForYearlyWeeklyDaily(AdviceUtils.getBearerToken(this@NumerologyMainScreen), null, dob, null, null)
        mNumerologyViewModel.numerologyapiforLuck(AdviceUtils.getBearerToken(this@NumerologyMainScreen), null, dob)

    }
    /**
     * The profile request sends Commonutilnumerology.name, which onCreate has already replaced
     * with a fallback if it was empty. The observer is registered right after the request.
     */
    private fun apiCallDobChange() {
        mNumerologyViewModel. numerologyGetUserprofilefornewuser(AdviceUtils.getBearerToken(this@NumerologyMainScreen), name = Commonutilnumerology.name, dateOfBirth = dob)

        observerDob()
    }

    private fun bottomDOB() {
        mBinding.ivEditDob.setOnClickListener(MainScreenClickListener(this, 3))

    }

    /**
     * Removing the old observers before observing again keeps repeated calls from retries and date
     * changes from stacking duplicate handlers on the same data.
     */
    private fun observer() {
        mNumerologyViewModel.mDailyWeeklyYearlyResponse.removeObservers(this@NumerologyMainScreen)
        mNumerologyViewModel.mDailyWeeklyYearlyResponse.observe(this@NumerologyMainScreen) { viewstate ->
            when (viewstate) {
                is ApiState.Success -> {
                    viewstate.data?.data?.let {
                        // The elvis binds tighter than the comparison, so a null list counts as
                        // size 0. Index 1 is read only when the list has at least two entries.
                        if (it.numerologyDaily?.size?:0>=2){
                            mBinding.tvRulingNumber.setText("" + (it.numerologyDaily?.get(1)?.rulingNumberId ?: ""))
                        }
                         // The adapter and the tab mediator are rebuilt on every successful
                         // response, not just once.
                         renderViewPager()
                         renderTabLayer()
                        if (it.numerologyDaily?.size ?: 0 >= 2) {
                            // The predictions go into shared Commonutilnumerology fields rather
                            // than being handed to the pager directly. A list shorter than two
                            // keeps whatever value was stored before.
                            Commonutilnumerology.dailytextnummain = it.numerologyDaily?.get(1)?.prediction ?: ""
                        }
                        if (it.numerologyWeekly?.size ?:0>= 2) {
                            Commonutilnumerology.weeklytextnummain = it.numerologyWeekly?.get(1)?.prediction ?: ""
                        }
                        if (it.numerologyYearly?.size ?: 0 >= 2) {

                            Commonutilnumerology.yearlytextnummain = it.numerologyYearly?.get(1)?.prediction  ?: ""
                        }
                    }

                }
                is ApiState.Error -> {
                }
                is ApiState.Loading -> {
                }
                else -> {
                }
            }
        }
    }
    /**
     * The profile values are kept only in this activity's fields. They take effect on the next
     * tile tap and do not update any view here.
     */
    private fun observerDob() {
        mNumerologyViewModel.mNumerologyProfilegetNewuser.removeObservers(this)
        mNumerologyViewModel.mNumerologyProfilegetNewuser.observe(this) { viewstate ->
            when (viewstate) {
                is ApiState.Success -> {
                    with(viewstate) {
                        data?.data?.let {
                            phyicnumber=  it.psychicNumberId
                            dateofbirthbirthpath= it.dateOfBirth
                            lifepathidbchange= it.lifePathNumberId
                            editdateofbirth="true"
                        }

                    }
                }
                is ApiState.Error -> {
                }
                is ApiState.Loading -> {
                }
                else -> {}
            }
        }
    }








    private fun observerTwo() {
        mNumerologyViewModel.mGetNumerologyLuckResponse.removeObservers(this)
        mNumerologyViewModel.mGetNumerologyLuckResponse.observe(this) { viewstate ->
            when (viewstate) {
                is ApiState.Success -> {
                    // takeIf drops an empty list, so reading index 0 cannot fail on it. Only the
                    // first entry is shown, and since that entry is nullable, each setText may
                    // receive null.
                    viewstate.data?.data?.takeIf { it.isNotEmpty() }?.let {

                        mBinding.tvLuckyColor.setText(it[0]?.numerologyLColor)
                        mBinding.tvLuckyDay.setText(it[0]?.numerologyLDay)
                        mBinding.tvLuckyGemstone.setText(it[0]?.numerologyLGemstone)
                        mBinding.tvLuckyNumber.setText(it[0]?.numerologyLNumber)

                    }

                }
                is ApiState.Error -> {
                }
                is ApiState.Loading -> {
                }
                else -> {}
            }
        }
    }



    /**
     * The input is parsed as dd/MM/yyyy and written as yyyy-MM-dd, so "05/03/1990" becomes
     * "1990-03-05". Text that cannot be parsed returns an empty string after the stack trace is
     * printed.
     */
    private fun formatDateSave(dateToBeFormat: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        var date: Date? = null
        var formatted = ""
        try {
            date = dateFormat.parse(dateToBeFormat)
            formatted = android.text.format.DateFormat.format("yyyy-MM-dd", date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formatted
    }
    /**
     * The input is parsed as dd/MM/yyyy and written for display, so "05/03/1990" becomes "05 Mar
     * 1990". On a parse failure it returns an empty string.
     */
    private fun formatDateNew(dateToBeFormat: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        var date: Date? = null
        var formatted = ""
        try {
            date = dateFormat.parse(dateToBeFormat)

            formatted = android.text.format.DateFormat.format("dd MMM yyyy", date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return formatted
    }



    /**
     * This reverses the display format, turning "05 Mar 1990" into "1990-03-05". Month names are
     * parsed in the default locale, which is why that locale is set to English before the text is
     * produced or read.
     */
    private fun formatDaten(dateToBeFormat: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("dd MMM yyyy")
        var date: Date? = null
        var formatted = ""
        try {
            date = dateFormat.parse(dateToBeFormat)
            formatted = android.text.format.DateFormat.format("yyyy-MM-dd", date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formatted
    }
    /**
     * This turns the stored "1990-03-05" into the displayed "05 Mar 1990", and an unparseable
     * value gives an empty string.
     */
    private fun formatDatetetset(dateToBeFormat: String): String {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        var formatted = ""
        try {
            date = dateFormat.parse(dateToBeFormat)
            formatted = android.text.format.DateFormat.format("dd MMM yyyy", date).toString()

        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return formatted
    }



    private fun readMore() {
        mBinding.tvReadMore.setOnClickListener(MainScreenClickListener(this, 2))
    }




    private var tabMediator: TabLayoutMediator? = null

    /**
     * The previous mediator is detached before a new one is attached, so only one mediator links
     * the tab layout and the pager after each refresh.
     */
    private fun renderTabLayer() {
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager,
            CallbackRouter(this@NumerologyMainScreen, 5)
        ).also { it.attach() }

    }

    /**
     * The page count comes from ViewPagerInterfaces.tabList and the fragments come from
     * pagerFragments by position, so the two lists must match in length and order.
     */
    private fun renderViewPager() {
        mBinding.viewPager.adapter =
            object : FragmentStateAdapter(this@NumerologyMainScreen) {
                override fun getItemCount(): Int {
                    return ViewPagerInterfaces.tabList.size
                }

                override fun createFragment(position: Int): Fragment {
                    return ViewPagerInterfaces.pagerFragments[position]
                }
            }
    }


    private fun setupPageChangeCallback() {
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = NumerologyMainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Setting English as the default before any date formatting keeps "MMM" month names in one
        // language, so the text put in tvDob can be parsed back by formatDaten.
        Locale.setDefault(Locale.ENGLISH)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The shared date is expected as yyyy-MM-dd. It is stored raw in dob for the requests and
        // shown in display form in tvDob.
        Commonutilnumerology.dateOfBirth?.let {
            dob = it
            val dobConverted = formatDatetetset(dob.toString())
            mBinding.tvDob.setText(dobConverted)
        }


        // init must follow the dob assignment above, because apiCall reads dob.
        init()
        setupRecyclerView()

        if (Commonutilnumerology.name?.isNotEmpty() == true) {
            mBinding.tvGreeting.setText("Hi " + Commonutilnumerology.name.toString().trim())
        } else {
            // The fallback name is written back to shared state, so later profile requests send it
            // as the user's name.
            Commonutilnumerology.name = "AstroyogiUser"
            mBinding.tvGreeting.setText("Hi AstroyogiUser")
        }

        // A NullPointerException from the analytics call is reported to CrashReporter and does not
        // stop screen setup.
        try {
            mFirebaseAnalytics.a(Bundle(), "Numerology_main_screen")
        } catch (e: NullPointerException) {
            CrashReporter.getInstance().recordException(e)
        }

        mBinding.toolbar.toolbarTitle.text = "Numerology"

        mBinding.toolbar.ivBack.setOnClickListener(MainScreenClickListener(this, 0))

        mBinding.layoutNoInternet.setOnClickListener(MainScreenClickListener(this, 1))


    }

    companion object {

        @JvmStatic
        fun onBackClicked(activity: NumerologyMainScreen, view: View) {
            activity.onBackPressed()
        }

        @JvmStatic
        fun onInitClicked(activity: NumerologyMainScreen, view: View) {
            activity.init()
        }

        @JvmStatic
        fun onReadMoreClicked(activity: NumerologyMainScreen, view: View) {
            if (AdviceUtils.isNetworkAvailable) {
                // Pager positions 0, 1 and 2 open the daily, weekly and yearly screens with the
                // stored dob. Any other position does nothing.
                when (activity.mBinding.viewPager.currentItem) {
                    0 -> {
                        val intent = Intent(activity, DailyNumerology::class.java)
                        intent.putExtra("dob", activity.dob)
                        activity.startActivity(intent)
                    }
                    1 -> {
                        val intent = Intent(activity, WeeklyNumerology::class.java)
                        intent.putExtra("dob", activity.dob)
                        activity.startActivity(intent)
                    }
                    2 -> {
                        val intent = Intent(activity, YearlyNumerology::class.java)
                        intent.putExtra("dob", activity.dob)
                        activity.startActivity(intent)
                    }
                }
            } else {
                AppUtils.showToast(
                    activity,
                    activity.resources.getString(R.string.noWifi)
                )
            }

        }

        @JvmStatic
        fun onBottomDOBClicked(activity: NumerologyMainScreen, view: View) {
            if (AdviceUtils.isNetworkAvailable) {
                Locale.setDefault(Locale.ENGLISH)
                val dialog = BottomSheetDialog(activity)
                val bottomSheetView = activity.layoutInflater.inflate(R.layout.bottomsheet_layout, null)
                val mBtnDismiss = bottomSheetView.findViewById<ImageView>(R.id.imgc)
                val mDatePicker = bottomSheetView.findViewById<DatePicker>(R.id.mDatePicker)
                val mBtnConfirm = bottomSheetView.findViewById<TextView>(R.id.mBtnConfirm)
                try {
                    // The displayed date is turned back into yyyy-MM-dd and split. For example,
                    // "1990-03-05" gives day 5, month 2 (DatePicker months start at 0) and year
                    // 1990. If tvDob is empty, the split yields one element and index 2 throws, so
                    // the catch leaves the picker at its defaults and skips the max-date limit.
                    val bday = activity.formatDaten(activity.mBinding.tvDob.text.toString())
                    val bdayData = (bday).split("-")
                    val birthDay = bdayData[2].toInt()
                    val birthMonth = bdayData[1].toInt() - 1
                    val birthYear = bdayData[0].toInt()
                    mDatePicker.maxDate = System.currentTimeMillis()
                    mDatePicker.updateDate(birthYear, birthMonth, birthDay)
                } catch (e: java.lang.Exception) {
                }
                mBtnDismiss.setOnClickListener(BottomSheetClickListener(dialog, 2))
                mBtnConfirm.setOnClickListener(
                    ConsultationClickListener2(
                        activity,
                        mDatePicker,
                        dialog, 13
                    )
                )
                // Since the sheet is not cancelable, back presses and outside taps do not close
                // it. Only the dismiss icon or a successful confirm does.
                dialog.setCancelable(false)
                dialog.setContentView(bottomSheetView)
                dialog.show()

            } else {
                AppUtils.showToast(
                    activity,
                    activity.resources.getString(R.string.noWifi)
                )
            }
        }

        @JvmStatic
        fun dismissDialog(dialog: BottomSheetDialog, view: View) {
            dialog.dismiss()

        }

        @JvmStatic
        fun onTabConfigured(activity: NumerologyMainScreen, tab: TabLayout.Tab, position: Int) {
            // tabList holds string resource ids, which are resolved here for each tab position.
            tab.setText(activity.getString(ViewPagerInterfaces.tabList[position]))
        }

        @JvmStatic
        fun onDatePickerConfirmed(
            activity: NumerologyMainScreen,
            mDatePicker: DatePicker,
            dialog: BottomSheetDialog, view: View
        ) {
            if (AdviceUtils.isNetworkAvailable) {
                // dob must be set before apiCall runs. formatDateSave parses dd/MM/yyyy, so the
                // concatenated day, month and year must come out in that shape. The month gets +1
                // because DatePicker months start at 0.
                activity.dob = activity.formatDateSave(MiscUtils.concatValues(mDatePicker.dayOfMonth, mDatePicker.month + 1, "/", "/", mDatePicker.year))
                val dobConvertedNew = activity.formatDateNew(MiscUtils.concatValues(mDatePicker.dayOfMonth, mDatePicker.month + 1, "/", "/", mDatePicker.year))

                activity.mBinding.tvDob.setText(dobConvertedNew)
                activity.apiCall()
                activity.apiCallDobChange()
                // Both observers are registered again here, and their removeObservers calls
                // prevent duplicates. The dialog closes only on this path, and without a network
                // it stays open after the toast.
                activity.observer()
                activity.observerTwo()

                dialog.dismiss()
            } else {
                AppUtils.showToast(
                    activity,
                    activity.resources.getString(R.string.noWifi)
                )
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item is treated the same as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    var cd: NetworkChecker? = null

}
