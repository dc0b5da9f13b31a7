/*
 * Shows one day's tithi (lunar day) details from a PanchangDetailResponse, along with date and
 * place controls, explore shortcuts and a horizontal list of astrologers. newInstance packs the
 * response, coordinates, city, an MM-dd-yyyy date and the astrologer list into arguments, and
 * onCreate unpacks them into fields. onCreateView then renders through onSuccess and getDate, but
 * only when online. Changing the day (arrows or picker) or the place updates todayDate, latitude
 * and longitude and asks PanchangDetailsActivity to fetch again. The fresh response comes back
 * through the TithiRefreshListener registered in onCreateView and cleared in onDestroyView.
 */
package com.telvavia.phone.advice.panchang.fragments

import androidx.fragment.app.FragmentActivity
import databinding.FragmentTithiBinding
import app.datetime.MiscUtils
import app.listeners4.AstrologerClickListener
import app.strings.StringUtils
import crash.CrashReporter
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.beans.TithiResponse
import com.telvavia.phone.advice.panchang.handlers.TithiRefreshListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import com.google.firebase.analytics.FirebaseAnalytics
import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements AstrologerClickListener so that taps in AstroCategoryListAdapter, which receives this
 * fragment as its listener, arrive in onClickAstrologer.
 */
class TithiFragment : Fragment(), AstrologerClickListener {

    /**
     * Assigned in onCreateView; every click handler and onSuccess read it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: FragmentTithiBinding
    /**
     * Comes from the "response" argument and is replaced on each refresh; onSuccess reads
     * hinduMaah and vikramSamvat from it, so it must describe the same day as tithiResponse.
     */
    lateinit var panchangResponse: PanchangDetailResponse
    /**
     * Always the tithi part of panchangResponse, set together with it in onCreate and in the
     * refresh callback.
     */
    lateinit var tithiResponse: TithiResponse
    /**
     * The coordinates sent to callTimeZoneApi; a place picked in the search screen overwrites
     * them.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    private lateinit var cityName: String
    /**
     * The shown day in MM-dd-yyyy form, shared by getDate (parsing and day label), onSuccess
     * (end-time formatting), the arrow buttons and the fetch request.
     */
    private lateinit var todayDate: String

    /**
     * Created in onCreateView and queried once there to decide whether to render the passed-in
     * data.
     */
    var cd: NetworkChecker? = null
    /**
     * The astrologer list from the "list" argument; an empty list hides the whole astrologer
     * section.
     */
    private lateinit var array: ArrayList<Mainlist>
    /**
     * Set from the "TimeZoneFlot" result extra, which defaults to 5.5 when the extra is absent.
     */
    private var timeZoneFlot = 0f
    private var address: String? = null
    /**
     * Screen tag sent with the view-all button event.
     */
    private val SCREEN_TYPE = "Tithi"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Requests data for the current latitude, longitude and todayDate from the host activity.
     * Nothing happens while the fragment is detached (null context or activity). The host must be
     * a PanchangDetailsActivity for the cast to succeed.
     */
    private fun callApiFromActivity() {
        context?.let { applicationContext ->
            applicationContext.resources?.let { resources ->
                (activity as PanchangDetailsActivity?)?.let { activity ->
                    activity.callTimeZoneApi(
                        latitude, longitude, todayDate,
                        false, resources.getString(R.string.age_format)
                    )
                }
            }
        }
    }

    /**
     * Element 0 of dateString must be an MM-dd-yyyy date and becomes todayDate; element 1 is the
     * display text. The label shows the today text when the date is today, a different text when
     * AppUtils.getDayOffset returns 1 or 2, and is hidden otherwise. With callApi true, a fetch
     * for the new date follows.
     */
    private fun getDate(dateString: Array<String>?, callApi: Boolean) {
        todayDate = dateString!![0]
        binding.dateText.text = dateString[1]
        // The today label is made visible up front; the branches below then confirm it, switch its
        // text, or hide it.
        binding.dayLabelText.text = resources.getString(R.string.initial_daily_panchang_screen_image_text)
        binding.dayLabelText.visibility = View.VISIBLE
        binding.dayLabelDivider.visibility = View.VISIBLE
        // The pattern and Locale.ENGLISH must match the todayDate format. Text that does not parse
        // makes parse throw ParseException.
        val df: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val date: Date = df.parse(todayDate)!!
        val calenderSelected = Calendar.getInstance()
        calenderSelected.time = date
        if (AppUtils.isSameDay(Calendar.getInstance(), calenderSelected)) {
            binding.dayLabelText.text = resources.getString(R.string.initial_daily_panchang_screen_image_text)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), calenderSelected) == 1) {
            binding.dayLabelText.text = resources.getString(R.string.subsequent_daily_panchang_screen_image_text)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), calenderSelected) == 2) {
            binding.dayLabelText.text = resources.getString(R.string.subsequent1_daily_panchang_screen_image_text)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        } else {
            binding.dayLabelText.visibility = View.GONE
            binding.dayLabelDivider.visibility = View.GONE
        }
        // The initial render passes false because the data for that date already came in the
        // arguments.
        if (callApi) {
            callApiFromActivity()
        }
    }

    /**
     * The picker's month is zero-based, so it is shifted by one before todayDate is built from
     * month, day and year with dash separators.
     */
    @SuppressLint("SimpleDateFormat")
    var ondate = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        todayDate = MiscUtils.concatValues(month + 1, dayOfMonth, "-", "-", year)
        // Starts from the current instant and replaces only the date fields, so the time of day
        // plays no part in the formatted string.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.MONTH] = month
        // Display form uses the device default locale, for example a two-digit day, short month
        // name and year followed by the short weekday in parentheses.
        val dateFormat = SimpleDateFormat("dd MMM yyyy (EEE)")
        val strDt = dateFormat.format(calendar.time)
        binding.dateText.text = strDt
        val dates = arrayOf(todayDate, dateFormat.format(calendar.time))
        getDate(dates, true)
    }

    /**
     * Date picker dialog that takes its starting year, month and day from arguments and reports
     * the picked date to a listener.
     */
    class DatePickerFragment : DialogFragment() {

        /**
         * Supplied through setCallBack. When it is null, as after the system recreates the dialog
         * without setCallBack, onCreateDialog falls back to the parent TithiFragment's ondate.
         */
        var ondateSet: DatePickerDialog.OnDateSetListener? = null

        fun setCallBack(ondate: DatePickerDialog.OnDateSetListener?) {
            ondateSet = ondate
        }

        private var year = 0
        private var month = 0
        private var day = 0

        /**
         * Reads the starting date as soon as arguments are set. A null Bundle throws at the
         * unwrap, and missing keys read as 0.
         */
        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        /**
         * The parent lookup only succeeds because showDatePicker shows this dialog through the
         * TithiFragment's childFragmentManager.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val tpd = DatePickerDialog(requireActivity(), R.style.MR_datepicker, ondateSet ?: (parentFragment as? TithiFragment)?.ondate, year, month, day)
            val tvTitle = TextView(activity)
            tvTitle.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            // Replaces the default dialog title with a centred 20dp label.
            tvTitle.setPadding(10, 30, 10, 10)
            tvTitle.gravity = Gravity.CENTER
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tvTitle.setText(R.string.tarot_date)
            tvTitle.setTextColor(Color.parseColor("#FFCB00"))
            tvTitle.setBackgroundColor(Color.parseColor("#FFFFFF"))
            tpd.setCustomTitle(tvTitle)
            return tpd
        }
    }

    /**
     * Skipped while detached. array must already be set by onCreate, because reading an unset
     * lateinit throws. The adapter is rebuilt on every call, and onSuccess calls this after each
     * refresh.
     */
    private fun setAstroListAdapter() {
        val activity = activity
        activity?.let{
            if (array.isNotEmpty()) {
                // Only a non-empty list gets the gradient background and an adapter.
                AdviceUtils.setGradientBackground(
                    binding.astrologerSection.astrologerListLayout,
                    ContextCompat.getColor(it, R.color.detail_separator_gradient_start),
                    ContextCompat.getColor(it, R.color.detail_separator_gradient_end)
                )
                val adapter = AstroCategoryListAdapter(it, array, this)
                binding.astrologerSection.astrologerRecyclerView.adapter = adapter
                // Horizontal scrolling, not reversed.
                binding.astrologerSection.astrologerRecyclerView.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            } else {
                binding.astrologerSection.astrologerListLayout.visibility = View.GONE
            }
        }
    }

    /**
     * The argument keys must match those written by newInstance. Without arguments the lateinit
     * fields stay unset, and the first later read throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            panchangResponse = it?.getSerializable("response") as PanchangDetailResponse
            latitude = it?.getDouble("latitude") as Double
            longitude = it?.getDouble("longitude") as Double
            cityName = it?.getString("cityName").toString()
            todayDate = it?.getString("todayDate").toString()
            // Unchecked cast; a "list" value of another type fails here with ClassCastException.
            array = it.getSerializable("list") as ArrayList<Mainlist>
            tithiResponse = panchangResponse.tithi
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentTithiBinding.inflate(inflater, container, false)
        // Everything below needs an attached activity. Without one, the inflated view is returned
        // with no data and no listeners.
        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics?.let { analytics -> SharedHelpers.logEvent(analytics, "Tithi_screen") }
            TarotFontsHelper.setFont(binding.root,TarotFontsHelper.opensans_regular)
            TarotFontsHelper.setCustomFont(
                TarotFontsHelper.opensans_semiBold,
                binding.dateText,
                binding.summaryHeading,
                binding.dateHeading,
                binding.infoHeading,
                binding.detailHeading,
                binding.descriptionHeading,binding.mainHeading,binding.subHeading,binding.exploreSection.exploreHeading,binding.astrologerSection.astrologerHeading,binding.astrologerSection.viewAllText
            )
            // Connectivity is checked only once. When offline, a toast and the no-internet text
            // appear and the passed-in data is not rendered, but the date, place and arrow
            // listeners are still installed.
            cd = NetworkChecker(context)
            val isInternetAvailable = cd?.isNetworkAvailable()!!

            setExploreFunctionality()

            // The activity calls onRefresh after a fetch finishes. Both response fields are
            // replaced before onSuccess because the summary reads from both.
            var activity = activity as PanchangDetailsActivity?
            activity?.setFragmentRefreshListener(object : TithiRefreshListener{
                override fun onRefresh(detailResponse: PanchangDetailResponse) {
                    panchangResponse = detailResponse
                    tithiResponse = detailResponse.tithi
                    onSuccess(tithiResponse)
                }

            })
            if (isInternetAvailable) {
                onSuccess(tithiResponse)
                setAstroListAdapter()
                binding.locationText.text = cityName
                val currentDate= todayDate
                // AppUtils.getFormattedDate supplies the display text for the argument date; false
                // avoids a refetch of data already present.
                getDate(arrayOf(currentDate, AppUtils.getFormattedDate(currentDate)), false)
            } else {
                Toast.makeText(context, resources.getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
                binding.noInternetText.visibility = View.VISIBLE
            }
            binding.datePickerLayout.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    showDatePicker()
                }
            })

            binding.locationText.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // A NullPointerException thrown while launching the place search is recorded
                    // with CrashReporter and not rethrown.
                    try {
                        if (this@TithiFragment.activity != null) {
                            activityResultForPlaceDetails.launch(Intent(this@TithiFragment.activity, NewSearchPlaceActivity::class.java))
                        }
                    } catch (e: NullPointerException) {
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            })

            // AppUtils.getPreviousDay must return the two-element array getDate expects. The arrow
            // turns green and returns to grey after 500 ms through restorePreviousDayIcon, using
            // the activity captured by the outer let.
            binding.previousDayButton.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    getDate(AppUtils.getPreviousDay(todayDate), true)
                    binding.previousDayButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_dp_green
                        )
                    )
                    // Restore the normal arrow icon after a short highlight
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            restorePreviousDayIcon(this@TithiFragment, it)
                        },
                        500
                    )
                }
            })

            binding.nextDayButton.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Same flow as the previous-day arrow, using AppUtils.getNextDay and the
                    // forward icons.
                    getDate(AppUtils.getNextDay(todayDate), true)
                    binding.nextDayButton.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_fwd_green
                        )
                    )
                    // Restore the normal arrow icon after a short highlight
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            restoreNextDayIcon(this@TithiFragment, it)
                        },
                        500
                    )
                }
            })
        }

        return binding.root
    }


    /**
     * View all logs its own label with spaces removed plus SCREEN_TYPE, then calls viewAll. Each
     * of the six explore tabs passes its own key, "tab0" to "tab5", to openExplore. All of these
     * do nothing when the host activity is gone.
     */
    private fun setExploreFunctionality(){
        binding.astrologerSection.viewAllText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
             var activity = activity as PanchangDetailsActivity?
             activity?.buttonClickedEvent(StringUtils.removeAllSpaces(binding.astrologerSection.viewAllText.text.toString()),SCREEN_TYPE)
               activity?.viewAll()
            }
        })

        binding.exploreSection.exploreTab3.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab3")
            }
        })
        binding.exploreSection.exploreTab0.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab0")
            }
        })
        binding.exploreSection.exploreTab1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab1")
            }
        })
        binding.exploreSection.exploreTab4.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab4")
            }
        })
        binding.exploreSection.exploreTab2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab2")
            }
        })
        binding.exploreSection.exploreTab5.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab5")
            }
        })
    }

    /**
     * Runs only while attached. It stores the response, then fills number, name, special text,
     * deity, end time, description and summary, and rebuilds the astrologer list. The summary
     * joins tithi name, the "untill" string, end time, purnimanta month, the samvat label, " - "
     * and vikramSamvat. For name N, time T, month M, label L and samvat S that gives "N <untill>
     * T, M, L - S".
     */
    @SuppressLint("SetTextI18n")
    fun onSuccess(detailResponse: TithiResponse) {
        val activity = activity
        activity?.let{
            this.tithiResponse = detailResponse
            binding.tithiNumberText.text = tithiResponse.details.tithiNumber.toString()
            binding.tithiNameText.text = tithiResponse.details.tithiName
            binding.specialText.text = tithiResponse.details.special
            binding.deityText.text = tithiResponse.details.deity
            // End time is formatted from the response's hour, minute and second together with
            // todayDate and the "PM" argument; the same string appears in the summary.
            val time = AppUtils.formatOffsetTime(
                tithiResponse.endTime.hour,
                tithiResponse.endTime.minute,
                todayDate,
                "PM",
                tithiResponse.endTime.second
            )
            binding.endTimeText.text = time
            binding.descriptionText.text = tithiResponse.details.summary
            val summary =
                StringBuilder()
                    .append(tithiResponse.details.tithiName).append(" ")
                    .append(it.getString(R.string.untill))
                    .append(" ").append(time).append(", ")
                    .append(panchangResponse.hinduMaah.purnimanta).append(", ")
                    .append(it.getString(R.string.gujrat_maharastra_samvat))
                    .append(" - ").append(panchangResponse.vikramSamvat)
                    .toString()
            binding.tithiSummaryText.text = summary
            setAstroListAdapter()
        }
    }

    override fun onDestroyView() {
        // The activity must not keep refreshing this fragment's discarded view.
        (activity as PanchangDetailsActivity?)?.setFragmentRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * The analytics call runs inside a try block so that any exception it throws is printed and
     * does not stop the profile from opening. pos is not used.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {
        if (activity != null) {
            var bundle = Bundle()
            try {
                mFirebaseAnalytics?.a(bundle, "Panchang_To_Profile")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            val activity: Activity? = activity
            activity?.runOnUiThread { openAstrologerProfile(astroDetail) }
        }
    }


    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val activityResultForPlaceDetails =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ::handlePlaceResult
        )

    /**
     * Acts only on RESULT_OK with data. "loc" sets longitude and "latlong" sets latitude, and an
     * empty string keeps the previous value. A missing extra throws at the unwrap, and non-numeric
     * text throws NumberFormatException. The label is updated and a fetch starts only when
     * "display_place" is present.
     */
    private fun handlePlaceResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            data?.let {
                this.address = data.getStringExtra("display_place")
                val long = data.getStringExtra("loc")
                if (long!!.isNotEmpty())
                    this.longitude = long.toDouble()
                val latt = data.getStringExtra("latlong")
                if (latt!!.isNotEmpty())
                    this.latitude = latt.toDouble()
                this.timeZoneFlot = data.getFloatExtra("TimeZoneFlot", 5.5f)
                address?.let {
                    setManualLocation(address = address!!)
                }
            }
        }
    }

    /**
     * Shows the chosen address and fetches data for the new coordinates on the UI thread; does
     * nothing while detached.
     */
    private fun setManualLocation(address: String) {
        val activity = getActivity()
        if (activity != null) {
            activity.runOnUiThread {
                binding.locationText.text = address
                callApiFromActivity()
            }
        }
    }

    /**
     * The picker always starts at today's date, not at the currently shown todayDate. Arguments
     * are set before show so that setArguments has the starting date ready for onCreateDialog.
     */
    private fun showDatePicker() {
        val fragment: DatePickerFragment = DatePickerFragment()

        val currentCalender = Calendar.getInstance()
        val bundle = Bundle()
        bundle.putInt("year", currentCalender.get(Calendar.YEAR))
        bundle.putInt("month", currentCalender.get(Calendar.MONTH))
        bundle.putInt("day", currentCalender.get(Calendar.DAY_OF_MONTH))
        fragment.setArguments(bundle)
        fragment.setCallBack(ondate)
        val activity = getActivity()
        if (activity != null) {
            fragment.show(childFragmentManager, "Date Picker")
        }
    }



    companion object {
        // Entry points for the deferred actions of DispatchRunnable and CallbackRouter.
        @JvmStatic
        fun applyManualLocation(fragment: TithiFragment, address: String) = fragment.setManualLocation(address)
        @JvmStatic
        fun openAstrologerProfile(fragment: TithiFragment, astrologer: Mainlist) = fragment.openAstrologerProfile(astrologer)
        @JvmStatic
        fun onPlaceResult(fragment: TithiFragment, result: ActivityResult) = fragment.handlePlaceResult(result)

        /**
         * The keys written here are the ones onCreate reads; the two lists must stay in step.
         */
        @JvmStatic
        fun newInstance(detailResponse: PanchangDetailResponse,
                        latitude: Double,
                        longitude: Double,
                        cityName: String,
                        todayDate: String,
                        array : ArrayList<Mainlist>) =
            TithiFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("response",detailResponse)
                    putDouble("latitude",latitude)
                    putDouble("longitude",longitude)
                    putString("cityName",cityName)
                    putString("todayDate", todayDate)
                    putSerializable("list",array)
                }
            }

        // The day arrows' delayed icon restores (also the runnable dispatcher's entry points)
        @JvmStatic
        fun restorePreviousDayIcon(owner: TithiFragment, it: FragmentActivity): Unit = with(owner) {
            binding.previousDayButton.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_back_grey
                )
            )
        }

        @JvmStatic
        fun restoreNextDayIcon(owner: TithiFragment, it: FragmentActivity): Unit = with(owner) {
            binding.nextDayButton.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_forward_grey
                )
            )
        }
    }

    /**
     * Opens the astrologer's profile tagged with "Tithi" as its source. A null astrologer puts a
     * null login id into the intent.
     */
    private fun openAstrologerProfile(astrologer: Mainlist?) {
        val intent = Intent(activity, AstroProfile::class.java)
        intent.putExtra("AstrologerLoginId", astrologer?.astrologerLoginId)
        intent.putExtra("Notification", false)
        intent.putExtra("screenTagCameFrom", "Tithi")
       startActivity(intent)
    }
}
