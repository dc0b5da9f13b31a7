/*
 * Shows the nakshatra section of a PanchangDetailResponse for one date and place: onSuccess fills
 * the detail texts and the end time, setAstroListAdapter shows a horizontal astrologer list, and
 * the explore buttons hand off to PanchangDetailsActivity. The chosen date (from the picker or the
 * day arrows) lives in todayDate and the place in latitude and longitude. Changing either calls
 * the activity's callTimeZoneApi, and the activity sends the new response back through the
 * NakshtraRefreshListener set in onCreateView. newInstance must supply the arguments that onCreate
 * reads, and onCreateView must build binding before any other method touches it.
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
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.beans.TithiResponse
import com.telvavia.phone.advice.panchang.handlers.NakshtraRefreshListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import databinding.FragmentNakshatraBinding
import app.listeners4.AstrologerClickListener
import reporting.CrashReporter as ErrorReporter
import app.strings.StringUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Every host lookup here is a nullable cast to PanchangDetailsActivity, so a missing host is
 * skipped but a host of another type throws ClassCastException. As an AstrologerClickListener,
 * this fragment receives the astrologer list's taps in onClickAstrologer.
 */
@Suppress("DEPRECATION")
class NakshatraFragment : Fragment(), AstrologerClickListener {

    lateinit var binding: FragmentNakshatraBinding
    /**
     * Replaced on each onSuccess, whether the data came from the arguments or from the activity's
     * refresh.
     */
    private lateinit var nakshatraResponse: TithiResponse
    /**
     * Current place: first taken from the arguments, then replaced whenever the place search
     * returns a non-empty value.
     */
    var latitude = 0.0
    var longitude = 0.0

    private var timeZoneFlot = 0f
    var cd: NetworkChecker? = null
    /**
     * The selected day as month-day-year text, which getDate parses with the pattern MM-dd-yyyy;
     * API calls and the end-time formatting both read it.
     */
    lateinit var todayDate: String
    private var address: String? =null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Sent with the queue button's click event.
     */
    private val SCREEN_TYPE = "Nakshatra"
 private lateinit var cityName :String
    /**
     * Astrologers from the arguments; when the list is empty, the astrologer section is hidden.
     */
    private lateinit var array :ArrayList<Mainlist>

    /**
     * Registered in a property initializer, so the launcher exists before the fragment is created,
     * as the Activity Result API requires; the search screen's result goes to handlePlaceResult.
     */
    private val activityResultForPlaceDetails =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            handlePlaceResult(activityResult)
        }

    private fun handlePlaceResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            with(activityResult) {
                val valueData = data
                if (valueData != null) {
                    address = valueData.getStringExtra("display_place")
                    // The loc extra feeds longitude and the latlong extra feeds latitude.
                    val valuLong = valueData.getStringExtra("loc")
                    if (valuLong!!.isNotEmpty()) {
                        longitude = valuLong.toDouble()
                    }
                    val latLong = valueData.getStringExtra("latlong")
                    if (latLong!!.isNotEmpty()) {
                        latitude = latLong.toDouble()
                    }
                    // 5.5 is used when the result has no TimeZoneFlot extra.
                    timeZoneFlot = valueData.getFloatExtra("TimeZoneFlot", java.lang.Float.valueOf("5.5"))
                    // Without a display_place the coordinates are still stored, but the label is
                    // not updated and no reload is requested.
                    if (address != null) {
                        address?.let { setManualLocation(it) }
                    }
                }
            }
        }
    }

    /**
     * Asks the host to reload for the current latitude, longitude and todayDate. It is reached
     * from setManualLocation, ondate and getDate with callApi true, and it does nothing when the
     * fragment has no context or host.
     */
    private fun callApiFromActivity() {
        val context = context
        if (context != null) {
            val resources = context.resources
            if (resources != null) {
                val activity = activity as PanchangDetailsActivity?
                if (activity != null) {
                    // The time-zone argument is a string read from a resource; this local shadows
                    // the timeZoneFlot field that handlePlaceResult sets.
                    val timeZoneFlot = resources.getString(2132018852)
                    activity.callTimeZoneApi(latitude, longitude, todayDate, false, timeZoneFlot)
                }
            }
        }
    }

    /**
     * runOnUiThread runs the block at once on the main thread and posts it from any other thread,
     * so the label and the reload happen in that order on the UI thread. Without a host activity
     * neither happens.
     */
    private fun setManualLocation(value: String) {
        val activity: Activity? = activity
        if (activity != null) {
       activity.runOnUiThread {
           binding.locationText.text = value
           callApiFromActivity()
       }
        }
    }

    /**
     * The picker opens on the device's current date, not on todayDate; the year, month and day
     * keys are the ones DatePickerFragment.setArguments reads.
     */
    private fun showDatePicker() {

        val date: DatePickerFragment = DatePickerFragment()
        val calendar: Calendar = Calendar.getInstance()
        val args: Bundle = Bundle()
        args.putInt("year", calendar.get(Calendar.YEAR))
        args.putInt("month", calendar.get(Calendar.MONTH))
        args.putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
        date.setArguments(args)
        date.setCallBack(ondate)
        val activity = activity
        if (activity != null) {
            // Showing the dialog on childFragmentManager makes this fragment its parentFragment,
            // which onCreateDialog falls back to for the listener.
            date.show(childFragmentManager, "Date Picker")
        }
    }

    /**
    Called when the user picks a date in the date picker
     */

    var ondate = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        todayDate = "${monthOfYear + 1}-$dayOfMonth-$year"
        // The picker's month is 0-based, so the raw todayDate above adds 1: month 0 and day 5 give
        // "1-5-" followed by the year, which getDate's MM-dd-yyyy parser accepts. This calendar,
        // set to the same day, produces the display text.
        val c: Calendar = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.DAY_OF_MONTH] = dayOfMonth
        c[Calendar.MONTH] = monthOfYear
        // Two-digit day, short month name, four-digit year and the short weekday in brackets, in
        // the device locale; getDate's parser, by contrast, uses English.
        val dateFormat: DateFormat =
            SimpleDateFormat("dd MMM yyyy (EEE)")
        val formattedDate: String = dateFormat.format(c.time)

        binding.dateText.text = formattedDate
        // getDate sets both date texts again, recomputes the relative-day label and, with true,
        // requests a reload.
        getDate(arrayOf(todayDate, dateFormat.format(c.time)), true)
        callApiFromActivity()
    }


    /**
     * dateString holds the raw MM-dd-yyyy date first and the display text second; a null array
     * throws. The label first gets the same resource as the same-day case, then follows the day
     * offset AppUtils computes from now: the same day, an offset of 1 and an offset of 2 each get
     * their own text, and any other day hides the label and its group. callApi is false on first
     * display, where the response from the arguments is already shown.
     */
    fun getDate(dateString: Array<String>?, callApi: Boolean) {
        todayDate = dateString!![0]

        binding.dateText.setText(dateString[1])
        binding.dateInfoText.setText(resources.getString(2132019428))
        binding.dateInfoText.visibility = View.VISIBLE
        binding.dateInfoGroup.visibility = View.VISIBLE

        val calendar = Calendar.getInstance()
        val formatter: DateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // A todayDate that does not fit the pattern makes parse throw a ParseException.
        calendar.time = formatter.parse(todayDate)

        if (AppUtils.isSameDay(Calendar.getInstance(), calendar)) {
            binding.dateInfoText.setText(resources.getString(2132019428))
            binding.dateInfoText.visibility = View.VISIBLE
            binding.dateInfoGroup.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), calendar) == 1) {
            binding.dateInfoText.setText(resources.getString(2132019597))
            binding.dateInfoText.visibility = View.VISIBLE
            binding.dateInfoGroup.visibility = View.VISIBLE
        } else  if (AppUtils.getDayOffset(Calendar.getInstance(), calendar) == 2) {
            binding.dateInfoText.setText(resources.getString(2132019437))
            binding.dateInfoText.visibility = View.VISIBLE
            binding.dateInfoGroup.visibility = View.VISIBLE
        }  else {
            binding.dateInfoText.visibility = View.GONE
            binding.dateInfoGroup.visibility = View.GONE
        }

        if (callApi)
            callApiFromActivity()
    }

    /**
     * Holds the picker's starting date, which is read from the arguments when they are set, and
     * the listener that receives the chosen date.
     */
    class DatePickerFragment : DialogFragment() {

        var ondateSet: DatePickerDialog.OnDateSetListener? = null
        private var year = 0
        private var month = 0
        private var day = 0

        fun setCallBack(ondate: DatePickerDialog.OnDateSetListener?) {
            ondateSet = ondate
        }

        /**
         * Reading the values here rather than in onCreate fills them as soon as showDatePicker
         * sets the bundle. A null bundle throws at the !!, and a missing key gives 0.
         */
        @Suppress("DEPRECATION")
        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        /**
         * Uses the listener passed to setCallBack. When none was set, as on an instance the
         * FragmentManager recreates, it uses the parent NakshatraFragment's ondate; with neither,
         * the picker reports to no listener.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = DatePickerDialog(
                requireActivity(), 2132082997, ondateSet ?: (parentFragment as? NakshatraFragment)?.ondate, year, month, day
            )
            // Builds a centred custom title: 20 dp text with padding of 10, 30, 10 and 10 pixels,
            // and the colours below, replacing the dialog's default title.
            val tv = TextView(activity)
            val lp = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            tv.layoutParams = lp
            tv.setPadding(10, 30, 10, 10)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tv.setText(2132019160)
            tv.setTextColor(Color.parseColor("#FFCB00"))
            tv.setBackgroundColor(Color.parseColor("#FFFFFF"))

            // Set Custom Title
            dialog.setCustomTitle(tv)
            return dialog
        }
    }

    /**
     * Reads the arguments that newInstance writes, under the same keys. Without arguments the
     * lateinit fields stay unset, and later reads of them throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       arguments?.let {
            nakshatraResponse = (it.getSerializable("response") as PanchangDetailResponse).nakshatra
             latitude = it.getDouble("latitude")
             longitude = it.getDouble("longitude")
             cityName = it.getString("cityName").toString()
             todayDate = it.getString("todayDate").toString()

            array = it.getSerializable("list") as ArrayList<Mainlist>
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentNakshatraBinding.inflate(inflater, container, false)

        if (activity != null) {
            // Analytics are set up only when there is a host; otherwise mFirebaseAnalytics stays
            // null and onClickAstrologer skips its event.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "nakshatra_screen") }
        }
        val font =
            TarotFontsHelper.opensans_regular
        // The regular font is applied to the whole view tree first, and the listed views are then
        // switched to semi-bold, so this order matters.
        TarotFontsHelper.setFont(binding.root, font)

        TarotFontsHelper.setCustomFont(
            TarotFontsHelper.opensans_semiBold,  binding.dateText, binding.captionText,
            binding.titleText, binding.subheadingText, binding.headingText,  binding.subtitleText,
            binding.exploreSection.exploreTitle, binding.astrologerSection.executor, binding.astrologerSection.queue
        )
        setExploreFunctionality()

        // The activity keeps this listener and calls it with a new response after a reload;
        // onDestroyView removes it again.
        val panchangDetailsActivity = activity as PanchangDetailsActivity?
        panchangDetailsActivity?.setNakshtraRefreshListener(object : NakshtraRefreshListener {
            override fun onRefresh(detailResponse1: PanchangDetailResponse) {
                nakshatraResponse = detailResponse1.nakshatra
                onSuccess(nakshatraResponse)
            }
        })

        // When connected, the argument data is shown at once, and getDate gets callApi false
        // because no reload is needed. When offline, only the toast and the no-internet text
        // appear, and the detail fields stay as inflated.
        cd = NetworkChecker(context)
        if (cd!!.isConnected) {
            onSuccess(nakshatraResponse)
            setAstroListAdapter()
            binding.locationText.text = cityName
            // AppUtils.getFormattedDate supplies the display half of the pair that getDate
            // expects.
            getDate(arrayOf(todayDate, AppUtils.getFormattedDate(todayDate)), false)
        } else {
            Toast.makeText(context,
                resources.getString(2132019312),
                Toast.LENGTH_SHORT).show()
            binding.noInternetText.visibility = View.VISIBLE
        }

        // The date row opens the picker, and the chosen date arrives in ondate.
        binding.dateLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDatePicker()
            }

        })
        // Opens the place search, whose result comes back through activityResultForPlaceDetails to
        // handlePlaceResult. A NullPointerException during the launch is reported and not
        // rethrown.
        binding.locationText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                try {
                    if (activity != null) {
                        val intent = Intent(getActivity(), NewSearchPlaceActivity::class.java)
                        activityResultForPlaceDetails.launch(intent)
                    }
                } catch (e: NullPointerException) {
                    ErrorReporter.getInstance().report(e)
                }
            }
        })

        // Moves todayDate one day back and reloads, then shows the pressed arrow icon for 500 ms
        // before restorePreviousDayIcon puts the resting icon back. The delayed task keeps the
        // fragment and the activity referenced until it runs.
        binding.previousDayImage.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onSingleClick(v: View) {
                val activity = activity
                if (activity != null) {
                    // getPreviousDay has to return the same raw-then-display pair that getDate
                    // reads.
                    getDate(AppUtils.getPreviousDay(todayDate), true)
                    val drawable = ContextCompat.getDrawable(activity, 2131232702)
                    binding.previousDayImage.setImageDrawable(drawable)
                    // Restore the arrow image after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        restorePreviousDayIcon(this@NakshatraFragment, activity)
                    }, 500)
                }
            }
        })

        // Mirrors the previous-day arrow: one day forward, with its own pair of icons and
        // restoreNextDayIcon.
        binding.nextDayImage.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onSingleClick(v: View) {
                val activity = activity
                if (activity != null) {
                    getDate(AppUtils.getNextDay(todayDate), true)
                    val drawable = ContextCompat.getDrawable(activity, 2131232699)
                    binding.nextDayImage.setImageDrawable(drawable)
                    // Restore the arrow image after a short delay
                    Handler(Looper.getMainLooper()).postDelayed({
                        restoreNextDayIcon(this@NakshatraFragment, activity)
                    }, 500)
                }
            }

        })

        return binding.root
    }

    /**
     * Runs with the argument data and again on each refresh. It stores the response so later
     * redraws use it, fills the detail texts, formats the end time using todayDate and rebuilds
     * the astrologer list.
     */
    @SuppressLint("SetTextI18n")
    fun onSuccess(detailResponse: TithiResponse) {
        this.nakshatraResponse = detailResponse
        binding.specialText.text = detailResponse.details.special
        binding.nakNumberText.text = detailResponse.details.nakNumber.toString()
        binding.nakNameText.text = detailResponse.details.nakName
        binding.deityText.text = detailResponse.details.deity
        val endTime = AppUtils.formatOffsetTime(
            detailResponse.endTime.hour,
            detailResponse.endTime.minute, todayDate, "PM",detailResponse.endTime.second)
        binding.endTimeText.setText(endTime)
        setAstroListAdapter()
    }

    /**
     * With a non-empty list, it gives the section a two-colour gradient and binds a horizontal
     * RecyclerView whose taps come back to onClickAstrologer; with an empty list, it hides the
     * section. Without a host it does nothing.
     */
    private fun setAstroListAdapter() {
        val activity = activity
        if (activity != null) {
            if (array.size > 0) {
                AdviceUtils.setGradientBackground(
                    binding.astrologerSection.store,
                    ContextCompat.getColor(activity, 2131099765),
                    ContextCompat.getColor(activity, 2131099764)
                )
                val adapter = AstroCategoryListAdapter(activity, array, this)
                binding.astrologerSection.holder.adapter = adapter
                val layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                binding.astrologerSection.holder.layoutManager = layoutManager
            } else {
                binding.astrologerSection.store.visibility = View.GONE
            }
        }
    }

    /**
     * Wires the view-all button and the six explore tabs to the host activity; with no host, a tap
     * does nothing.
     */
    private fun setExploreFunctionality() {
        binding.astrologerSection.queue.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                if (parentActivity != null) {
                    // The event name is the button's visible text with its spaces removed, so
                    // changing that text changes the logged name.
                    parentActivity.buttonClickedEvent(
                        StringUtils.removeAllSpaces(binding.astrologerSection.queue.text.toString()),
                        SCREEN_TYPE)
                    parentActivity.viewAll()
                }
            }
        })
        // Each explore tab passes its own key, tab0 to tab5, to openExplore.
        binding.exploreSection.exploreTab3.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                parentActivity?.openExplore("tab3")
            }
        })
        binding.exploreSection.exploreTab0.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                parentActivity?.openExplore("tab0")
            }
        })
        binding.exploreSection.exploreTab1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                parentActivity?.openExplore("tab1")
            }
        })
        binding.exploreSection.exploreTab4.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                parentActivity?.openExplore("tab4")
            }
        })
        binding.exploreSection.exploreTab2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                parentActivity?.openExplore("tab2")
            }
        })

        binding.exploreSection.exploreTab5.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val parentActivity = activity as PanchangDetailsActivity?
                parentActivity?.openExplore("tab5")
            }
        })
    }

    override fun onDestroyView() {
        // The activity must not keep refreshing this fragment's discarded view.
        (activity as PanchangDetailsActivity?)?.setNakshtraRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * Logs an analytics event and then opens the astrologer's profile screen, tagged as coming
     * from Nakshatra. Nothing happens without a host.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {
        val activity = activity
        if (activity != null) {
            try {
                // Wrapped so that a failing analytics call only prints its trace and the profile
                // still opens.
                mFirebaseAnalytics?.a(Bundle(), "Panchang_To_Profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            activity.runOnUiThread {
                val intent = Intent(this@NakshatraFragment.activity, AstroProfile::class.java)
                // A null astroDetail still opens the profile, with a null AstrologerLoginId extra.
                intent.putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
                intent.putExtra("Notification", false)
                intent.putExtra("screenTagCameFrom", "Nakshatra")
                startActivity(intent)
            }
        }
    }

    companion object {
        // Entry points for the deferred actions of DispatchRunnable.
        @JvmStatic
        fun applyManualLocation(fragment: NakshatraFragment, address: String) = fragment.setManualLocation(address)
        /**
         * Passes position 0 to onClickAstrologer.
         */
        @JvmStatic
        fun openAstrologerProfile(fragment: NakshatraFragment, astrologer: Mainlist) = fragment.onClickAstrologer(0, astrologer)
        @JvmStatic
        fun onPlaceResult(fragment: NakshatraFragment, result: ActivityResult) = fragment.handlePlaceResult(result)
        @JvmStatic
        fun onDateSelected(fragment: NakshatraFragment, view: DatePicker, year: Int, month: Int, day: Int) =
            fragment.ondate.onDateSet(view, year, month, day)

        /*creating an instance for Nakshatra Fragment */
        @JvmStatic
        fun newInstance(
            detailResponse: PanchangDetailResponse,
            latitude: Double,
            longitude: Double,
            cityName: String,
            todayDate : String,
            array: ArrayList<Mainlist>
        ): NakshatraFragment {
            // The keys here must match those onCreate reads. The response and the list travel as
            // Serializable, so the list's items must be serializable when the bundle is saved.
            val fragment = NakshatraFragment()
            val args = Bundle()
            args.putSerializable("response", detailResponse)
            args.putDouble("latitude",latitude)
            args.putDouble("longitude",longitude)
            args.putString("cityName",cityName)
            args.putString("todayDate",todayDate)
            args.putSerializable("list",array)
            fragment.arguments = args
            return fragment
        }

        // The day arrows' delayed icon restores (also the runnable dispatcher's entry points)
        @JvmStatic
        fun restorePreviousDayIcon(owner: NakshatraFragment, activity: FragmentActivity): Unit = with(owner) {
            // Puts back the resting previous-day icon, undoing the pressed icon that the arrow's
            // click set 500 ms earlier.
            val restored = ContextCompat.getDrawable(activity, 2131232703)
            binding.previousDayImage.setImageDrawable(restored)
        }

        @JvmStatic
        fun restoreNextDayIcon(owner: NakshatraFragment, activity: FragmentActivity): Unit = with(owner) {
            // Puts back the resting next-day icon after the pressed one.
            val restored = ContextCompat.getDrawable(activity, 2131232700)
            binding.nextDayImage.setImageDrawable(restored)
        }
    }
}
