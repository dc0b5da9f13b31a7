/*
 * Shows a daily panchang for a chosen place and date. The place comes from saved preferences or a
 * place-search screen, and the date from a date picker. onCreateView sets the starting location
 * and date, then registers observers and requests the time zone. The time-zone observer stores the
 * offset and requests the panchang. The panchang observer stores the response, wires the tab, city
 * and date listeners and fills the text views. A new place or date starts this chain again from
 * the time-zone request. Tab clicks open PanchangDetailsActivity with the current coordinates,
 * city and date string.
 */
package com.telvavia.phone.advice.panchang.fragments

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.PanchangItemAdapter
import com.telvavia.phone.advice.panchang.adapter.PanchangItemClick
import com.telvavia.phone.advice.panchang.beans.PanchangBaseResponse
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.viewmodel.PanchangViewModel
import com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PanchangBinding
import app.preferences.AppPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint
class PanchangMainFragment : Hilt_PanchangMainFragment(), PanchangItemClick {
    /**
     * Set only on the connected path of onCreateView or after a place is picked; it is read again
     * when a tab item is clicked.
     */
    private lateinit var cityName: String
    private var address: String? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private lateinit var binding: PanchangBinding
    private val viewModel: PanchangViewModel by viewModels()
    /**
     * Time-zone view model, whose response must arrive before each panchang request so that
     * timeZoneFlot is current.
     */
    private val viewModel1: TimeZoneViewModel by viewModels()
    /**
     * Date parts sent with the panchang request; month is 1-based here, unlike Calendar.MONTH.
     */
    private var month = 0
    private var day = 0
    private var year = 0
    /**
     * UTC offset passed to the panchang request, overwritten by each time-zone response and by the
     * place-search result.
     */
    private var timeZoneFlot = 0f
    var cd: NetworkChecker? = null
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Date string sent to both APIs and to the details screen: zero-padded "MM-dd-yyyy" from
     * onCreateView, unpadded "M-d-yyyy" after a date is picked.
     */
    private lateinit var todayDate: String
    /**
     * Holds the latest panchang data; setSunAndMoonTime reads it, so that method may only run
     * after onSuccess has assigned it.
     */
    lateinit var panchangDetailResponse: PanchangDetailResponse
    private val tablist: ArrayList<String>
        get() {
            // Each access builds a fresh list of eight localized tab labels in a fixed order.
            val tablist = ArrayList<String>()
            tablist.add(resources.getString(R.string.panchang_item_nakshtra))
            tablist.add(resources.getString(R.string.panchang_item_tithi))
            tablist.add(resources.getString(R.string.panchang_item_karan))
            tablist.add(resources.getString(R.string.panchang_item_rashi))
            tablist.add(resources.getString(R.string.pachang_item_horahoya))
            tablist.add(resources.getString(R.string.panchang_item_calendar))
            tablist.add(resources.getString(R.string.panchang_item_months))
            tablist.add(resources.getString(R.string.panchang_item_festiva))
            return tablist
        }

    @SuppressLint("FragmentLiveDataObserve")
    private fun callPanchangApi() {
        try {
            // Hour and minute are taken from the device clock at request time, while the date
            // comes from the stored day, month and year.
            val time = Calendar.getInstance().time
            val formatter = SimpleDateFormat("HH:mm")
            val currentTime = formatter.format(time)
            // Splitting the "HH:mm" text gives two parts, so "14:05" yields hour 14 and minute 5.
            val timeHour = currentTime.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val hour = timeHour[0].toInt()
            val minute = timeHour[1].toInt()
            // The spinner is shown before the request; it is hidden by the panchang observer or by
            // onError.
            binding.progressBar.visibility = View.VISIBLE
            // The result is not returned here; it arrives through panchangResponse or
            // errorMessage, which setPanchangDetailObserver observes.
            viewModel.getPanchangResult(
                day,
                month,
                year,
                hour,
                minute,
                this.latitude.toFloat(),
                this.longitude.toFloat(),
                timeZoneFlot
            )
        } catch (e: Exception) {
            // Any exception is only printed, so the spinner stays visible and no request is made.
            e.printStackTrace()
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun callTimeZoneApi(latitude: Double, longitude: Double, todayDate: String) {
        try {
            // Fire-and-forget: the response is handled by the observer registered in
            // setTimeZoneObserver.
            viewModel1.getTimeZonResult(latitude.toFloat(), longitude.toFloat(), todayDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTimeZoneObserver() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are registered only once per view.
        viewModel1.timeZoneResponse.observe(viewLifecycleOwner) { detailResponse: TimeZoneAstrolgyData? ->
            binding.progressBar.visibility = View.GONE
            binding.errorText.visibility = View.GONE
            binding.contentScrollView.visibility = View.VISIBLE
            try {
                // A null response makes the !! throw, which is caught and printed, so no panchang
                // request follows.
                onTimeZoneSuccess(detailResponse!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Time-zone failures share onError with panchang failures.
        viewModel1.errorMessage.observe(viewLifecycleOwner) { error: String? ->
            onError(
                error!!
            )
        }
        // The request is sent after both observers of this view model are in place.
        callTimeZoneApi(latitude, longitude, todayDate)
    }

    private fun onTimeZoneSuccess(timeZoneResponse: TimeZoneAstrolgyData) {
        val timeZoneTh = timeZoneResponse.data.timezone
        // The offset from the response replaces any offset taken from the place-search result
        // before the panchang request uses it.
        timeZoneFlot = timeZoneTh.toFloat()
        callPanchangApi()
    }

    private fun setManualLocation(address: String) {
        // Runs on the main thread because it updates a view; if the fragment is detached, nothing
        // happens and no request is sent.
        activity?.runOnUiThread {
            cityName = address
            binding.cityNameText.text = cityName
            // latitude and longitude have already been updated by handlePlaceResult, so this
            // request uses the new place.
            callTimeZoneApi(latitude, longitude, todayDate)
        }
    }

    private fun setPanchangDetailObserver() {
        // Each emission hides the spinner and error text, then passes the data to onSuccess.
        viewModel.panchangResponse.observe(viewLifecycleOwner) { detailResponse: PanchangBaseResponse<PanchangDetailResponse>? ->
            binding.progressBar.visibility = View.GONE
            binding.errorText.visibility = View.GONE
            binding.contentScrollView.visibility = View.VISIBLE
            try {
                onSuccess(detailResponse!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Registered after the time-zone request has already been sent, which LiveData tolerates
        // because observers receive the latest value.
        viewModel.errorMessage.observe(viewLifecycleOwner) { error: String? ->
            onError(
                error!!
            )
        }
    }

    /**
     * Used only as a flag: setSunAndMoonTime checks for "hh:mm" to choose 12-hour text, and the
     * pattern is never passed to a formatter.
     */
    var timeFormat = "HH:mm"

    @SuppressLint("SetTextI18n")
    fun onSuccess(detailResponse: PanchangBaseResponse<PanchangDetailResponse>) {
        binding.format24HourTab.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (activity != null) {
                    // Switching tabs changes only the flag and the tab backgrounds, then rebuilds
                    // the texts from the stored response without a new request.
                    timeFormat = "HH:mm"
                    binding.format24HourTab.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.white_tab_bg
                        )
                    )
                    binding.format12HourTab.setBackground(null)
                    setSunAndMoonTime()
                }
            }
        })

        binding.format12HourTab.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (activity != null) {
                    timeFormat = "hh:mm"
                    binding.format24HourTab.setBackground(null)
                    binding.format12HourTab.setBackground(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.white_tab_bg
                        )
                    )
                    setSunAndMoonTime()
                }
            }
        })

        binding.cityNameText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (activity != null) {
                    val intent = Intent(activity, NewSearchPlaceActivity::class.java)
                    // The search screen's result is delivered to handlePlaceResult through the
                    // launcher registered below.
                    activityResultForPlaceDetails.launch(intent)
                }
            }
        })

        binding.dateText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDatePicker()
            }
        })

        setRecyclerView()

        val detailsResponse = detailResponse.data
        // Must be assigned before setSunAndMoonTime on the next line, which reads it.
        panchangDetailResponse = detailsResponse
        this.binding.dayText.text = detailsResponse.day
        setSunAndMoonTime()
        val paksha = detailsResponse.paksha
        this.binding.panchangContentText.setText(detailsResponse.panchangContent)
        this.binding.pakshaText.text = paksha
        this.binding.shakaSamvatText.text = detailsResponse.shakaSamvat.toString()
        this.binding.vikramSamvatText.text = detailsResponse.vikramSamvat.toString()
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val activityResultForPlaceDetails =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handlePlaceResult(result) }

    private fun handlePlaceResult(result: ActivityResult) {
            try {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        // "display_place" becomes the shown city name; when it is missing the
                        // coordinates still change but no new request starts.
                        address = data.getStringExtra("display_place")
                        val longitudeNewFromPlace = data.getStringExtra("loc")
                        // Empty coordinate strings keep the previous value; a missing extra makes
                        // the !! throw, ending the handler in the catch with later fields
                        // unchanged.
                        if (longitudeNewFromPlace!!.isNotEmpty()) {
                            longitude = longitudeNewFromPlace.toDouble()
                        }
                        // Latitude is read from the "latlong" extra, while longitude comes from
                        // "loc".
                        val latitudeNewFromPlace = data.getStringExtra("latlong")
                        if (latitudeNewFromPlace!!.isNotEmpty()) {
                            latitude = latitudeNewFromPlace.toDouble()
                        }
                        // Defaults to 5.5 when the extra is absent; setManualLocation then
                        // triggers a time-zone request, whose response overrides this value.
                        timeZoneFlot = data.getFloatExtra("TimeZoneFlot", 5.5.toFloat())
                        if (address != null) {
                            setManualLocation(address!!)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    private fun showDatePicker() {
        val date = DatePickerFragment()
        // The picker always opens on the device's current date, not on the date last chosen;
        // Calendar.MONTH is 0-based, as DatePickerDialog expects.
        val calender = Calendar.getInstance()
        val args = Bundle()
        args.putInt("year", calender[Calendar.YEAR])
        args.putInt("month", calender[Calendar.MONTH])
        args.putInt("day", calender[Calendar.DAY_OF_MONTH])
        date.arguments = args
        // The listener is passed directly; DatePickerFragment also falls back to the parent
        // fragment's ondate if it has none.
        date.setCallBack(ondate)
        if (activity != null) {
            // childFragmentManager makes this fragment the dialog's parentFragment, which that
            // fallback relies on.
            date.show(childFragmentManager, "Date Picker")
        }
    }

    private fun setRecyclerView() {
        if (activity != null) {
            // The fragment itself is the click callback, so tab taps reach onItemClick.
            val tabAdapter = PanchangItemAdapter(
                requireActivity(),
                tablist, this@PanchangMainFragment
            )
            binding.tabRecyclerView.adapter = tabAdapter
            binding.tabRecyclerView.setLayoutManager(
                LinearLayoutManager(
                    activity, LinearLayoutManager.HORIZONTAL, false
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setSunAndMoonTime() {
        val activity = activity
        if (activity != null) {
            // The 24-hour strings are built first and replaced below when 12-hour mode is on; sun
            // and moon each show as "rise-set".
            var fullSunTime12 =
                AppUtils.formatTime24Hour(panchangDetailResponse.sunrise) + "-" + AppUtils.formatTime24Hour(
                    panchangDetailResponse.sunset
                )
            var fullMoonTime12 =
                AppUtils.formatTime24Hour(panchangDetailResponse.moonrise) + "-" + AppUtils.formatTime24Hour(
                    panchangDetailResponse.moonset
                )
            // Tithi, nakshatra, yog and karan each follow the pattern "name + ends-at label + end
            // time", with the end time from formatEndTime and the date in todayDate.
            var tithiTxt = panchangDetailResponse.tithi.details.tithiName + " " +
                    activity.resources?.getString(R.string.panchang_ends_at) + " " +
                    AppUtils.formatEndTime(
                        (panchangDetailResponse.tithi.endTime.hour).toInt(),
                        (panchangDetailResponse.tithi.endTime.minute).toInt(),
                        todayDate,
                        "AM",
                        (panchangDetailResponse.tithi.endTime.second).toInt()
                    )
            var nakshtraTxt = panchangDetailResponse.nakshatra.details.nakName + " " +
                    activity.resources?.getString(R.string.panchang_ends_at) + " " +
                    AppUtils.formatEndTime(
                        (panchangDetailResponse.nakshatra.endTime.hour).toInt(),
                        (panchangDetailResponse.nakshatra.endTime.minute).toInt(),
                        todayDate,
                        "AM",
                        panchangDetailResponse.nakshatra.endTime.second.toInt()
                    )

            var yogTime =
                panchangDetailResponse.yog.details.yogName + " " +
                        activity.resources?.getString(R.string.panchang_ends_at) + " " +
                        AppUtils.formatEndTime(
                            panchangDetailResponse.yog.endTime.hour.toInt(),
                            panchangDetailResponse.yog.endTime.minute.toInt(),
                            todayDate,
                            "AM",
                            panchangDetailResponse.yog.endTime.second.toInt()
                        )
            var karanTime =
                panchangDetailResponse.karan.details.karanName + " " +
                        activity.resources?.getString(R.string.panchang_ends_at) + " " +
                        AppUtils.formatEndTime(
                            panchangDetailResponse.karan.endTime.hour.toInt(),
                            panchangDetailResponse.karan.endTime.minute.toInt(),
                            todayDate,
                            "AM",
                            panchangDetailResponse.karan.endTime.second.toInt()
                        )
            // In 12-hour mode all six strings are rebuilt with the 12-hour formatter, and "PM" is
            // passed to formatEndTime instead of "AM".
            if (timeFormat == "hh:mm") {
                fullSunTime12 =
                    AppUtils.formatTime12Hour(panchangDetailResponse.sunrise) + "-" + AppUtils.formatTime12Hour(
                        panchangDetailResponse.sunset
                    )
                fullMoonTime12 =
                    AppUtils.formatTime12Hour(panchangDetailResponse.moonrise) + "-" + AppUtils.formatTime12Hour(
                        panchangDetailResponse.moonset
                    )
                tithiTxt =
                    panchangDetailResponse.tithi.details.tithiName + " " + activity.resources?.getString(R.string.panchang_ends_at) +
                            " " + AppUtils.formatEndTime(
                        panchangDetailResponse.tithi.endTime.hour.toInt(),
                        panchangDetailResponse.tithi.endTime.minute.toInt(),
                        todayDate,
                        "PM",
                        panchangDetailResponse.tithi.endTime.second.toInt()
                    )
                nakshtraTxt =
                    panchangDetailResponse.nakshatra.details.nakName + " " + activity.resources?.getString(R.string.panchang_ends_at) +
                            " " + AppUtils.formatEndTime(
                        panchangDetailResponse.nakshatra.endTime.hour.toInt(),
                        panchangDetailResponse.nakshatra.endTime.minute.toInt(),
                        todayDate,
                        "PM",
                        panchangDetailResponse.nakshatra.endTime.second.toInt()
                    )
                yogTime =
                    panchangDetailResponse.yog.details.yogName + " " + activity.resources?.getString(R.string.panchang_ends_at) +
                            " " + AppUtils.formatEndTime(
                        panchangDetailResponse.yog.endTime.hour.toInt(),
                        panchangDetailResponse.yog.endTime.minute.toInt(),
                        todayDate,
                        "PM",
                        panchangDetailResponse.yog.endTime.second.toInt()
                    )
                karanTime =
                    panchangDetailResponse.karan.details.karanName + " " + activity.resources?.getString(R.string.panchang_ends_at) +
                            " " + AppUtils.formatEndTime(
                        panchangDetailResponse.karan.endTime.hour.toInt(),
                        panchangDetailResponse.karan.endTime.minute.toInt(),
                        todayDate,
                        "PM",
                        panchangDetailResponse.karan.endTime.second.toInt()
                    )
            }

            // The views are assigned once, after the mode is chosen, so both modes share these six
            // writes.
            this.binding.sunTimeText.text = fullSunTime12
            this.binding.moonTimeText.text = fullMoonTime12
            this.binding.tithiText.text = tithiTxt
            this.binding.nakshatraText.text = nakshtraTxt
            this.binding.yogText.text = yogTime
            this.binding.karanText.text = karanTime
        }
    }

    fun onError(error: String) {
        // Every error hides the spinner, but the error text shows only for a message equal,
        // ignoring case, to R.string.error_msg; other messages leave it hidden.
        binding.progressBar.visibility = View.GONE
        if (error.equals(getString(R.string.error_msg), ignoreCase = true)) {
            binding.errorText.visibility = View.VISIBLE
        } else {
            binding.errorText.visibility = View.GONE
        }
    }

    var ondate: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
        // The picker's 0-based month is stored 1-based, so index 2 becomes month 3; the Calendar
        // below subtracts 1 again.
        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            this@PanchangMainFragment.year = year
            this@PanchangMainFragment.month = monthOfYear + 1
            day = dayOfMonth
            val selectedDate = Calendar.getInstance()
            selectedDate.set(Calendar.YEAR, this@PanchangMainFragment.year)
            selectedDate.set(Calendar.DAY_OF_MONTH, day)
            selectedDate.set(Calendar.MONTH, this@PanchangMainFragment.month - 1)
            // Builds the API date without zero padding, for example month 3 and day 7 give "3-7-"
            // followed by the year.
            todayDate = "${this@PanchangMainFragment.month}-$day-${this@PanchangMainFragment.year}"
            val formatter = SimpleDateFormat("dd MMM yyyy (EEE)")
            val strDate = formatter.format(selectedDate.time)
            binding.dateText.text = strDate

            // The secondary label reads the localized "today" string for the current date,
            // otherwise it repeats the formatted date.
            if (AppUtils.isSameDay(Calendar.getInstance(), selectedDate)) {
                binding.todayText.text = resources.getString(R.string.today)
            } else {
                binding.todayText.text = formatter.format(selectedDate.time)
            }
            // Only the time-zone request is sent here; its observer then requests the panchang for
            // the new day, month and year.
            callTimeZoneApi(latitude, longitude, todayDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SimpleDateFormat")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated and bound manually; all later view access goes through this
        // binding.
        binding = PanchangBinding.bind(inflater.inflate(R.layout.panchang, container, false))
        if (activity != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            val panchangTitle: Typeface? = TarotFontsHelper.opensans_regular
            // The regular font is applied to the whole view tree first, then the semi-bold font to
            // the headline views, so the second call wins for those views.
            TarotFontsHelper.setFont(binding.root as ViewGroup, panchangTitle)
            val panchangTitleSemiBold: Typeface? = TarotFontsHelper.opensans_semiBold
            TarotFontsHelper.setCustomFont(
                panchangTitleSemiBold,
                binding.titleText,
                binding.subtitleText,
                binding.todayText,
                binding.dateText,
                binding.headingText
            )
            cd = activity?.let { NetworkChecker(it) }
            // When offline, no observers are registered and no request is sent, so cityName,
            // todayDate and the panchang data stay unassigned.
            if (cd!!.isConnected()) {
                // Saved coordinates are used only when both latitude and longitude exist; the city
                // name falls back to the new_delhi string.
                if (AppPreferences.getLatLocation(activity) != null && AppPreferences.getLonLocation(
                        activity
                    ) != null
                ) {
                    longitude = AppPreferences.getLonLocation(activity)!!.toDouble()
                    latitude = AppPreferences.getLatLocation(activity)!!.toDouble()
                    cityName = AppPreferences.getCityName(activity)
                        ?: requireActivity().resources.getString(R.string.new_delhi)
                } else {
                    // Fixed fallback coordinates, always paired with the new_delhi city label.
                    longitude = 75.784912
                    latitude = 23.1793
                    cityName = requireActivity().resources.getString(R.string.new_delhi)
                }
                // Display the current date
                val date = Date()
                val dateFormat = SimpleDateFormat("MM-dd-yyyy")
                // Sets the field to the zero-padded API date for the current day.
                todayDate = dateFormat.format(date)

                val formatter = SimpleDateFormat("MM-dd-yyyy")
                val strDate = formatter.format(Calendar.getInstance().time)
                // Splitting "MM-dd-yyyy" gives month, day and year in that order, with month
                // already 1-based.
                val dateSplit =
                    strDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                month = dateSplit[0].toInt()
                day = dateSplit[1].toInt()
                year = dateSplit[2].toInt()

                binding.progressBar.visibility = View.VISIBLE
                val calenderNew = Calendar.getInstance()
                val currentDate = calenderNew.time
                // This local SimpleDateFormat shadows the todayDate field, so the field keeps the
                // "MM-dd-yyyy" string set above.
                val todayDate = SimpleDateFormat("dd MMM yyyy (EEE)")
                binding.dateText.text = todayDate.format(currentDate)

                binding.cityNameText.text = cityName
                // Starts the chain: the time-zone request is sent inside this call, and the
                // panchang observer is registered right after.
                setTimeZoneObserver()
                setPanchangDetailObserver()
            } else {
                Toast.makeText(
                    activity, resources.getString(R.string.please_check_internet),
                    Toast.LENGTH_SHORT
                ).show()
                binding.errorText.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

    /**
     * Date dialog whose starting date comes from its arguments and whose listener comes from
     * setCallBack.
     */
    class DatePickerFragment : DialogFragment() {
        var ondateSet: DatePickerDialog.OnDateSetListener? = null
        private var year = 0
        private var month = 0
        private var day = 0
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // If no listener was set, it falls back to the parent fragment's ondate; if neither
            // exists, the dialog has no listener.
            val dpd = DatePickerDialog(
                requireActivity(), R.style.datepickerstyle,
                ondateSet ?: (parentFragment as? PanchangMainFragment)?.ondate, year, month, day
            )
            // The custom title replaces the dialog's default header with centered text on a white
            // background.
            val tv = TextView(activity)
            val lp = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            tv.layoutParams = lp
            tv.setPadding(10, 30, 10, 10)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            tv.setText(R.string.on_af_date)
            tv.setTextColor(Color.parseColor("#FFCB00"))
            tv.setBackgroundColor(Color.parseColor("#FFFFFF"))
            dpd.setCustomTitle(tv)
            return dpd
        }

        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        fun setCallBack(ondate: DatePickerDialog.OnDateSetListener) {
            ondateSet = ondate
        }
    }

    override fun onItemClick(string: String?, position: Int) {
        // The details screen receives the tapped position along with the current location and date
        // string.
        val intent = Intent(activity, PanchangDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("position", position)
        bundle.putDouble("latitude", latitude)
        bundle.putDouble("longitude", longitude)
        bundle.putString("cityName", cityName)
        bundle.putString("todayDate", todayDate)
        intent.putExtras(bundle)
        startActivity(intent)
        //Logs an app event.
        if (mFirebaseAnalytics != null) {
            // The event name is the label plus "_fragment_click"; a null label produces the text
            // "null" in front of it.
            SharedHelpers.logEvent(mFirebaseAnalytics!!, string + "_fragment_click")
        }
    }

    companion object {
        // Entry point for the place-search result CallbackRouter delivers.
        @JvmStatic
        fun onPlaceResult(fragment: PanchangMainFragment, result: ActivityResult) = fragment.handlePlaceResult(result)

        // Entry points for the deferred actions of DispatchRunnable.
        @JvmStatic
        fun handleManualLocation(fragment: PanchangMainFragment, address: String) = fragment.setManualLocation(address)

        @JvmStatic
        fun newInstance(): PanchangMainFragment {
            return PanchangMainFragment().apply {
                arguments = Bundle()
            }
        }
    }

}
