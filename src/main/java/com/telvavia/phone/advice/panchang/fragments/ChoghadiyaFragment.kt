/*
 * Shows the choghadiya day and night timings for one date and place, plus a horizontal astrologer
 * list and explore shortcuts. The arguments from newInstance supply the starting place, date and
 * astrologer list. When online, onCreateView registers the view model observers and requests the
 * place's time zone. Each time zone result is stored and triggers the timings request, whose
 * result fills dayList and nightList for the day/night toggle to show. Changing the date (picker
 * or arrows) or the place (search screen result) updates todayDate or the coordinates and repeats
 * the time zone then timings chain.
 */
package com.telvavia.phone.advice.panchang.fragments

import app.binding.ChoghadiyaBinding
import app.listeners4.AstrologerClickListener
import app.datetime.MiscUtils
import crash.CrashReporter
import app.strings.AppUtils.removeAllSpaces
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.adapter.SubhHoraDayAdapter
import com.telvavia.phone.advice.panchang.adapter.SubhHoraNightAdapter
import com.telvavia.phone.advice.panchang.beans.ChaughadiyaDetailResponse
import com.telvavia.phone.advice.panchang.beans.ChaughadiyaResponse
import com.telvavia.phone.advice.panchang.beans.ChoghadiyaBaseResponse
import com.telvavia.phone.advice.panchang.beans.HoraBean
import com.telvavia.phone.advice.panchang.viewmodel.ChoghadiyaViewModel
import com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements AstrologerClickListener so the astrologer list adapter can report taps back through
 * onClickAstrologer.
 */
class ChoghadiyaFragment : Fragment(), AstrologerClickListener {

    /**
     * Place label from the arguments; it is lateinit, so the fragment must be created with
     * arguments (as newInstance builds) before onCreateView reads it.
     */
    private lateinit var cityName: String
    /**
     * Astrologers shown in the horizontal list; an empty list hides that section.
     */
    private lateinit var array: ArrayList<Mainlist>
    /**
     * Selected date parts, set by getDate from todayDate. The month is 1-based here (the text
     * "07-..." gives 7), and these values go unchanged into the timings request.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    /**
     * Coordinates of the place. They start from the arguments, are overwritten by a place search
     * result, and are passed as floats to both requests.
     */
    var latitude: Double = 0.0
     var longitude: Double = 0.0
    var cd: NetworkChecker? = null
    /**
     * Selected date as MM-dd-yyyy text, the format getDate splits and parses; only this class
     * assigns it.
     */
    lateinit var todayDate: String; private set
    private var address: String? = null
    /**
     * Time zone offset sent with the timings request. Each time zone response sets it, and so does
     * a place search result, so the value written last wins.
     */
    private var timeZoneFlot: Float = 0f
    /**
     * Both view models are scoped to this fragment by viewModels(), so their observed data lives
     * as long as the fragment.
     */
    private val viewModel: ChoghadiyaViewModel by viewModels()
    private val viewModel1: TimeZoneViewModel by viewModels()
    lateinit var binding: ChoghadiyaBinding
    /**
     * Timing rows last received for each half of the day; a response side that is null or empty
     * leaves the earlier list in place.
     */
    private var dayList: ArrayList<HoraBean> = ArrayList()
    private var nightList: ArrayList<HoraBean> = ArrayList()
    /**
     * Reported as the source screen when a profile opens and with the explore button event.
     */
    private val SCREEN_TYPE = "Choghadiya"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires; each result goes to onPlaceSearchResult.
     */
    private val activityResultForPlaceDetails: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result: ActivityResult ->
            onPlaceSearchResult(this@ChoghadiyaFragment, result)
        })

    /**
     * Date picker callback. The picker's month is 0-based, so 1 is added for the MM-dd-yyyy text,
     * but monthOfYear goes straight to Calendar, whose months are also 0-based.
     */
    var ondate: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { picker, year, monthOfYear, dayOfMonth ->
            todayDate = MiscUtils.concatValues(monthOfYear + 1, dayOfMonth, "-", "-", year)
            val calendarYesterday: Calendar = Calendar.getInstance()
            calendarYesterday.set(Calendar.YEAR, year)
            calendarYesterday.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            calendarYesterday.set(Calendar.MONTH, monthOfYear)
            // Display text of day, short month, year and weekday in brackets; it uses the default
            // locale, unlike the parse in getDate.
            val sdf: SimpleDateFormat = SimpleDateFormat("dd MMM yyyy (EEE)")
            binding.dateText.setText(sdf.format(calendarYesterday.time))

            // Index 0 is the MM-dd-yyyy value and index 1 the display text, the order getDate
            // expects.
            val tagSubs = arrayOf(todayDate, sdf.format(calendarYesterday.time))
            getDate(tagSubs, true)
            callApi()
        }

    /**
     * Dialog fragment hosting the system date picker; it opens on the year, month and day read
     * from its arguments and reports the chosen date through ondateSet.
     */
    class DatePickerFragment : DialogFragment() {
        private var year = 0
        private var month = 0
        private var day = 0
        var ondateSet: DatePickerDialog.OnDateSetListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Uses the callback given to setCallBack, or the parent ChoghadiyaFragment's ondate
            // when none was set; year, month and day are the 0-based Calendar values copied in
            // setArguments.
            val datepickerDialog =
                DatePickerDialog(requireActivity(), R.style.DialogTheme, ondateSet ?: (parentFragment as? ChoghadiyaFragment)?.ondate, year, month, day)
            // A custom title view replaces the dialog's default title.
            val title = TextView(activity)
            title.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            title.setPadding(10, 30, 10, 10)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.setText(R.string.select_birth_details)
            title.setTextColor(Color.parseColor("#FFCB00"))
            title.setBackgroundColor(Color.parseColor("#FFFFFF"))
            datepickerDialog.setCustomTitle(title)
            return datepickerDialog
        }

        /**
         * Copies the initial date out as soon as arguments are assigned; args must not be null,
         * because args!! throws otherwise.
         */
        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            assert(args != null)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        fun setCallBack(ondate: DatePickerDialog.OnDateSetListener?) {
            ondateSet = ondate
        }
    }

    /**
     * Entry into the request chain: only the time zone is requested here, and the timings follow
     * from onTimeZoneSuccess once that result arrives.
     */
    private fun callApi() {
        callTimeZoneApi(latitude, longitude, todayDate)
    }

    /**
     * Sends the timings request for the selected date with the current clock time; for example, a
     * clock reading of 14:05 splits into hour 14 and minute 5.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun callChoghadiyaApi() {
        try {
            val now = Calendar.getInstance().time
            val fmt = SimpleDateFormat("HH:mm")
            val current_time = fmt.format(now)
            val temp = current_time.split(":")
            val hour = temp[0].toInt()
            val min = temp[1].toInt()
            // Progress shows and content hides until an observer callback runs.
            binding.progressBar.visibility = View.VISIBLE
            binding.contentScroll.visibility = View.GONE
            viewModel.getChoghadiyaResponse(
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
     * Asks for the time zone of the given point on the given MM-dd-yyyy date; the result or error
     * reaches the observers set in setTimeZoneObserver.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun callTimeZoneApi(latitude: Double, longitude: Double, todayDate: String) {
        try {
            viewModel1.getTimeZonResult(latitude.toFloat(), longitude.toFloat(), todayDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the values that newInstance stores under the same keys. Without arguments, the
     * lateinit fields stay unset and onCreateView throws when it reads them. A missing string key
     * becomes the text "null" through toString().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            longitude = it.getDouble("longitude")
            latitude = it.getDouble("latitude")
            cityName = it.getString("cityName").toString()
            todayDate = it.getString("todayDate").toString()
            array = it.getSerializable("list") as ArrayList<Mainlist>
        }
    }

    /**
     * Only when online are the observers wired and the first requests started. Offline, the no
     * internet text shows and no request is made. The click listeners are set in both cases.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChoghadiyaBinding.inflate(inflater, container, false)
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics?.let { firebaseAnalytics ->
                SharedHelpers.logEvent(
                    firebaseAnalytics,
                    "Chighadiya_screen"
                )
            }
        }
        // The regular font goes to the whole view tree first, then the semi-bold font to the
        // headings, so the headings end up semi-bold.
        TarotFontsHelper.setFont(binding.root as ViewGroup, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold,
            binding.dateText,
            binding.dayNightText,
            binding.exploreLayout.tabTitle,
            binding.astroListLayout.astroTitle,
            binding.astroListLayout.exploreText
        )
        // Content stays hidden until a response or error observer makes it visible.
        binding.contentScroll.visibility = View.GONE
        setExploreFunctionality()
        cd = NetworkChecker(context)
        if (cd!!.isConnected()) {
            setAstroListAdapter()
            binding.locationText.text = cityName
            // Registers the time zone observers and sends the first time zone request. The timings
            // observers are registered right after, and getDate then sets the date fields without
            // requesting again.
            setTimeZoneObserver()
            setChoghadiyaDetailObserver()
            // Passes false because setTimeZoneObserver already sent the request; index 1 is the
            // display text from AppUtils.getFormattedDate.
            getDate(arrayOf(todayDate, AppUtils.getFormattedDate(todayDate)), false)
        } else {
            Toast.makeText(
                context,
                resources.getString(R.string.no_internet_connection),
                Toast.LENGTH_SHORT
            ).show()
            binding.noInternetText.visibility = View.VISIBLE
        }

        binding.dateLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDatePicker()
            }
        })

        // Opens the place search screen; its result comes back through
        // activityResultForPlaceDetails.
        binding.locationText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    val intent: Intent? = activity?.let {
                        Intent(
                            it,
                            NewSearchPlaceActivity::class.java
                        )
                    }
                    if (intent != null) {
                        activityResultForPlaceDetails.launch(intent)
                    }
                } catch (ex: NullPointerException) {
                    CrashReporter.getInstance().recordException(ex)
                }
            }
        })

        binding.previousDayButton.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onSingleClick(v: View) {
                activity?.let {
                    // Moves the date one day back and requests new timings, then shows the
                    // selected arrow icon for 500 ms until restorePreviousDayIcon puts the normal
                    // one back.
                    getDate(AppUtils.getPreviousDay(todayDate), true)
                    var dd = ContextCompat.getDrawable(
                        it,
                        R.drawable.icon_new_left_selected
                    )
                    binding.previousDayButton.setImageDrawable(dd)
                    Handler(Looper.getMainLooper()).postDelayed({
                        updateIcon(
                            it
                        )
                    }, 500)
                }
            }

            private fun updateIcon(it: FragmentActivity) {
                restorePreviousDayIcon(this@ChoghadiyaFragment, it)
            }
        })

        binding.nextDayButton.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onSingleClick(v: View) {
                activity?.let {
                    // Same as the previous-day arrow, but one day forward and with the right-hand
                    // icons.
                    getDate(AppUtils.getNextDay(todayDate), true)
                    var dd: Drawable? = ContextCompat.getDrawable(
                        it,
                        R.drawable.icon_new_right_selected
                    )
                    binding.nextDayButton.setImageDrawable(dd)
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            updateIcon(it)
                        }, 500
                    )
                }
            }

            private fun updateIcon(it: FragmentActivity) {
                restoreNextDayIcon(this@ChoghadiyaFragment, it)
            }
        })

        return binding.root
    }


    /**
     * @param day true for the day list, false for the night list
     * */
    private fun setAdapter(day: Boolean) {
        // When the chosen list is empty the adapter is not replaced, so the recycler keeps showing
        // what it showed before.
        activity?.let {
            if (day) {
                if (dayList.size > 0) {
                    binding.horaRecycler.adapter = SubhHoraDayAdapter(it, dayList)
                    binding.horaRecycler.layoutManager = LinearLayoutManager(it)
                }
            } else {
                if (nightList.size > 0) {
                    binding.horaRecycler.adapter = SubhHoraNightAdapter(it, nightList)
                    binding.horaRecycler.layoutManager = LinearLayoutManager(it)
                }
            }
        }
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and are added again each time
     * onCreateView runs while online.
     */
    private fun setChoghadiyaDetailObserver() {
        viewModel.choghadiyaResponse.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.noInternetText.visibility = View.GONE
            binding.contentScroll.visibility = View.VISIBLE
            try {
                // Exceptions while reading the response are only printed, leaving the content
                // visible with whatever lists it already had.
                onSuccess(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Errors from the timings request share onError with the time zone errors.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            onError(it)

        }
    }

    /**
     * Copies the non-empty sides of the response into dayList and nightList and shows the side the
     * toggle is on. Only then does it attach the toggle listener, so toggling before the first
     * success changes neither the label nor the list. Each success replaces the listener with a
     * new one.
     */
    private fun onSuccess(detailResponse1: ChoghadiyaBaseResponse<ChaughadiyaDetailResponse>) {
        val detailResponse: ChaughadiyaDetailResponse = detailResponse1.data
        val shubhHoraResponse: ChaughadiyaResponse = detailResponse.chaughadiya
        if (shubhHoraResponse.day != null) {
            if (shubhHoraResponse.day.size > 0) {
                dayList = shubhHoraResponse.day
            }
        }
        if (shubhHoraResponse.night != null) {
            if (shubhHoraResponse.night.size > 0) {
                nightList = shubhHoraResponse.night
            }
        }
        // show the list for the side the toggle is on
        if (dayList.size > 0 || nightList.size > 0) {
            // Checked means day, unchecked means night, matching the toggle listener.
            setAdapter(binding.dayNightToggle.isChecked)
        }
        binding.dayNightToggle.setOnCheckedChangeListener(onDayNightToggled(this@ChoghadiyaFragment))
        // The astrologer list is bound again on each success.
        setAstroListAdapter()
    }

    /**
     * Clears the spinner and shows the content in every case; the no internet text shows only when
     * the message equals the no_internet string, ignoring case.
     */
    fun onError(error: String) {
        binding.progressBar.visibility = View.GONE
        binding.contentScroll.visibility = View.VISIBLE
        if (error.equals(getString(R.string.no_internet), ignoreCase = true)) {
            binding.noInternetText.visibility = View.VISIBLE
        } else {
            binding.noInternetText.visibility = View.GONE
        }

    }

    /**
     * Unlike the timings observers, this method also sends the first time zone request once its
     * observers are in place.
     */
    private fun setTimeZoneObserver() {
        viewModel1.timeZoneResponse.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            binding.noInternetText.visibility = View.GONE
            binding.contentScroll.visibility = View.VISIBLE
            try {
                onTimeZoneSuccess(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        viewModel1.errorMessage.observe(viewLifecycleOwner) {
            onError(it)
        }
        callTimeZoneApi(latitude, longitude, todayDate);
    }

    private fun onTimeZoneSuccess(timeZoneAstrolgyData: TimeZoneAstrolgyData) {
        // Stored before callChoghadiyaApi runs, since that method reads timeZoneFlot, so the
        // timings use this offset.
        val timeZone: Float = timeZoneAstrolgyData.data.timezone.toFloat()
        timeZoneFlot = timeZone
        callChoghadiyaApi()
    }

    /**
     * The picker always opens on the device's current date, not on todayDate. Arguments are
     * assigned before show, so setArguments has copied them by the time the dialog is built.
     */
    private fun showDatePicker() {
        val datePickerFragment: DatePickerFragment = DatePickerFragment()
        val c = Calendar.getInstance()
        val bundle: Bundle = Bundle()
        bundle.putInt("year", c.get(Calendar.YEAR))
        bundle.putInt("month", c.get(Calendar.MONTH))
        bundle.putInt("day", c.get(Calendar.DAY_OF_MONTH))
        datePickerFragment.arguments = bundle
        datePickerFragment.setCallBack(ondate)
        // childFragmentManager makes this fragment the picker's parentFragment, which the picker's
        // fallback to ondate relies on.
        activity?.let { datePickerFragment.show(childFragmentManager, "Date Picker") }
    }

    /**
     * Gives the section its gradient card and a horizontal list whose taps come back to
     * onClickAstrologer; an empty list hides the section.
     */
    private fun setAstroListAdapter() {
        activity?.let {
            if (array.size > 0) {
                AdviceUtils.setGradientBackground(
                    binding.astroListLayout.astroList,
                    ContextCompat.getColor(it, R.color.astro_card1_color1),
                    ContextCompat.getColor(it, R.color.astro_card1_color2)
                )
                binding.astroListLayout.astroRecycler.adapter = AstroCategoryListAdapter(it, array, this)
                binding.astroListLayout.astroRecycler.layoutManager =
                    LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            } else {
                binding.astroListLayout.astroList.visibility = View.GONE
            }
        }

    }

    /**
     * Opens the tapped astrologer's profile with the login id, a false Notification flag and this
     * screen as the source; a null astroDetail sends a null id.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {
        activity?.let {
            try {
                val bundle: Bundle = Bundle()
                val eventName = "Panchang_To_Profile"
                // Any exception from this call is caught, so the profile still opens.
                mFirebaseAnalytics?.a(bundle, eventName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // runOnUiThread runs the start at once when already on the main thread, and posts it
            // otherwise.
            activity?.runOnUiThread(
                Runnable {
                    startActivity(
                        Intent(
                            activity,
                            AstroProfile::class.java
                        ).putExtra(
                            "AstrologerLoginId",
                            astroDetail?.astrologerLoginId
                        ).putExtra("Notification", false)
                            .putExtra("screenTagCameFrom", SCREEN_TYPE)
                    )
                }
            )
        }

    }

    /**
     * response from the place api call
     * will get update on address,latitude and longitude for choghadiya api call
     * @param result we will get from the places api
     * */
    @JvmName("handlePlaceSearchResult")
    private fun onPlaceSearchResult(
        choghadiyaFragment: ChoghadiyaFragment,
        result: ActivityResult
    ) {
        // Only an OK result with data changes anything. "loc" is read as the longitude and
        // "latlong" as the latitude, and an empty text keeps the old value.
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                address = data.getStringExtra("display_place")
                val longitude: String? = data.getStringExtra("loc")
                if (longitude!!.isNotEmpty()) {
                    choghadiyaFragment.longitude = longitude.toDouble()
                }
                val latitude: String? = data.getStringExtra("latlong")
                if (latitude!!.isNotEmpty()) {
                    choghadiyaFragment.latitude = latitude.toDouble()
                }
                // Defaults to 5.5 when the extra is absent; the time zone request started by
                // setManualLocation replaces this value when its response arrives.
                timeZoneFlot = data.getFloatExtra("TimeZoneFlot", "5.5".toFloat())
                // Without display_place, the new coordinates are stored but no request is sent
                // until another action calls callApi.
                if (address != null) {
                    setManualLocation(address!!)
                }
            }
        }
    }

    /**
     * Shows the chosen place and restarts the time zone then timings chain for it.
     */
    private fun setManualLocation(address: String) {
        activity?.runOnUiThread(
            Runnable {
                binding.locationText.text = address
                callApi()
            }
        )
    }

    /**
     * Applies a date: [0] is the date as MM-dd-yyyy, [1] the text to display.
     * Calls the API when [callApi] is true.
     */
    fun getDate(date: Array<String>, callApi: Boolean) {
        // Splitting MM-dd-yyyy: "09-21-" followed by a year gives month 9, day 21 and that year.
        // Text not in that form throws here or at the parse below.
        todayDate = date[0]
        binding.dateText.text = date[1]
        val todayDateArray = todayDate.split("-").toTypedArray()
        month = todayDateArray[0].toInt()
        day = todayDateArray[1].toInt()
        year = todayDateArray[2].toInt()
        // The label starts as today. It is then set from the offset of the selected day from the
        // device's current day: today, one day ahead, two days ahead, or hidden for any other
        // offset.
        binding.dayLabel.visibility = View.VISIBLE
        binding.dayLabel.text = resources.getString(R.string.today)
        binding.dayLabelDivider.visibility = View.VISIBLE
        val calendar2 = Calendar.getInstance()
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // Parsed with Locale.ENGLISH so the numeric pattern reads the same under any device
        // locale.
        val date = sdf.parse(todayDate) as Date
        calendar2.time = date
        if (AppUtils.isSameDay(Calendar.getInstance(), calendar2)) {
            binding.dayLabel.text = resources.getString(R.string.today)
            binding.dayLabel.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), calendar2) == 1) {
            binding.dayLabel.text = resources.getString(R.string.tommorow)
            binding.dayLabel.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(),calendar2) == 2) {
            binding.dayLabel.text = resources.getString(R.string.kal)
            binding.dayLabel.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        } else {
            binding.dayLabel.visibility = View.GONE
            binding.dayLabelDivider.visibility = View.GONE
        }
        if (callApi) {
            callApi()
        }
    }

    /**
     * Both casts throw if the host activity is anything other than PanchangDetailsActivity; a null
     * activity turns the call into a no-op.
     */
    private fun openExplore(tab: String) {
        (activity as PanchangDetailsActivity?)?.openExplore(tab)
    }

    fun viewAll() {
        (activity as PanchangDetailsActivity?)?.viewAll()
    }

    /**
     * Wires the explore row. The explore text sends its label without spaces, plus SCREEN_TYPE, to
     * buttonClickedEvent and then opens the full list. Each tab layout opens explore on its
     * matching tab key.
     */
    private fun setExploreFunctionality() {
        binding.astroListLayout.exploreText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The null check skips taps while the fragment has no activity.
                if (activity as PanchangDetailsActivity? != null) {
                    (activity as PanchangDetailsActivity?)!!.buttonClickedEvent(
                        removeAllSpaces(binding.astroListLayout.exploreText.text.toString()), SCREEN_TYPE
                    )
                    viewAll()
                }
            }
        })
        binding.exploreLayout.tab3Layout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (activity as PanchangDetailsActivity? != null) {
                    openExplore("tab3")
                }
            }
        })
    binding.exploreLayout.tab0Layout.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (activity as PanchangDetailsActivity? != null) {
                openExplore("tab0")
            }
        }
    })
    binding.exploreLayout.tab1Layout.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (activity as PanchangDetailsActivity? != null) {
                openExplore("tab1")
            }
        }
    })
    binding.exploreLayout.tab4Layout.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (activity as PanchangDetailsActivity? != null) {
                openExplore("tab4")
            }
        }
    })
    binding.exploreLayout.tab2Layout.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (activity as PanchangDetailsActivity? != null) {
                openExplore("tab2")
            }
        }
    })
    binding.exploreLayout.tab5Layout.setOnClickListener(object : OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            if (activity as PanchangDetailsActivity? != null) {
                openExplore("tab5")
            }
        }
    })
}

/**
 * Each static entry point takes the fragment as a parameter and reaches its private members, which
 * the companion is allowed to access.
 */
companion object {
    // Entry point for the place search result that CallbackRouter delivers.
    @JvmStatic
    fun onPlaceSearchResult(fragment: ChoghadiyaFragment, result: ActivityResult) = fragment.onPlaceSearchResult(fragment, result)

    // The deferred actions of DispatchRunnable: the astrologer tap's main-thread step (the profile
    // opens) and the manual location's (the label is set and the timings are requested again).
    @JvmStatic
    fun onAstrologerSelected(fragment: ChoghadiyaFragment, astroDetail: Mainlist?) {
        // Builds the same profile intent as onClickAstrologer, but without the guarded call on
        // mFirebaseAnalytics and without runOnUiThread.
        fragment.startActivity(
            Intent(fragment.activity, AstroProfile::class.java)
                .putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
                .putExtra("Notification", false)
                .putExtra("screenTagCameFrom", fragment.SCREEN_TYPE)
        )
    }

    @JvmStatic
    fun onManualLocationSet(fragment: ChoghadiyaFragment, address: String) {
        // Same steps as setManualLocation, without runOnUiThread.
        fragment.binding.locationText.text = address
        fragment.callApi()
    }

    /**
     * Builds the argument bundle that onCreate reads. todayDate must be MM-dd-yyyy for getDate,
     * and the list is stored as a Serializable.
     */
    @JvmStatic
    fun newInstance(
        latitude: Double,
        longitude: Double,
        cityName: String,
        todayDate: String,
        array: ArrayList<Mainlist>
    ): ChoghadiyaFragment {
        val args = Bundle().apply {
            putDouble("latitude", latitude)
            putDouble("longitude", longitude)
            putString("cityName", cityName)
            putString("todayDate", todayDate)
            putSerializable("list", array)

        }
        return ChoghadiyaFragment().apply {
            arguments = args
        }
    }

    /**
     * Called when the user switches between day and night; updates the label and the list.
     */

    @JvmStatic
    fun onDayNightToggled(
        choghadiyaFragment: ChoghadiyaFragment
    ): CompoundButton.OnCheckedChangeListener? {
        // Checked shows the day text with the sun icon, unchecked the night text with the energy
        // icon; the list switches only if either side has rows. The return type is nullable, but a
        // listener is always returned.
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                val day: String? = choghadiyaFragment.context?.resources?.getString(R.string.day)
                choghadiyaFragment.binding.dayNightText.text = day
                choghadiyaFragment.binding.dayNightText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.sun,0, 0, 0)
            } else {
                val night: String? = choghadiyaFragment.context?.resources?.getString(R.string.night)
                choghadiyaFragment.binding.dayNightText.text = night
                choghadiyaFragment.binding.dayNightText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.energy, 0, 0, 0)
            }
            if (choghadiyaFragment.dayList.size > 0 || choghadiyaFragment.nightList.size > 0) {
                choghadiyaFragment.setAdapter(isChecked)
            }
        }
    }

        // The day arrows' delayed icon restores (also the runnable dispatcher's entry points)
        @JvmStatic
        fun restorePreviousDayIcon(owner: ChoghadiyaFragment, it: FragmentActivity): Unit = with(owner) {
            // with(owner) makes binding refer to the given fragment's binding.
            val dd = ContextCompat.getDrawable(
                it,
                R.drawable.icon_new_left
            )
            binding.previousDayButton.setImageDrawable(dd)
        }

        @JvmStatic
        fun restoreNextDayIcon(owner: ChoghadiyaFragment, it: FragmentActivity): Unit = with(owner) {
            val dd = ContextCompat.getDrawable(
                it,
                R.drawable.icon_new_right
            )
            binding.nextDayButton.setImageDrawable(dd)
        }
}
}
