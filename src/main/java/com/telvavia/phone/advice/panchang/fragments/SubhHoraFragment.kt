/*
 * Shows the hora periods for a chosen date and location as day and night lists, with a horizontal
 * strip of astrologer cards above them. Each load runs two view-model requests in order. The time
 * zone request for the current latitude, longitude and date string comes first, and its response
 * sets the offset and starts the hora request. LiveData observers bound to the view lifecycle
 * receive both results and the errors. The date arrows, date picker and place search change the
 * shared date or coordinates and then restart that chain, while the companion object builds
 * instances and exposes static entry points to private steps.
 */
package com.telvavia.phone.advice.panchang.fragments

import app.strings.StringUtils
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
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.timezoeapicall.timezonebean.TimeZoneAstrolgyData
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.adapter.SubhHoraDayAdapter
import com.telvavia.phone.advice.panchang.adapter.SubhHoraNightAdapter
import com.telvavia.phone.advice.panchang.beans.HoraBean
import com.telvavia.phone.advice.panchang.beans.SubhHoraBaseResponse
import com.telvavia.phone.advice.panchang.beans.SubhHoraDetailResponse
import com.telvavia.phone.advice.panchang.viewmodel.SubhHoraViewModel
import com.telvavia.phone.advice.panchang.viewmodel.TimeZoneViewModel
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import databinding.FragmentSubhHoraBinding
import app.listeners4.AstrologerClickListener
import reporting.CrashReporter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements AstrologerClickListener so the astrologer strip's adapter can report card taps back
 * through onClickAstrologer.
 */
class SubhHoraFragment : Fragment(), AstrologerClickListener {

    /**
     * Assigned in onCreateView; every method that touches views relies on the view having been
     * created.
     */
    lateinit var binding: FragmentSubhHoraBinding

    /**
     * Comes from the arguments and is shown as the title until a place is picked.
     */
    private lateinit var cityName:String
    /**
     * A month-day-year string with hyphens; getDate splits it on the hyphens, so the parts need no
     * zero padding.
     */
    lateinit var todayDate: String
    /**
     * Filled from todayDate by getDate and sent by callSubhHoraApi; month is 1-based here, unlike
     * java.util.Calendar.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    private val viewModel : SubhHoraViewModel by viewModels()
    private val viewModel1 : TimeZoneViewModel by viewModels()

    /**
     * These hold the last non-empty lists received; a response whose day or night list is missing
     * or empty keeps the previous one.
     */
    private var dayList = ArrayList<HoraBean>()
    private var nightList = ArrayList<HoraBean>()
    /**
     * Set from the arguments or from the place search, and narrowed to Float when sent to either
     * request.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * The time zone response fills this before each hora request. The place search can also set
     * it, but the next time zone response replaces that value.
     */
    private var timeZoneFlot: Float = 0.0f

    /**
     * The display name returned by the place search; a reload is triggered only when it is
     * non-null.
     */
    private var address: String? = null

    private val SCREEN_TYPE = "ShubhHora"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var cd: NetworkChecker? = null
    /**
     * Astrologer cards for the top strip; assigned only in onCreate, from the "list" argument.
     */
    private lateinit var array: ArrayList<Mainlist>

    /**
     * Every reload starts with the time zone request. The hora request follows only from
     * onTimeZoneSuccess, so the offset it sends is the one just fetched.
     */
    private fun callHoraApi() {
        callTimeZoneApi(latitude, longitude, todayDate)
    }

    @SuppressLint("FragmentLiveDataObserve", "SimpleDateFormat")
    private fun callSubhHoraApi() {
        // The hour and minute come from the device clock at call time, not from the chosen date.
        // For example, a clock reading 09:05 gives hour 9 and minute 5, while day, month and year
        // come from the selected date.
        try {
            val c = Calendar.getInstance().time
            val df = SimpleDateFormat("HH:mm")
            val formattedDate = df.format(c)
            val currentTime =
                formattedDate.split(":").toTypedArray()
            val hour = currentTime[0].toInt()
            val minute = currentTime[1].toInt()

            // The progress bar stays up until the subHoraResponse or errorMessage observer hides
            // it.
            binding.progressBar.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            viewModel.subHoraViewModel(
                day,
                month,
                year,
                hour,
                minute,
                latitude.toFloat(),
                longitude.toFloat(),
                timeZoneFlot
            )
        } catch (e: Exception) {
            // Failures are only logged; no error state is shown.
            e.printStackTrace()
        }
    }


    @SuppressLint("FragmentLiveDataObserve")
    private fun callTimeZoneApi(
        latitude: Double,
        longitude: Double,
        todayDate: String
    ) {
        // The parameters shadow the fields, so each caller passes the coordinates and date
        // explicitly.
        try {
            viewModel1.getTimeZonResult(
                latitude.toFloat(),
                longitude.toFloat(),
                todayDate
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * dateText must hold the date string at index 0 and its display label at index 1; a null array
     * throws. Splitting "M-d-yyyy" assigns month, day and year in that order. The badge then
     * compares today with the parsed date: the same day, and offsets 1 and 2 from
     * AppUtils.getDayOffset, each get their own string, and any other date hides the badge and
     * divider.
     */
    fun getDate(dateText: Array<String>?, isCall: Boolean) {
        todayDate = dateText!![0]
        binding.authorView.text = dateText[1]
        val date = todayDate.split("-").toTypedArray()
        month = date[0].toInt()
        day = date[1].toInt()
        year = date[2].toInt()
        // This sets the same-day text first; the when below overwrites it or hides it.
        val dayStr = resources.getString(2132019428)
        binding.countView.text = dayStr
        binding.countView.visibility = View.VISIBLE
        binding.dividerView.visibility = View.VISIBLE

        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        val startDate = Calendar.getInstance()
        val formattedDate:Date? = sdf.parse(todayDate)
        startDate.time = formattedDate

        when {
            AppUtils.isSameDay(Calendar.getInstance(), startDate) -> {
                val dayStr = resources.getString(2132019428)
                binding.countView.text = dayStr
                binding.countView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
            }
            AppUtils.getDayOffset(Calendar.getInstance(), startDate) == 1 -> {
                val dayStr = resources.getString(2132019597)
                binding.countView.text = dayStr
                binding.countView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
            }
            AppUtils.getDayOffset(Calendar.getInstance(), startDate) == 2 -> {
                val dayStr = resources.getString(2132019437)
                binding.countView.text = dayStr
                binding.countView.visibility = View.VISIBLE
                binding.dividerView.visibility = View.VISIBLE
            }
            else -> {
                binding.countView.visibility = View.GONE
                binding.dividerView.visibility = View.GONE
            }
        }
        // onCreateView passes false because setTimeZoneObserver has already issued the first
        // request.
        if (isCall) {
            callHoraApi()
        }
    }

    /**
     * Lists are replaced only by non-empty ones. The adapter follows the toggle's current state.
     * The checked-change listener is set again on every success, replacing the earlier one. The
     * astrologer strip is rebuilt afterwards even when hora is null.
     */
    private fun onSuccess(result: SubhHoraBaseResponse<SubhHoraDetailResponse>) {
        val response = result.data.hora
        if (response != null) {
            if (response.day != null && response.day.size > 0) {
                dayList = response.day!!
            }

            if (response.night != null && response.night.size > 0) {
                nightList = response.night!!
            }
            if (dayList.size > 0 || nightList.size > 0) {
                // Checked means day, unchecked means night, matching the toggle listener.
                setAdapter(binding.favoriteToggle.isChecked)
            }

            binding.favoriteToggle.setOnCheckedChangeListener { compoundButton, isTrue ->
                onToggleChecked(this@SubhHoraFragment, compoundButton, isTrue)
            }
        }

        setAstroListAdapter()
    }

    /**
     * Converts the returned timezone with toFloat, then chains straight into the hora request.
     */
    private fun onTimeZoneSuccess(result: TimeZoneAstrolgyData) {
        val zone=result.data.timezone
        timeZoneFlot=zone.toFloat()

        callSubhHoraApi()
    }

    /**
     * true binds the day list and false the night list. When the chosen list is empty nothing
     * changes, so the previously bound adapter stays visible. Each call creates a new adapter and
     * LinearLayoutManager.
     */
    private fun setAdapter(isTrue: Boolean) {
        activity?.let {
            if (isTrue) {
                if (dayList.size > 0) {
                    val adapter = SubhHoraDayAdapter(it, dayList)
                    binding.listView.adapter = adapter
                    val layoutManager =
                        LinearLayoutManager(it)
                    binding.listView.layoutManager = layoutManager
                }
            } else {
                if (nightList.size > 0) {
                    val adapter = SubhHoraNightAdapter(it, nightList)
                    binding.listView.adapter = adapter
                    val layoutManager =
                        LinearLayoutManager(it)
                    binding.listView.layoutManager = layoutManager
                }
            }
        }
    }

    /**
     * When cards exist, the store header gets a gradient between two colours and a horizontal list
     * that uses this fragment as the click listener; with none, the header is hidden. This runs
     * once in onCreateView and again after every hora success.
     */
    private fun setAstroListAdapter() {
        activity?.let {
            if (array.size >0) {
                AdviceUtils.setGradientBackground(
                    binding.toolbarBinding.store,
                    ContextCompat.getColor(
                        it,
                        2131099765
                    ),
                    ContextCompat.getColor(
                        it,
                        2131099764
                    )
                )
                val adapter =
                    AstroCategoryListAdapter(
                        it,
                        array,
                        this
                    )
                binding.toolbarBinding.holder.adapter = adapter
                binding.toolbarBinding.holder.layoutManager =
                    LinearLayoutManager(
                        it,
                        RecyclerView.HORIZONTAL,
                        false
                    )

            } else {
                binding.toolbarBinding.store.visibility = View.GONE
            }
        }
    }

    /**
     * Shared by both view models. The subtitle, the same view the offline branch shows, appears
     * only when the message equals one string resource, ignoring case; any other error just
     * reveals the scroll view.
     */
    fun onError(error: String) {
        binding.progressBar.visibility = View.GONE
        binding.scrollView.visibility = View.VISIBLE
        if (error.equals(getString(2132019214), ignoreCase = true)) {
            binding.subtitleView.visibility = View.VISIBLE
        } else {
            binding.subtitleView.visibility = View.GONE
        }
    }

    /**
     * Runs the update on the UI thread so callers such as applyManualLocation may come from
     * elsewhere. It is skipped while no activity is attached.
     */
    private fun setManualLocation(address: String) {
        if (activity != null) {
            requireActivity().runOnUiThread {
                binding.titleView.text = address
                callHoraApi()
            }
        }
    }

    /**
     * Delegates to the hosting PanchangDetailsActivity; with no activity attached, the call is
     * skipped.
     */
    fun viewAll() {
        (activity as PanchangDetailsActivity?)?.viewAll()
    }

    /**
     * The view is switched to content before onSuccess runs. A null value then throws at the !!
     * and is only logged.
     */
    private fun setSubhHoraDetailObserver() {
        viewModel.subHoraResponse.observe(viewLifecycleOwner) { it ->
            binding.progressBar.visibility = View.GONE
            binding.subtitleView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            try {
                onSuccess(it!!)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
                error -> onError(error)
        }
    }

    /**
     * Registers the observers and then issues the first time zone request, which makes this the
     * load trigger in onCreateView. Call it once per view, since each call adds another pair of
     * observers.
     */
    private fun setTimeZoneObserver() {
        viewModel1.timeZoneResponse.observe(viewLifecycleOwner) {
            // Content is revealed here, and then callSubhHoraApi shows the progress bar again
            // while the hora data loads.
            binding.progressBar.visibility = View.GONE
            binding.subtitleView.visibility = View.GONE
            binding.scrollView.visibility = View.VISIBLE
            try {
                onTimeZoneSuccess(it!!)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }


        viewModel1.errorMessage.observe(viewLifecycleOwner) {
                error -> onError(error)
        }

        callTimeZoneApi(latitude, longitude, todayDate)
    }

    /*date picker*/
    class DatePickerFragment : DialogFragment() {

        /**
         * The picker's initial date comes from the arguments. month is zero-based, as
         * DatePickerDialog expects, because showDatePicker takes it from Calendar.MONTH.
         */
        private var year: Int = 0
        private var month: Int = 0
        private var day: Int = 0

        /**
         * Runs whenever arguments are assigned, so the fields are set before onCreateDialog; null
         * arguments throw at args!!.
         */
        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        /**
         * A plain field that is set only through setCallBack on this instance.
         */
        var ondateSet:DatePickerDialog.OnDateSetListener?= null

        fun setCallBack(ondate:DatePickerDialog.OnDateSetListener) {
            ondateSet = ondate
        }

        /**
         * Uses ondateSet when set, or otherwise the parent SubhHoraFragment's ondate. The
         * parentFragment lookup works because showDatePicker shows the dialog through
         * childFragmentManager. The custom label replaces the dialog's default title.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog= DatePickerDialog(requireActivity(), 2132082997, ondateSet ?: (parentFragment as? SubhHoraFragment)?.ondate, year, month, day)

            val stylizedLabel = TextView(getActivity())
            val params2 = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )

            stylizedLabel.layoutParams = params2
            // Padding is in pixels, while the text size on the next line is in dip.
            stylizedLabel.setPadding(10,30,10,10)
            stylizedLabel.gravity = Gravity.CENTER
            stylizedLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.toFloat());
            stylizedLabel.setText(2132019160);
            stylizedLabel.setTextColor(Color.parseColor("#FFCB00"))
            stylizedLabel.setBackgroundColor(Color.parseColor("#FFFFFF"))
            dialog.setCustomTitle(stylizedLabel)

            return dialog
        }
    }

    @SuppressLint("SimpleDateFormat")
    var ondate = DatePickerDialog.OnDateSetListener {
            view, year, monthOfYear, dayOfMonth ->

        val month = monthOfYear + 1
        todayDate= "$month-$dayOfMonth-$year"
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.MONTH, monthOfYear)

        @SuppressLint("SimpleDateFormat")
        val formatter = SimpleDateFormat("dd MMM yyyy (EEE)")// you can get seconds by adding "...:ss" to it

        val date = formatter.format(calendar.time)
        binding.authorView.text= date

        // getDate sets the label again, refills day, month and year and, because isCall is true,
        // runs callHoraApi itself.
        getDate(arrayOf(todayDate, formatter.format(calendar.time)), true)
        callHoraApi()
    }

    /**
     * The picker opens on the device's current date, not on todayDate.
     */
    private fun showDatePicker() {
        val fragment: DialogFragment = DatePickerFragment()
        val calendar = Calendar.getInstance()
        val args = Bundle()
        args.putInt("year", calendar[Calendar.YEAR])
        args.putInt("month", calendar[Calendar.MONTH])
        args.putInt("day", calendar[Calendar.DAY_OF_MONTH])
        fragment.arguments = args
        (fragment as DatePickerFragment?)!!.setCallBack(ondate)
        activity?.let {
            fragment.show(childFragmentManager, "Date Picker")
        }
    }


    /**
     * Arguments from newInstance are required, because cityName, todayDate and array are lateinit
     * and assigned only here. The string templates turn a missing string into the text "null".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            latitude = it.getDouble("latitude")
            longitude = it.getDouble("longitude")
            cityName = "${it.getString("cityName")}"
            todayDate = "${it.getString("todayDate")}"
            array = it.getSerializable("list") as ArrayList<Mainlist>
        }
    }

    /**
     * Explore listeners are set first. When online, the strip is built, the title is set, and the
     * observers are registered, with the time zone one also firing the first request. Then getDate
     * fills day, month and year with isCall false, so no second request is made. Offline, only a
     * toast and the subtitle appear, but every click handler is still attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentSubhHoraBinding.inflate(inflater, container, false)

        activity?.let {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics?.let { analytics -> InstabugReporter.logScreen(analytics, "Subh_hora_screen") }
        }

        TarotFontsHelper.setFont(binding.rootLayout, TarotFontsHelper.opensans_regular)
        TarotFontsHelper.setCustomFont(TarotFontsHelper.opensans_semiBold, binding.authorView, binding.dateView,
            binding.emptyStateBinding.tabTitleView as TextView?, binding.toolbarBinding.headerView as TextView?, binding.toolbarBinding.queue as TextView?)

        setExploreFunctionality()

        // Content stays hidden until an observer or onError reveals it.
        binding.scrollView.visibility = View.GONE

        cd = NetworkChecker(context)
        if (cd!!.isConnected) {
            setAstroListAdapter()
            binding.titleView.text = cityName
            setTimeZoneObserver()
            setSubhHoraDetailObserver()

            getDate(arrayOf(todayDate, AppUtils.formatDateWithDay(todayDate)), false)
        } else {
            Toast.makeText(
                context,
                resources.getString(2132019312),
                Toast.LENGTH_SHORT
            ).show()

            binding.subtitleView.visibility = View.VISIBLE
        }

        /*date*/
        binding.contentLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showDatePicker()
            }
        })
        
        /*field*/
        binding.titleView?.setOnClickListener(object : OnSingleClickListener() {
            // The result returns through activityResultForPlaceDetails.
            override fun onSingleClick(v: View?) {
                try {
                    if (activity != null) {
                        activityResultForPlaceDetails.launch(
                            Intent(
                                activity,
                                NewSearchPlaceActivity::class.java
                            )
                        )
                    }
                } catch (nullPointer: NullPointerException) {
                    CrashReporter.getInstance().reportException(nullPointer)
                }
            }
        })

        binding.avatarImage.setOnClickListener(object : OnSingleClickListener() {
            // Moves to the previous day and reloads through getDate. The pressed arrow icon
            // reverts after 500 ms.
            override fun onSingleClick(v: View?) {
                activity?.let { activityRequired ->
                    getDate(AppUtils.getPreviousDay(todayDate),true)
                    setPreviousDayIcon(activityRequired)
                    Handler(Looper.getMainLooper()).postDelayed({
                        setDefaultDayIcon(activityRequired)
                    }, 500)
                }

            }
        })

        binding.coverImage.setOnClickListener(object : OnSingleClickListener() {
            // Same as the previous-day arrow, but it moves forward one day and swaps the next-day
            // icon.
            override fun onSingleClick(v: View?) {
                activity?.let { activityRequired ->
                    getDate(AppUtils.getNextDay(todayDate),true)
                    setNextDayIcon(activityRequired)
                    Handler(Looper.getMainLooper()).postDelayed({
                        setDefaultNextDayIcon(activityRequired)
                    }, 500)
                }
            }
        })
        return binding.root
    }

    /**
     * Registered in a property initializer, during construction, which meets the rule that
     * registerForActivityResult runs before the fragment is created.
     */
    private val activityResultForPlaceDetails =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
        ) { result -> handlePlaceResult(result) }

    /**
     * Uses only RESULT_OK with data. The "loc" extra goes to longitude and "latlong" to latitude;
     * an empty string keeps the old coordinate, and a missing extra throws at !!. TimeZoneFlot
     * falls back to 5.5 when absent, although the reload through the time zone request replaces
     * it. Without display_place, nothing reloads.
     */
    private fun handlePlaceResult(result: ActivityResult) { // There are no request codes
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {data->
                    address = data.getStringExtra("display_place")
                    var strLong= data.getStringExtra("loc")!!
                    if (strLong.length > 0) {
                        longitude = strLong.toDouble()
                    }
                    var strLat= data.getStringExtra("latlong")!!
                    if (strLat.length > 0) {
                        latitude = strLat.toDouble()
                    }
                    timeZoneFlot = data.getFloatExtra("TimeZoneFlot",5.5.toFloat())
                    address?.let { setManualLocation(it) }
                }
            }
        }

    /**
     * Restores the previous-day arrow; the click handler posts this 500 ms after the pressed icon
     * is shown.
     */
    fun setDefaultDayIcon(activity: FragmentActivity) {
        val icon= ContextCompat.getDrawable(activity,2131232703)
        binding.avatarImage.setImageDrawable(icon)

    }
    private fun setPreviousDayIcon(activity: FragmentActivity) {
        val icon= ContextCompat.getDrawable(activity,2131232702)
        binding.avatarImage.setImageDrawable(icon)
    }

    private fun setNextDayIcon(activity: FragmentActivity) {
        val icon= ContextCompat.getDrawable(activity,2131232699)
        binding.coverImage.setImageDrawable(icon)
    }

    /**
     * Restores the next-day arrow, with the same delayed pattern as setDefaultDayIcon.
     */
    fun setDefaultNextDayIcon(activity: FragmentActivity) {
        val icon= ContextCompat.getDrawable(activity,2131232700)
        binding.coverImage.setImageDrawable(icon)
    }
    /**
     * AstroCategoryListAdapter calls this for a card tap. It logs the analytics event, where any
     * failure is only printed, and then opens the profile with the login id, a false Notification
     * flag and the SubhHora source tag. A null astroDetail sends a null id.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {
        if (activity != null) {
            try {
                mFirebaseAnalytics?.logEvent("Panchang_To_Profile", Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            requireActivity().runOnUiThread(
                Runnable {
                    startActivity(
                        Intent(activity, AstroProfile::class.java)
                            .putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
                            .putExtra("Notification", false)
                            .putExtra("screenTagCameFrom", "SubhHora")
                    )
                }
            )
        }
    }

    /**
     * The queue button reports its text with spaces removed, plus SCREEN_TYPE, before opening the
     * full list. Each empty-state tab opens the explore screen with its own key.
     */
    private fun setExploreFunctionality() {
        binding.toolbarBinding.queue.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.buttonClickedEvent(StringUtils.removeAllSpaces(binding.toolbarBinding.queue.text.toString()), SCREEN_TYPE)
                activity?.viewAll()
            }
        })
        binding.emptyStateBinding.tab3View.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab3")
            }
        })
        binding.emptyStateBinding.tab0View.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab0")
            }
        })
        binding.emptyStateBinding.tab1View.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab1")
            }
        })
        binding.emptyStateBinding.tab4View.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab4")
            }
        })
        binding.emptyStateBinding.tab2View.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab2")
            }
        })
        binding.emptyStateBinding.tab5View.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                val activity = activity as PanchangDetailsActivity?
                activity?.openExplore("tab5")
            }
        })
    }

    /**
     * Static wrappers let callers that hold only a fragment reference reach its private steps.
     */
    companion object {
        // Entry point for the place-search result CallbackRouter delivers.
        @JvmStatic
        fun onPlaceResult(fragment: SubhHoraFragment, result: ActivityResult) = fragment.handlePlaceResult(result)

        // Entry points for the deferred actions of DispatchRunnable.
        @JvmStatic
        fun applyManualLocation(fragment: SubhHoraFragment, address: String) = fragment.setManualLocation(address)

        // Opens the chosen astrologer's profile from the subh hora list.
        @JvmStatic
        fun openAstrologerProfile(fragment: SubhHoraFragment, act: FragmentActivity, astroDetail: Mainlist?) {
            // Builds the same intent as onClickAstrologer, but without the analytics event or the
            // UI-thread hop.
            fragment.startActivity(
                Intent(act, AstroProfile::class.java)
                    .putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
                    .putExtra("Notification", false)
                    .putExtra("screenTagCameFrom", "SubhHora")
            )
        }

        /**
         * The keys must match those read in onCreate; the card list travels as a Serializable.
         */
        @JvmStatic
        fun newInstance(
            latitude:Double,
            longitude:Double,
            cityName:String,
            todayDate: String,
            array: ArrayList<Mainlist>
        ) =
            SubhHoraFragment().apply {
                arguments = Bundle().apply {
                    putDouble("latitude", latitude)
                    putDouble("longitude", longitude)
                    putString("cityName", cityName)
                    putString("todayDate", todayDate)
                    putSerializable("list", array)
                }
            }

        // The day/night toggle's step (also the shared checked-change listener's entry point for it).
        @JvmStatic
        fun onToggleChecked(fragment: SubhHoraFragment, compoundButton: CompoundButton, isTrue: Boolean): Unit = with(fragment) {
            // Checked shows the day label and icon, and unchecked shows the night ones. The list
            // is rebound only once some data has arrived, and setAdapter keeps the current list
            // when the chosen half is empty.
            if (isTrue) {
                binding.dateView.text = context?.resources?.getString(2132018164)
                binding.dateView.setCompoundDrawablesWithIntrinsicBounds(
                    2131232302,
                    0,
                    0,
                    0
                )
            } else {
                binding.dateView.text = context?.resources?.getString(2132018165)
                binding.dateView.setCompoundDrawablesWithIntrinsicBounds(
                    2131232303,
                    0,
                    0,
                    0
                )
            }
            if (dayList.size > 0 || nightList.size > 0) setAdapter(isTrue)
        }
    }
}
