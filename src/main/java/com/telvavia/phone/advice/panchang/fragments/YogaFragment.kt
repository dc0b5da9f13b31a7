/*
 * Shows the yoga details of a panchang for one date and place, with a horizontal astrologer list
 * and explore shortcuts, inside PanchangDetailsActivity. newInstance packs the response,
 * coordinates, city, date key and astrologer list into arguments, and onCreate unpacks them.
 * onCreateView then renders them through onSuccess and getDate without sending any request.
 * Changing the date (picker or arrows) or the place (search result) updates todayDate, latitude or
 * longitude and asks the host activity for new data through callApiFromActivity. A fresh
 * PanchangDetailResponse reaches the fragment through the YogRefreshListener that onCreateView
 * registers on the activity and onDestroyView clears.
 */
package com.telvavia.phone.advice.panchang.fragments

import androidx.fragment.app.FragmentActivity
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
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.YogaLayoutBinding
import app.listeners4.AstrologerClickListener
import app.strings.AppUtils as StringUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.beans.TithiResponse
import com.telvavia.phone.advice.panchang.handlers.YogRefreshListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import reporting.CrashReporter
import kotlin.jvm.JvmStatic
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Implements AstrologerClickListener because setAstroListAdapter passes this fragment to the
 * adapter, so taps on a list item arrive in onClickAstrologer.
 */
class YogaFragment : Fragment(), AstrologerClickListener {
    /**
     * Full panchang response; onSuccess reads yogContent from this field rather than from its
     * TithiResponse parameter, so the field must be current before onSuccess runs.
     */
    private lateinit var detailResponse: PanchangDetailResponse
    private lateinit var yogResponse: TithiResponse
    /**
     * Tag sent with the view-all analytics event and as the screenTagCameFrom extra when a profile
     * opens.
     */
    private val SCREEN_TYPE = "Yoga"
    private var address: String? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var latitude = 0.0
    var longitude = 0.0
    private var timeZoneFlot = 0f
    private lateinit var cityName: String
    /**
     * Selected date as a month-day-year key, parsed with the MM-dd-yyyy pattern in getDate and
     * passed to the time zone request and the day-stepping helpers.
     */
    lateinit var todayDate: String
    lateinit var binding : YogaLayoutBinding
    /**
     * Astrologer list from the arguments; an empty list hides the whole list section instead of
     * showing an empty row.
     */
    private lateinit var array : ArrayList<Mainlist>
    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires; launching it later sends the result to
     * handlePlaceResult.
     */
    private val activityResultForPlaceDetails = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handlePlaceResult(result) }

    /**
     * Ignores cancelled results and results with no data intent; otherwise stores the chosen place
     * and coordinates and then refreshes through setManualLocation.
     */
    private fun handlePlaceResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {

            val intent1 = result.data
            if (intent1 != null) {
                address = intent1.getStringExtra("display_place")
                val longVal = intent1.getStringExtra("loc")
                // The loc and latlong extras must be present, because the non-null assertion
                // throws if they are absent; an empty string keeps the previous coordinate.
                if (longVal!!.length>0) {
                    longitude = longVal.toDouble()
                }
                val latlngVal = intent1.getStringExtra("latlong")
                if (latlngVal!!.length>0) {
                    latitude = latlngVal.toDouble()
                }
                timeZoneFlot = intent1.getFloatExtra("TimeZoneFlot", java.lang.Float.valueOf("5.5"))

                // A missing display_place leaves the location label unchanged and sends no
                // request, even if the coordinates were updated.
                address?.let { setManualLocation(it) }
            }
        }
    }
    var cd: NetworkChecker? = null
    /**
     * Date picker callback; picking March 5, 2024 gives monthOfYear 2, so todayDate becomes
     * "3-5-2024" and, in an English locale, the label reads "05 Mar 2024 (Tue)".
     */
    @SuppressLint("SimpleDateFormat")
    var ondate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        todayDate = "${monthOfYear + 1}-$dayOfMonth-$year"

        // Create a new Calendar instance and set it to the selected date
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        calendar[Calendar.MONTH] = monthOfYear

        // Format the date using SimpleDateFormat
        val sdf = SimpleDateFormat("dd MMM yyyy (EEE)")
        val formattedDate = sdf.format(calendar.time)
        binding.dateText.text = formattedDate
        getDate(arrayOf(todayDate,sdf.format(calendar.time)),true)

        callApiFromActivity()
    }

    /**
     * Asks the host activity for new data at the current latitude, longitude and todayDate, using
     * the default_time_zone string resource; does nothing when the fragment has no context or no
     * PanchangDetailsActivity host.
     */
    private fun callApiFromActivity()
    {
        val YTimezone = context?.resources?.getString(R.string.default_time_zone)
        if (YTimezone != null) {
            (activity as PanchangDetailsActivity?)?.callTimeZoneApi(latitude,longitude,todayDate,false,YTimezone)
        }

    }

    /**
     * Takes a two-element array: index 0 becomes todayDate and index 1 the visible date text; a
     * null array throws at the assertion, and the day label is then chosen relative to the
     * device's current date.
     */
    internal fun getDate(dateString: Array<String>?, callApi: Boolean) {
        todayDate = dateString!![0]
        binding?.dateText?.text = dateString[1]
        // Shows the today label by default; the branches below confirm it, replace it or hide it.
        var day = resources.getString(R.string.today)
        binding?.dayLabelText?.text = day
        binding?.dayLabelText?.visibility = View.VISIBLE
        binding?.dayLabelDivider?.visibility = View.VISIBLE

        // Label the chosen date relative to today
        val pastCalender = Calendar.getInstance()
        // Numeric fields parse without zero padding, so the unpadded key "3-5-2024" from the
        // picker parses the same as "03-05-2024".
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val date1 = sdf.parse(todayDate)!!
        pastCalender.time = date1
        if (AppUtils.isSameDay(Calendar.getInstance(), pastCalender)) {
            day = resources.getString(R.string.today)
            binding?.dayLabelText?.text = day
            binding?.dayLabelText?.visibility = View.VISIBLE
            binding?.dayLabelDivider?.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), pastCalender) == 1) {
            day = resources.getString(R.string.yesterday)
            binding?.dayLabelText?.text = day
            binding?.dayLabelText?.visibility = View.VISIBLE
            binding?.dayLabelDivider?.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), pastCalender) == 2) {
            day = resources.getString(R.string.tomorrow)
            binding?.dayLabelText?.text = day
            binding?.dayLabelText?.visibility = View.VISIBLE
            binding?.dayLabelDivider?.visibility = View.VISIBLE
        } else {
            binding?.dayLabelText?.visibility = View.GONE
            binding?.dayLabelDivider?.visibility = View.GONE
        }
        // The first render passes false because the data for the argument date is already in hand;
        // date changes pass true to fetch again.
        if (callApi){
            callApiFromActivity()
        }
    }
    /**
     * Fills the yoga texts from the given TithiResponse and the stored detailResponse, then
     * rebuilds the astrologer list.
     */
    @SuppressLint("SetTextI18n")
    fun onSuccess(detailResponse: TithiResponse) {
        yogResponse = detailResponse
        // this.detailResponse is the field; the parameter of the same name is the TithiResponse
        // that supplies every other text below.
        val yogaResult = this.detailResponse.yogContent
        binding?.yogContentText?.text = yogaResult
        val special = detailResponse.details.special
        binding?.specialText?.text = special
        val yogName = detailResponse.details.yogName
        binding?.yogNameText?.text = yogName
        val meaning = detailResponse.details.meaning
        binding?.meaningText?.text = meaning
        val amPm = "PM"
        // The end time is formatted from its hour, minute and second together with todayDate and a
        // fixed "PM" marker passed to AppUtils.formatOffsetTime.
        val time = AppUtils.formatOffsetTime(
            detailResponse.endTime.hour,detailResponse.endTime.minute,todayDate,amPm,detailResponse.endTime.second
        )
        binding?.endTimeText?.text = time
        setAstroListAdapter()
    }

    /**
     * Skipped while the fragment is detached; otherwise it either shows the list on a gradient
     * background with a new adapter or hides the section.
     */
    private fun setAstroListAdapter() {

        if (activity != null) {
            if (array.size > 0) {
                AdviceUtils.setGradientBackground(binding?.astroListSection?.store as ConstraintLayout,
                    ContextCompat.getColor(requireActivity(),R.color.gradients_start) ,ContextCompat.getColor(requireActivity(),R.color.gradients_end))
                // Passes this fragment as the click listener, which links list taps to
                // onClickAstrologer.
                val astroAdapter = AstroCategoryListAdapter(activity!!, array,this)
                (binding?.astroListSection?.holder as RecyclerView).adapter = astroAdapter
                (binding?.astroListSection?.holder as RecyclerView).layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            } else {
                (binding?.astroListSection?.store as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Wires the view-all link and the six explore tabs; every handler checks that the host is a
     * PanchangDetailsActivity before calling it, so taps while detached do nothing.
     */
    private fun setExploreFunctionality() {
        (binding?.astroListSection?.queue as TextView).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val activity = activity as PanchangDetailsActivity?
                if (activity != null) {
                    // The analytics label is the link's own visible text with all spaces removed,
                    // paired with SCREEN_TYPE.
                    activity.buttonClickedEvent(
                        StringUtil.removeAllSpaces((binding?.astroListSection?.queue as TextView).text.toString()),
                        SCREEN_TYPE
                    )
                    activity.viewAll()
                }
            }
        })
        (binding?.exploreSection?.tab3Layout as LinearLayout).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val activity = activity as PanchangDetailsActivity?
                if (activity != null) {
                    activity.openExplore("tab3")
                }
            }
        })
        (binding?.exploreSection?.tab0Layout as LinearLayout).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val activity = activity as PanchangDetailsActivity?
                if (activity != null) {
                    activity.openExplore("tab0")
                }
            }

        })
        (binding?.exploreSection?.tab1Layout as LinearLayout).setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val activity = activity as PanchangDetailsActivity?
                if (activity != null) {
                    activity.openExplore("tab1")
                }
            }
        })
        (binding?.exploreSection?.tab4Layout as LinearLayout).setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                val activity : PanchangDetailsActivity? = activity as PanchangDetailsActivity?
                if (activity!=null){
                    activity.openExplore("tab4")
                }
            }
        })
        (binding?.exploreSection?.tab2Layout as LinearLayout).setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                val activity = activity as PanchangDetailsActivity?
                if (activity!=null){
                    activity.openExplore("tab2")
                }

            }
        })
        (binding?.exploreSection?.tab5Layout as LinearLayout).setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                val activity = activity as PanchangDetailsActivity?
                if (activity!=null){
                    activity.openExplore("tab5")
                }
            }
        })
    }

    /**
     * Posts to the UI thread so that callers off the main thread can use it; when the fragment is
     * detached, neither the label nor the request is updated.
     */
    private fun setManualLocation(address : String) {
         activity?.runOnUiThread {
             binding.locationText.text = address
             callApiFromActivity()
         }
    }

    /**
     * The dialog opens on the device's current date, not on the selected todayDate, and is shown
     * only while an activity is attached.
     */
    private fun showDatePicker(){
        val datePicker = DatePickerFragment()
        val cal = Calendar.getInstance()
        val data = Bundle()
        data.putInt("year", cal[Calendar.YEAR])
        data.putInt("month", cal[Calendar.MONTH])
        data.putInt("day", cal[Calendar.DAY_OF_MONTH])
        datePicker.arguments = data
        datePicker.setCallBack(ondate)
        activity?.let { datePicker.show(childFragmentManager, "Date Picker") }
    }

    /**
     * Date dialog hosted in this fragment's child fragment manager; it receives its start date
     * through arguments and its listener through setCallBack.
     */
    class DatePickerFragment : DialogFragment() {
        private var year = 0
        private var month = 0
        private var day = 0
        var onDateSet: DatePickerDialog.OnDateSetListener? = null

        /**
         * Reads the start date as soon as arguments are assigned, so it must be given a non-null
         * bundle holding year, month and day.
         */
        @SuppressLint("NewApi")
        override fun setArguments(bundle: Bundle?) {
            super.setArguments(bundle)
            year = bundle!!.getInt("year")
            month = bundle.getInt("month")
            day = bundle.getInt("day")
        }

        fun setCallBack(ondate: DatePickerDialog.OnDateSetListener?) {
            onDateSet = ondate
        }

        /**
         * Builds the platform DatePickerDialog with a custom centred title view.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dpg =
                DatePickerDialog(requireActivity(), R.style.DatePickerTheme, onDateSet ?: (parentFragment as? YogaFragment)?.ondate, year, month, day)
            val textView = TextView(activity)
            textView.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            textView.setPadding(10, 30, 10, 10)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textView.setText(R.string.select_date_of_birth)
            textView.setTextColor(Color.parseColor("#FFCB00"))
            textView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            dpg.setCustomTitle(textView)
            return dpg
        }
    }


    /**
     * Reads the arguments written by newInstance with the same keys; without arguments the
     * lateinit fields stay unset and onCreateView throws when it reads yogResponse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null){
            detailResponse = arguments?.getSerializable("response") as PanchangDetailResponse
            yogResponse =  detailResponse.yog
            latitude  = arguments?.getDouble("latitude")!!
            longitude = arguments?.getDouble("longitude")!!
            cityName= arguments?.getString("cityName").toString()
            todayDate= arguments?.getString("todayDate").toString()
            array = arguments?.getSerializable("list") as ArrayList<Mainlist>
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.yoga_layout, container, false)

            // Binds the inflated layout; every view access and the two icon restores go through
            // this binding.
            binding = YogaLayoutBinding.bind(view)


        if (activity != null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            mFirebaseAnalytics?.let { com.instabug.bug.SharedHelpers.logEvent(it, "Yoga_screen") }
        }

        // Applies the regular font to the whole view tree first, so the semi-bold call that
        // follows can override it on the heading views.
        TarotFontsHelper.setFont((binding?.root as? ViewGroup)!!, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold,
            binding?.dateText, binding?.subHeadingText,
            binding?.labelText, binding?.headingText, binding?.titleText, binding?.exploreSection?.exploreTitleText as TextView,
            binding?.astroListSection?.executor as TextView, binding?.astroListSection?.queue as TextView
        )



        setExploreFunctionality()
        // The refresh path stores the new response in both fields before calling onSuccess,
        // because onSuccess reads yogContent from detailResponse.
        if (activity != null) {
            (activity as PanchangDetailsActivity?)?.setYogRefreshListener(object :
                YogRefreshListener {
                override fun onRefresh(detailResponse: PanchangDetailResponse) {
                    this@YogaFragment.detailResponse = detailResponse
                    yogResponse = detailResponse.yog
                    onSuccess(yogResponse)
                }
            })
        }


        cd = NetworkChecker(context)

        // When offline, only a toast and the no-internet layout appear; onSuccess, the location
        // text and the date label are not set, although the buttons below are still wired.
        if (cd?.isConnected() == true) {
            onSuccess(yogResponse)
            setAstroListAdapter()

            binding?.locationText?.text = cityName


            // Renders the argument date with a formatted display string and no request.
            getDate(arrayOf(todayDate,AppUtils.getFormattedDate(todayDate)),false)

        } else {
            Toast.makeText(getContext(), resources.getString(R.string.no_internet_msg2), Toast.LENGTH_SHORT).show()
            binding?.noInternetLayout?.visibility = View.VISIBLE
        }
        binding?.datePickerButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDatePicker()
            }
        })
        binding?.locationText?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    if (activity != null) {
                         // Opens the place search; its result comes back through
                         // activityResultForPlaceDetails, and a NullPointerException during launch
                         // is reported instead of crashing.
                         activityResultForPlaceDetails.launch(Intent(activity, NewSearchPlaceActivity::class.java))
                    }
                } catch (e: NullPointerException) {
                    CrashReporter.getInstance().recordException(e)
                }
            }
        })
        binding?.previousDayButton?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Steps todayDate back one day and requests data, then shows the dark icon for 500
                // ms before restoring the white one.
                activity?.let { activityRequired ->
                    getDate(AppUtils.getPreviousDay(todayDate),true)
                    binding?.previousDayButton?.setImageDrawable(ContextCompat.getDrawable(activityRequired, R.drawable.previous_day_dark))
                    Handler(Looper.getMainLooper()).postDelayed({
                        restorePreviousDayIcon(this@YogaFragment, activityRequired)
                    }, 500)  // Delay To Show Selection
                }
            }
        })
        binding?.nextDayButton?.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                activity?.let { activityRequired ->
                    getDate(AppUtils.getNextDay(todayDate),true)
                    binding?.nextDayButton?.setImageDrawable(ContextCompat.getDrawable(activityRequired, R.drawable.next_day_dark))
                    Handler(Looper.getMainLooper()).postDelayed({
                        restoreNextDayIcon(this@YogaFragment, activityRequired)
                    }, 500)  // Delay To Show Selection
                }
            }
        })

        return binding?.root
    }

    override fun onDestroyView() {
        // The activity must not keep refreshing this fragment's discarded view.
        (activity as PanchangDetailsActivity?)?.setYogRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * Logs an analytics event, swallowing any exception so the profile still opens, then starts
     * AstroProfile for the tapped astrologer; pos is not read.
     */
    override fun onClickAstrologer(pos: Int, detail: Mainlist?) {
        if (activity!=null){
            try {
                if (mFirebaseAnalytics != null) {
                    mFirebaseAnalytics!!.a(Bundle(), "Panchang_To_Profile")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            val activty = activity
                // runOnUiThread runs the start right away when already on the UI thread; a null
                // detail sends a null login id extra.
                activty?.runOnUiThread {
                    try {
                        startActivity(
                            Intent(activity, AstroProfile::class.java)
                                .putExtra("AstrologerLoginId", detail?.astrologerLoginId)
                                .putExtra("Notification", false)
                                .putExtra(
                                    "screenTagCameFrom",
                                    SCREEN_TYPE
                                )
                        )
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

            }
    }

    /**
     * Static entry points that take the fragment as an explicit argument so callers outside the
     * instance can reach its private methods.
     */
    companion object {
        // Entry point for the place-search result CallbackRouter delivers.
        @JvmStatic
        fun onPlaceResult(fragment: YogaFragment, result: ActivityResult) = fragment.handlePlaceResult(result)

        // Entry points for the deferred actions of DispatchRunnable.
        @JvmStatic
        fun showManualLocation(fragment: YogaFragment, address: String) = fragment.setManualLocation(address)
        /**
         * Passes position 0, which onClickAstrologer does not read.
         */
        @JvmStatic
        fun openAstrologerProfile(fragment: YogaFragment, astrologer: Mainlist) = fragment.onClickAstrologer(0, astrologer)


        /**
         * Writes the keys that onCreate reads back; any key renamed here must also be renamed
         * there.
         */
        @JvmStatic
        fun newInstance(
            detailResponse: PanchangDetailResponse,
            latitude: Double,
            longitude: Double,
            cityName: String,
            todayDate: String,
            array: ArrayList<Mainlist>

        ): YogaFragment {
            val fragment = YogaFragment()
            val args = Bundle()
           args.putSerializable("response", detailResponse)
            args.putDouble("latitude", latitude)
            args.putDouble("longitude", longitude)
            args.putString("cityName", cityName)
            args.putString("todayDate", todayDate)
            args.putSerializable("list", array)
            fragment.arguments = args
            return fragment
        }

        // The day arrows' delayed icon restores (also the runnable dispatcher's entry points)
        @JvmStatic
        fun restorePreviousDayIcon(owner: YogaFragment, activityRequired: FragmentActivity): Unit = with(owner) {
            // with(owner) gives the static function access to the fragment's binding; the icon is
            // reset even if the date changed again within the delay.
            binding!!.previousDayButton.setImageDrawable(ContextCompat.getDrawable(activityRequired, R.drawable.previous_day_white))
        }

        @JvmStatic
        fun restoreNextDayIcon(owner: YogaFragment, activityRequired: FragmentActivity): Unit = with(owner) {
            binding!!.nextDayButton.setImageDrawable(ContextCompat.getDrawable(activityRequired, R.drawable.next_day_white))
        }
    }

}
