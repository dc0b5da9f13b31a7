/*
 * Shows the Abhijit muhurta start and end times for a chosen date and place, with a horizontal
 * astrologer list and a row of explore tabs, inside PanchangDetailsActivity. Initial data comes
 * from the arguments bundle built by newInstance and read in onCreate, and onCreateView binds it
 * only when the device is online. Changing the date (picker or arrows) or the place (search
 * activity result) updates todayDate, latitude and longitude, then calls the host's
 * callTimeZoneApi. The activity can push a new response back through the
 * SubhMuhuratRefreshListener registered in onCreateView, and that response goes to onSuccess. The
 * host must be PanchangDetailsActivity, because several paths cast to it directly.
 */
package com.telvavia.phone.advice.panchang.fragments

import app.binding.SubhMuhuratBinding
import app.datetime.MiscUtils
import app.listeners4.AstrologerClickListener
import app.strings.AppUtils
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.handlers.SubhMuhuratRefreshListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.DateUtils
import com.telvavia.phone.advice.utils.NetworkChecker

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
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SubhMuhuratFragment : Fragment(), AstrologerClickListener {
    lateinit var binding: SubhMuhuratBinding
    /**
     * Set in onCreate from the arguments and replaced by every onSuccess call; it is lateinit, so
     * reading it before onCreate has run with arguments throws.
     */
    private lateinit var subhDetailResponse: PanchangDetailResponse
    /**
     * Astrologer list from the arguments; it must be set before setAstroListAdapter runs, and both
     * onSuccess and onCreateView call that method.
     */
    private lateinit var array: ArrayList<Mainlist>
    var cd: NetworkChecker? = null
    /**
     * These coordinates are sent with every callTimeZoneApi request; they start from the arguments
     * and are overwritten by a place search result.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    lateinit var todayDate: String
    private lateinit var cityName: String
    private val SCREEN_TYPE = "ShubhMuhrat"
    private var timeZoneFlot = 0f
    private var address: String? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Declared before activityResultForPlaceDetails because Kotlin initialises properties in
     * order, so swapping them would hand registerForActivityResult a callback that is not yet
     * initialised.
     */
    private val placeResultCallback =
            // Handle the result here
            object : ActivityResultCallback<ActivityResult> {
                override fun onActivityResult(result: ActivityResult) {
                    // A cancelled search (any code other than RESULT_OK) or a result without data
                    // leaves the place and coordinates untouched.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        if (data != null) {
                            address = data.getStringExtra("display_place")
                            val longitudePlace = data.getStringExtra("loc")
                            if (longitudePlace != null && longitudePlace.isNotEmpty()) {
                                longitude = longitudePlace.toDouble()
                            }
                            val latitudePlace = data.getStringExtra("latlong")
                            if (latitudePlace != null && latitudePlace.isNotEmpty()) {
                                latitude = latitudePlace.toDouble()
                            }
                            // Falls back to 5.5 when the extra is absent.
                            timeZoneFlot = data.getFloatExtra("TimeZoneFlot", 5.5.toFloat())
                            // The API call only happens through setManualLocation, so a result
                            // with coordinates but no display_place updates latitude and longitude
                            // without requesting new data.
                            if (address != null) {
                                setManualLocation(address!!)
                            }
                        }
                    }
                }
            }

    /**
     * Registered as a property initialiser, that is during construction, which meets the rule that
     * registerForActivityResult be called before the fragment is created; the location text's
     * click listener launches it.
     */
    private val activityResultForPlaceDetails: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), placeResultCallback)

    /**
     * Sends the current latitude, longitude and todayDate, so callers must update those fields
     * first. Does nothing when detached, and throws ClassCastException if the host is not
     * PanchangDetailsActivity.
     */
    private fun callApiFromActivity() {
        getActivity()?.let { activity ->
            activity.resources?.let { resources ->
                (activity as PanchangDetailsActivity).callTimeZoneApi(latitude, longitude, todayDate, false, resources.getString(
                    R.string.place_detail))
            }
        }
    }

    /**
     * Goes through runOnUiThread, so it may be called from a non-UI thread; it does nothing when
     * the fragment has no activity.
     */
    private fun setManualLocation(address: String){
        getActivity()?.apply {
            runOnUiThread {
                updateLocationText(address)
            }
        }
    }

    /**
     * Shows the new place, then requests data using the coordinates already updated by the result
     * callback.
     */
    private fun updateLocationText(address: String) {
        binding.locationText.text = address
        callApiFromActivity()
    }

    /**
     * mDate[0] must be the MM-dd-yyyy date that becomes todayDate, and mDate[1] the text for
     * dateText; a null array throws at the !!. The label starts as today, then is chosen from the
     * day offset against now: 1 shows tomorrow, 2 shows day after tomorrow, and any other offset,
     * such as a past day or 3, hides the label and its divider. isTimeRequired decides whether the
     * host API is called.
     */
    fun getDate(mDate: Array<String>?, isTimeRequired: Boolean) {
        todayDate = mDate!![0]
        binding.dateText.text = mDate[1]
        binding.dayLabelText.text = resources.getString(R.string.today)
        binding.dayLabelText.visibility = View.VISIBLE
        binding.dayLabelDivider.visibility = View.VISIBLE
        val cd = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // parse throws ParseException if todayDate does not match MM-dd-yyyy, for example the text
        // "null" that onCreate can produce.
        cd.setTime(dateFormat.parse(todayDate))
        if (DateUtils.isSameDay(Calendar.getInstance(), cd)) {
            binding.dayLabelText.text = resources.getString(R.string.today)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        }
        else if (DateUtils.getDayOffset(Calendar.getInstance(), cd) == 1) {
            binding.dayLabelText.text = resources.getString(R.string.tomorrow)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        }
        else if (DateUtils.getDayOffset(Calendar.getInstance(), cd) == 2) {
            binding.dayLabelText.text = resources.getString(R.string.day_after_tomorrow)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelDivider.visibility = View.VISIBLE
        }
        else {
            binding.dayLabelText.visibility = View.GONE
            binding.dayLabelDivider.visibility = View.GONE
        }
        if (isTimeRequired) {
            callApiFromActivity()
        }
    }

    /**
     * Builds a new adapter on each call. An empty list hides the whole astrologer container, and
     * nothing here shows it again. The fragment is passed as the click listener, so taps on an
     * astrologer reach onClickAstrologer.
     */
    private fun setAstroListAdapter() {
        getActivity()?.let {
            if (array.size > 0) {
                AdviceUtils.setGradientBackground(binding.astrologerSection.container, ContextCompat.getColor(it, R.color.blue_s3), ContextCompat.getColor(it, R.color.blue))
                binding.astrologerSection.astrologerList.adapter = AstroCategoryListAdapter(it, array, this)
                binding.astrologerSection.astrologerList.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            }
            else{
                binding.astrologerSection.container.visibility = View.GONE
            }
        }
    }

    /**
     * The picker's month is zero-based, hence monthOfYear + 1 in todayDate, while the Calendar
     * takes it unchanged; picking the third month gives 3 in todayDate and Calendar.MONTH 2.
     * Calendar fields are only resolved at cal.time, so setting the day before the month does not
     * change the result.
     */
    var ondate: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            todayDate = MiscUtils.concatValues(monthOfYear + 1, dayOfMonth, "-", "-", year)
            val cal = Calendar.getInstance()
            cal[Calendar.YEAR] = year
            cal[Calendar.DAY_OF_MONTH] = dayOfMonth
            cal[Calendar.MONTH] = monthOfYear
            // No locale is given, so day and month names follow the device's default locale.
            val dateFormat = SimpleDateFormat("dd MMM yyyy (EEE)")
            binding.dateText.text = (dateFormat.format(cal.time))
            getDate(arrayOf(todayDate, dateFormat.format(cal.time)), true)
            callApiFromActivity()
        }

    /**
     * This class is nested, not inner, so it holds no reference to the fragment. When ondateSet is
     * null, as after the system recreates the dialog, onCreateDialog falls back to the parent
     * fragment's ondate. That fallback works because showDatePicker shows the dialog through
     * childFragmentManager.
     */
    class DatePickerFragment : DialogFragment() {
        var ondateSet: DatePickerDialog.OnDateSetListener? = null
        private var year = 0
        private var month: Int = 0
        private var day: Int = 0

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val datepicker = DatePickerDialog(requireActivity(),
                R.style.datepickerstyle,
                ondateSet ?: (parentFragment as? SubhMuhuratFragment)?.ondate,
                year,
                month,
                day)
            val title = TextView(getActivity())
            // You Can Customise your Title here
            val params = ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT)
            title.setLayoutParams(params)
            title.setPadding(10, 30, 10, 10)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.setText(R.string.select_date)
            title.setTextColor(Color.parseColor("#FFCB00"))
            title.setBackgroundColor(Color.parseColor("#FFFFFF"))
            datepicker.setCustomTitle(title)
            return datepicker
        }

        /**
         * Captures the initial year, zero-based month and day whenever arguments are set; a null
         * bundle throws at the !!, and missing keys read as 0.
         */
        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        fun setCallBack(onDate: DatePickerDialog.OnDateSetListener) {
            ondateSet = onDate
        }
    }

    /**
     * Reads the bundle written by newInstance; with no arguments every lateinit set here stays
     * unset and later use throws. A missing string argument becomes the text "null" because of
     * toString(), and missing doubles read as 0.0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            subhDetailResponse = getArguments()?.getSerializable("response") as PanchangDetailResponse
            latitude = getArguments()?.getDouble("latitude") ?: 0.0
            longitude = getArguments()?.getDouble("longitude") ?: 0.0
            cityName = getArguments()?.getString("cityName").toString()
            todayDate = getArguments()?.getString("todayDate").toString()
            array = getArguments()?.getSerializable("list") as ArrayList<Mainlist>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SubhMuhuratBinding.inflate(inflater, container, false)
        activity?.let { activity ->
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "Subh_muhurat_screen") }
        }
        TarotFontsHelper.setFont(binding.root as ViewGroup, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold,
            binding.dateText,
            binding.headingText,
            binding.exploreSection.exploreTitleText)
        setExploreFunctionality()
        (getActivity() as PanchangDetailsActivity?)?.setSubhMuhuratRefreshListener(object : SubhMuhuratRefreshListener {
            override fun onRefresh(detailResponse: PanchangDetailResponse) {
                subhDetailResponse = detailResponse
                onSuccess(subhDetailResponse)
            }
        })

        // When offline, only a toast and the no-internet text appear, and the muhurta times,
        // astrologer list, location and date stay unbound. The click listeners below are attached
        // either way.
        cd = NetworkChecker(context)
        if (cd?.isConnected() == true) {
            onSuccess(subhDetailResponse)
            setAstroListAdapter()
            binding.locationText.text = cityName
            // Passing false means opening the screen uses the response from the arguments instead
            // of requesting new data.
            getDate(arrayOf(todayDate,
                DateUtils.getFormattedDate(todayDate)),
                false)
        } else {
            Toast.makeText(context, resources.getString(R.string.internet_unavailable), Toast.LENGTH_SHORT).show()
            binding.noInternetText.visibility = View.VISIBLE
        }

        binding.dateLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                showDatePicker()
            }
        })

        binding.locationText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // A NullPointerException while launching the place search is passed to SharedHelpers.recordNullPointer and
                // is not rethrown.
                try {
                    getActivity()?.apply {
                        val intent = Intent(getActivity(), NewSearchPlaceActivity::class.java)
                        activityResultForPlaceDetails.launch(intent)
                    }
                }catch (npe: NullPointerException){
                    SharedHelpers.recordNullPointer(npe)
                }
            }
        })

        binding.previousDayArrow.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onSingleClick(v: View?) {
                getActivity()?.apply {
                    // Moves todayDate back one day and requests data for it. The arrow shows its
                    // unclicked image for 500 ms as tap feedback before setPreviousDayIcon
                    // restores it.
                    getDate(DateUtils.getPreviousDay(todayDate), true)
                    binding.previousDayArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left_arrow_unclicked))
                    Handler(Looper.getMainLooper()).postDelayed({setPreviousDayIcon(this)}, 500)
                }
            }
        })

        binding.nextDayArrow.setOnClickListener(object : OnSingleClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onSingleClick(v: View?) {
                getActivity()?.apply {
                    // Same as the previous-day arrow, one day forward, with setNextDayIcon
                    // restoring the image.
                    getDate(DateUtils.getNextDay(todayDate), true)
                    binding.nextDayArrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.right_arrow_unclicked))
                    Handler(Looper.getMainLooper()).postDelayed({setNextDayIcon(this)}, 500)
                }
            }
        })
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    fun onSuccess(detailResponse: PanchangDetailResponse) {
        subhDetailResponse = detailResponse
        detailResponse.abhijitMuhurta?.let { abhijit ->
            binding.muhuratStartText.text = abhijit.start
            binding.muhuratEndText.text = abhijit.end
        }
        setAstroListAdapter()
    }

    /**
     * Wires the view-all link and the six explore tabs. Each tab passes its own key, tab0 to tab5,
     * to openExplore, and each tap does nothing when the fragment has no activity.
     */
    private fun setExploreFunctionality() {
        binding.astrologerSection.viewAllText.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                if(getActivity() != null) {
                    (getActivity() as PanchangDetailsActivity?)?.apply {
                        // Logs the link's visible text with spaces removed, together with
                        // SCREEN_TYPE, before opening the full list.
                        buttonClickedEvent(
                            AppUtils.removeAllSpaces(
                                binding.astrologerSection.viewAllText.text.toString()
                            ), SCREEN_TYPE
                        )
                        viewAll()
                    }
                }
            }
        })

        binding.exploreSection.tab3Layout.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(p0: View?) {
                (getActivity() as PanchangDetailsActivity?)?.openExplore("tab3")
            }
        })

        binding.exploreSection.tab0Layout.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                (getActivity() as PanchangDetailsActivity?)?.openExplore("tab0")
            }
        })

        binding.exploreSection.tab1Layout.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                (getActivity() as PanchangDetailsActivity?)?.openExplore("tab1")
            }
        })

        binding.exploreSection.tab4Layout.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                (getActivity() as PanchangDetailsActivity?)?.openExplore("tab4")
            }
        })

        binding.exploreSection.tab2Layout.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                (getActivity() as PanchangDetailsActivity?)?.openExplore("tab2")
            }
        })

        binding.exploreSection.tab5Layout.setOnClickListener(object: OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                (getActivity() as PanchangDetailsActivity?)?.openExplore("tab5")
            }
        })
    }

    override fun onDestroyView() {
        // The activity must not keep refreshing this fragment's discarded view.
        (activity as PanchangDetailsActivity?)?.setSubhMuhuratRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * pos is not read. The analytics step is wrapped so that any exception it throws is only
     * printed and the profile still opens. A null astroDetail sends a null AstrologerLoginId.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {
        getActivity()?.let { activity ->
            try {
                val bundle = Bundle()
                mFirebaseAnalytics?.a(bundle, "Panchang_To_Profile")
            }catch (e: Exception){
                e.printStackTrace()
            }
            activity.runOnUiThread {
                val intent = Intent(activity, AstroProfile::class.java)
                intent.putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
                intent.putExtra("Notification", false)
                intent.putExtra("screenTagCameFrom", "SubhMuhurat")
                startActivity(intent)
            }
        }
    }

    /**
     * The dialog always opens on the device's current date, not on todayDate. ondate is also set
     * as the callback, and showing is skipped when the fragment is detached.
     */
    private fun showDatePicker() {
        val date = DatePickerFragment()
        /**
         * Set Up Current Date Into dialog
         */
        val calender = Calendar.getInstance()
        val args = Bundle()
        args.putInt("year", calender[Calendar.YEAR])
        args.putInt("month", calender[Calendar.MONTH])
        args.putInt("day", calender[Calendar.DAY_OF_MONTH])
        date.setArguments(args)
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate)
        activity?.let { date.show(childFragmentManager, "Date Picker") }
    }

    companion object {
        // Entry point for the place-search result CallbackRouter delivers.
        @JvmStatic
        fun onPlaceResult(fragment: SubhMuhuratFragment, result: ActivityResult) = fragment.placeResultCallback.onActivityResult(result)

        // Entry points for the deferred actions of DispatchRunnable and SwitchTaskRunnable.
        @JvmStatic
        fun applyManualLocation(fragment: SubhMuhuratFragment, address: String) = fragment.setManualLocation(address)
        /**
         * The activity argument is not used; the fragment's own host starts the profile, and pos
         * is fixed at 0.
         */
        @JvmStatic
        fun openAstrologerProfile(activity: FragmentActivity, astrologer: Mainlist?, fragment: SubhMuhuratFragment) =
            fragment.onClickAstrologer(0, astrologer)

        /**
         * Builds the bundle whose keys onCreate reads back, storing the response and the list with
         * putSerializable.
         */
        @JvmStatic
        fun newInstance(
            detailResponse: PanchangDetailResponse,
            latitude: Double,
            longitude: Double,
            cityName: String,
            todayDate: String,
            array: ArrayList<Mainlist>
        ): SubhMuhuratFragment {
            val bundle = Bundle()
            val fragment = SubhMuhuratFragment()
            bundle.putSerializable("response", detailResponse)
            bundle.putDouble("latitude", latitude)
            bundle.putDouble("longitude", longitude)
            bundle.putString("cityName", cityName)
            bundle.putString("todayDate", todayDate)
            bundle.putSerializable("list", array)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Restores the normal arrow image once the 500 ms delay posted by the previous-day click
     * listener has passed.
     */
    fun setPreviousDayIcon(activity: FragmentActivity){
        binding.previousDayArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.left_arrow))
    }

    /**
     * Counterpart for the next-day arrow, run after its 500 ms delay.
     */
    fun setNextDayIcon(activity: FragmentActivity){
        binding.nextDayArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.right_arrow))
    }
}
