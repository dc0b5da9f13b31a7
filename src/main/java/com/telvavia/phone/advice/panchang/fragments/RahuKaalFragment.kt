/*
 * Shows the Rahu Kaal, Guli Kaal and Yamghant Kaal start and end times from a panchang response
 * for one date and place. Below them sit a horizontal list of astrologers and a row of explore
 * shortcuts. onCreate unpacks the arguments built by newInstance. onCreateView binds the views,
 * fills the times and the list when a network is available, and wires the date, location and arrow
 * controls. Changing the date or place updates todayDate, latitude or longitude and asks the host
 * PanchangDetailsActivity to fetch again; new responses come back through the refresh listener
 * into onSuccess.
 */
package com.telvavia.phone.advice.panchang.fragments

import androidx.activity.result.ActivityResult
import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RahuKaalBinding
import app.datetime.MiscUtils
import app.listeners4.AstrologerClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.javaclass.NewSearchPlaceActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.panchang.PanchangDetailsActivity
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.beans.PanchangDetailResponse
import com.telvavia.phone.advice.panchang.handlers.RahuKaalRefreshListener
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker
import reporting.CrashReporter
import app.strings.AppUtils as StringFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the astrologer click listener; setAstroListAdapter hands this fragment to the
 * adapter as its third argument.
 */
class RahuKaalFragment : Fragment(), AstrologerClickListener {
    /**
     * Set from the arguments in onCreate and replaced by every refresh; it is lateinit, so reading
     * it before onCreate has run with arguments throws.
     */
    private lateinit var detailResponse: PanchangDetailResponse
    /**
     * Coordinates sent with every fetch; they stay 0.0 until the arguments or a place result
     * replace them.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    /**
     * Built with a string template, so a missing argument becomes the text "null" instead of
     * failing.
     */
    private lateinit var cityName: String
    /**
     * Astrologers for the horizontal list; an empty list hides the whole list section.
     */
    private lateinit var array: ArrayList<Mainlist>
    lateinit var binding: RahuKaalBinding
    /**
     * Display name of the last place picked in the search screen.
     */
    private var address: String? = null
    private var timeZoneFlot: Float = 0f
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var cd: NetworkChecker? = null
    /**
     * Screen tag sent with the view-all button event.
     */
    private val SCREEN_TYPE = "RahuKaal"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every lateinit field stays unset, and the first read of one in
        // onCreateView throws.
        arguments?.let {
            // Unchecked casts: a missing key yields null, and casting null to a non-null type
            // throws.
            detailResponse = it.getSerializable(ARG_DETAIL) as PanchangDetailResponse
            latitude = it.getDouble(ARG_LAT)
            longitude = it.getDouble(ARG_LON)
            cityName = "${it.getString(ARG_LOC)}"
            todayDate = "${it.getString(ARG_TODAYDATE)}"

            // Uses the literal key "list" instead of an ARG_ constant, so it must match the key
            // written in newInstance.
            array = it.getSerializable("list") as ArrayList<Mainlist>
        }
    }


    /**
     * Selected date. getDate parses it as MM-dd-yyyy, and it is the date sent with every fetch.
     */
    lateinit var todayDate: String

    /**
     * Takes the raw date at index 0 and its display text at index 1. It shows the text and picks
     * the day label by comparing the raw date with the current day. The array is dereferenced with
     * !!, so null throws, and it needs at least two entries. When callApi is true the new date is
     * fetched through the activity.
     */
    fun getDate(dateString: Array<String>?, callApi: Boolean) {
        todayDate = dateString!![0]
        binding.dateText.text = dateString[1]
        // The label first becomes yesterday and visible; the checks below then settle its final
        // text and visibility.
        val yesterday: String = resources.getString(R.string.yesterday)
        binding.dayLabelText.text = yesterday
        binding.dayLabelText.setVisibility(View.VISIBLE)
        binding.dayLabelSeparator.setVisibility(View.VISIBLE)
        val displayVisitedDay = Calendar.getInstance()
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH)
        // parse throws ParseException when todayDate does not match MM-dd-yyyy.
        displayVisitedDay.time = sdf.parse(todayDate)

        // The same day shows today. A getDayOffset result of 1 shows yesterday and 2 shows
        // tomorrow. Any other date hides both the label and its separator.
        if (AppUtils.isSameDay(Calendar.getInstance(), displayVisitedDay)) {
            binding.dayLabelText.text = resources.getString(R.string.today)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelSeparator.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), displayVisitedDay) == 1) {
            binding.dayLabelText.text = resources.getString(R.string.yesterday)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelSeparator.visibility = View.VISIBLE
        } else if (AppUtils.getDayOffset(Calendar.getInstance(), displayVisitedDay) == 2) {
            binding.dayLabelText.text = resources.getString(R.string.tomorrow)
            binding.dayLabelText.visibility = View.VISIBLE
            binding.dayLabelSeparator.visibility = View.VISIBLE
        } else {
            binding.dayLabelText.visibility = View.GONE
            binding.dayLabelSeparator.visibility = View.GONE
        }
        // The first display passes false because the response already came in the arguments.
        if (callApi) {
            callApiFromActivity()
        }
    }

    /**
     * Fetches for the current coordinates and todayDate through the host activity, passing false
     * and the PANCHANG string as the last two arguments. Nothing is sent when the fragment has no
     * context.
     */
    private fun callApiFromActivity() {
        context?.resources?.getString(R.string.PANCHANG)?.let {
            (activity as PanchangDetailsActivity?)?.callTimeZoneApi(
                latitude,
                longitude,
                todayDate,
                false,
                it
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // A fresh binding is made for each view, and every listener below refers to this instance.
        binding = RahuKaalBinding.inflate(inflater, container, false)

        // The screen event is logged each time the view is created, and only while an activity is
        // attached.
        activity?.let {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            mFirebaseAnalytics = firebaseAnalytics
            mFirebaseAnalytics?.let { SharedHelpers.logEvent(it, "Rahu_kaal_screen") }
        }
        var typefaceOpenSansRegular: Typeface?
        var typefaceOpenSansSemiBold: Typeface?
        typefaceOpenSansRegular = TarotFontsHelper.opensans_regular
        typefaceOpenSansSemiBold = TarotFontsHelper.opensans_semiBold
        // Regular font goes on the whole view tree first, then the semibold call overrides it for
        // the headings and buttons; swapping the order would leave those views regular.
        TarotFontsHelper.setFont(binding.root, typefaceOpenSansRegular)

        TarotFontsHelper.setCustomFont(
            typefaceOpenSansSemiBold, binding.dateText, binding.subtitleText,
            binding.titleText, binding.headingText, binding.exploreLayout.exploreTitleText,
            binding.astroListLayout.executor, binding.astroListLayout.queue
        )


        // Explore and view-all clicks need only the binding, so they are wired before the network
        // check and also work offline.
        setExploreFunctionality()

        (activity as PanchangDetailsActivity?)?.setRahuKaalRefreshListener(object :
            RahuKaalRefreshListener {
            // Called by the activity with each fresh response; stores it and redraws the three
            // time ranges.
            override fun onRefresh(detailResponse1: PanchangDetailResponse) {
                this@RahuKaalFragment.detailResponse = detailResponse1
                onSuccess(this@RahuKaalFragment.detailResponse)
            }
        })
        // Network state is checked once here; losing the connection later hides nothing already
        // shown.
        cd = NetworkChecker(context)
        if (cd?.isConnected() == true) {
            // Shows the response from the arguments without fetching again.
            onSuccess(detailResponse)
            setAstroListAdapter()
            binding.locationText.text = cityName
            // The display text comes from AppUtils.getFormattedDate, and false skips a fetch
            // because data is already on screen.
            getDate(
                arrayOf(
                    todayDate, AppUtils.getFormattedDate(
                        todayDate
                    )
                ), false
            )
        } else {
            Toast.makeText(
                context,
                resources.getString(R.string.no_network),
                Toast.LENGTH_SHORT
            ).show()
            // Offline, only the no-internet view is shown; the times, list, location and date are
            // not filled.
            binding.noInternetView.setVisibility(View.VISIBLE)
        }



        binding.dateSelectorLayout.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                showDatePicker()
            }
        })


        binding.locationText.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Only a NullPointerException is caught and reported; any other failure
                // propagates.
                try {
                    if (activity != null) {
                        val intent: Intent =
                            Intent(activity, NewSearchPlaceActivity::class.java)
                        // The result arrives in handlePlaceResult through the launcher registered
                        // when the fragment was constructed.
                        activityResultForPlaceDetails.launch(intent)
                    }
                } catch (e: NullPointerException) {
                    CrashReporter.getInstance().logException(e)
                }
            }
        })



        // Steps one day back and fetches it. The colored arrow is swapped in, then
        // restorePreviousDayIcon puts the gradient arrow back after 500 ms.
        binding.previousDayButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let {
                    getDate(AppUtils.getPreviousDay(todayDate), true)
                    var drawableUnselected =
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_color_backward
                        )
                    binding.previousDayButton.setImageDrawable(drawableUnselected)

                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable {
                            restorePreviousDayIcon(this@RahuKaalFragment, it)
                        }, 500
                    )
                }
            }
        })


        // Steps one day forward and fetches it. The colored arrow is swapped in, then
        // restoreNextDayIcon puts the gradient arrow back after 500 ms.
        binding.nextDayButton.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                activity?.let {
                    getDate(AppUtils.getNextDay(todayDate), true)
                    var drawableUnselected =
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_color_forward
                        )
                    binding.nextDayButton.setImageDrawable(drawableUnselected)

                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable {
                            restoreNextDayIcon(this@RahuKaalFragment, it)
                        }, 500
                    )
                }
            }
        })
        return binding.root
    }


    /**
     * Date dialog that opens on the year, month and day from its arguments. A selection goes to
     * ondateSet, or to the parent RahuKaalFragment's ondate when no callback is set. That fallback
     * matters because ondateSet is a plain field and is empty in a dialog the framework recreates.
     */
    class DatePickerFragment : DialogFragment() {
        /**
         * month is zero-based, as Calendar and DatePickerDialog both use it.
         */
        private var year = 0
        private var month = 0
        private var day = 0
        var ondateSet: DatePickerDialog.OnDateSetListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val datePickerDialog: DatePickerDialog =
                DatePickerDialog(requireActivity(), R.style.DialogTheme, ondateSet ?: (parentFragment as? RahuKaalFragment)?.ondate, year, month, day)

            // Replaces the dialog's default title with a centred 20dp text view.
            val dialogTitle = TextView(activity)
            dialogTitle.layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
            dialogTitle.setPadding(10, 30, 10, 10)
            dialogTitle.gravity = Gravity.CENTER
            dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            dialogTitle.setText(R.string.select_date)
            dialogTitle.setTextColor(Color.parseColor("#FFCB00"))
            dialogTitle.setBackgroundColor(Color.parseColor("#FFFFFF"))
            datePickerDialog.setCustomTitle(dialogTitle)

            return datePickerDialog
        }

        /**
         * Overridden so the start date is copied whenever arguments are set; null arguments throw
         * at the !!.
         */
        @SuppressLint("NewApi")
        override fun setArguments(args: Bundle?) {
            super.setArguments(args)
            year = args!!.getInt("year")
            month = args.getInt("month")
            day = args.getInt("day")
        }

        /**
         * Must be called before show so that onCreateDialog finds the listener.
         */
        fun setCallBack(ondate: DatePickerDialog.OnDateSetListener) {
            ondateSet = ondate
        }
    }

    /**
     * The month arrives zero-based, so 1 is added before todayDate is built; picking the third
     * month gives month 2, which is passed on as 3.
     */
    var ondate = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        todayDate = MiscUtils.concatValues((month + 1), day, "-", "-", year)
        // A current-time Calendar gets only its year, month and day changed; the time of day does
        // not appear in the pattern below.
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.DAY_OF_MONTH] = day
        c[Calendar.MONTH] = month
        // No locale is given here, unlike the English parser in getDate, so month and weekday
        // names follow the device's default locale.
        val sdf = SimpleDateFormat("dd MMM yyyy (EEE)")
        val strdate = sdf.format(c.time)
        binding.dateText.text = strdate
        getDate(arrayOf(todayDate, sdf.format(c.time)), true)
        callApiFromActivity()
    }

    /**
     * Needs array from the arguments. With entries it paints the store background and shows a
     * horizontal adapter that reports clicks to this fragment; with none it hides the store
     * container.
     */
    private fun setAstroListAdapter() {
        activity?.let { act ->
            if (array.size > 0) {
                AdviceUtils.setGradientBackground(
                    binding.astroListLayout.store,
                    ContextCompat.getColor(act, R.color.purple_500),
                    ContextCompat.getColor(
                        act,
                        R.color.whiteClr
                    )
                )
                val adapter = AstroCategoryListAdapter(act, array, this)
                binding.astroListLayout.holder.adapter = adapter
                binding.astroListLayout.holder.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)


            } else {
                binding.astroListLayout.store.visibility = View.GONE
            }
        }
    }

    companion object {
        // Entry point for the place-search result CallbackRouter delivers.
        @JvmStatic
        fun onPlaceResult(fragment: RahuKaalFragment, result: ActivityResult) = fragment.handlePlaceResult(result)

        // Entry points for the deferred actions of DispatchRunnable.
        @JvmStatic
        fun applyManualLocation(fragment: RahuKaalFragment, address: String) = fragment.setManualLocation(address)

        // Opens the chosen astrologer's profile from the rahu kaal list.
        @JvmStatic
        fun openAstrologerProfile(act: FragmentActivity, astroDetail: Mainlist?, fragment: RahuKaalFragment) {
            // Builds the same profile intent as onClickAstrologer but starts it from the given
            // fragment, which therefore has to be attached.
            val i = Intent(act, AstroProfile::class.java)
            i.putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
            i.putExtra("Notification", false)
            i.putExtra("screenTagCameFrom", "RahuKaal")
            fragment.startActivity(i)
        }

        /**
         * Bundle keys shared by newInstance and onCreate; renaming one on only one side loses that
         * argument.
         */
        private const val ARG_DETAIL = "response"
        private const val ARG_LAT = "latitude"
        private const val ARG_LON = "longitude"
        private const val ARG_LOC = "cityName"
        private const val ARG_TODAYDATE = "todayDate"

        /**
         * Packs every input into the arguments bundle so onCreate can read them back, including
         * after the framework recreates the fragment.
         */
        @JvmStatic
        fun newInstance(
            detailResponse: PanchangDetailResponse,
            latitude: Double,
            longitude: Double,
            cityName: String,
            todayDate: String, array: ArrayList<Mainlist>
        ): RahuKaalFragment {
            val fragment = RahuKaalFragment()
            val args = Bundle()
            args.putSerializable(ARG_DETAIL, detailResponse)
            args.putDouble(ARG_LAT, latitude)
            args.putDouble(ARG_LON, longitude)
            args.putString(ARG_LOC, cityName)
            args.putString(ARG_TODAYDATE, todayDate)
            args.putSerializable("list", array)

            fragment.arguments = args
            return fragment
        }

        // The day arrows' delayed icon restores (also the runnable dispatcher's entry points)
        @JvmStatic
        fun restorePreviousDayIcon(owner: RahuKaalFragment, it: FragmentActivity): Unit = with(owner) {
            // with(owner) makes binding refer to the given fragment's binding; the activity only
            // supplies the context for loading the drawable.
            var drawable =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_gradient_backward
                )
            binding.previousDayButton.setImageDrawable(drawable)
        }

        @JvmStatic
        fun restoreNextDayIcon(owner: RahuKaalFragment, it: FragmentActivity): Unit = with(owner) {
            // with(owner) makes binding refer to the given fragment's binding; the activity only
            // supplies the context for loading the drawable.
            var drawable =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.ic_gradient_forward
                )
            binding.nextDayButton.setImageDrawable(drawable)
        }
    }


    /**
     * Each of the six explore tabs calls openExplore with its own tab tag. The view-all button
     * first logs its label with spaces removed, together with SCREEN_TYPE, and then calls viewAll.
     */
    private fun setExploreFunctionality() {
        binding.astroListLayout.queue.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.let {
                    it.buttonClickedEvent(
                        StringFormatter.removeAllSpaces(binding.astroListLayout.queue.text.toString()), SCREEN_TYPE
                    )
                    it.viewAll()
                }
            }
        })
        binding.exploreLayout.exploreTab3.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.openExplore("tab3")
            }
        })

        binding.exploreLayout.exploreTab0.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.openExplore("tab0")
            }
        })
        binding.exploreLayout.exploreTab1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.openExplore("tab1")
            }
        })
        binding.exploreLayout.exploreTab4.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.openExplore("tab4")
            }
        })

        binding.exploreLayout.exploreTab2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.openExplore("tab2")
            }
        })

        binding.exploreLayout.exploreTab5.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                (activity as PanchangDetailsActivity?)?.openExplore("tab5")
            }
        })

    }

    /**
     * Each of the three ranges is written only when present, so a range missing from a new
     * response keeps the text of the previous one.
     */
    @SuppressLint("SetTextI18n")
    fun onSuccess(detailResponse: PanchangDetailResponse) {
        this.detailResponse = detailResponse
        detailResponse.rahukaal?.let {
            binding.rahuKaalStartText.text = it.start
            binding.rahuKaalEndText.text = it.end
        }
        detailResponse.guliKaal?.let {
            binding.guliKaalStartText.text = it.start
            binding.guliKaalEndText.text = it.end
        }
        detailResponse.yamghantKaal?.let {
            binding.yamghantKaalStartText.text = it.start
            binding.yamghantKaalEndText.text = it.end
        }
    }

    /**
     * Registered as a field initialiser, so the launcher exists before the fragment starts, as the
     * activity result API requires.
     */
    private val activityResultForPlaceDetails = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handlePlaceResult(result) }

    private fun handlePlaceResult(result: ActivityResult) {

        val data: Intent? = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            data?.let {
                address = data.getStringExtra("display_place")
                val mylongitude = data.getStringExtra("loc")!!
                if (mylongitude.isNotEmpty()) {
                    longitude = mylongitude.toDouble()
                }
                val myLatlong = data.getStringExtra("latlong")!!
                if (myLatlong.isNotEmpty()) {
                    latitude = myLatlong.toDouble()
                }
                timeZoneFlot = data.getFloatExtra("TimeZoneFlot", "5.5".toFloat())

                address?.let { setManualLocation(it) }

            }
        }

    }

    // set Manual Location
    private fun setManualLocation(address: String) {
        // runOnUiThread runs the block at once when already on the UI thread; when the fragment is
        // detached, nothing is updated or fetched.
        activity?.runOnUiThread {
            binding.locationText.text = address
            callApiFromActivity()
        }
    }

    /**
     * The dialog opens on the current date, not on todayDate.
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
        date.arguments = args
        /**
         * Set Call back to capture selected date
         */
        date.setCallBack(ondate)
        // Showing it on childFragmentManager makes this fragment the dialog's parentFragment,
        // which the dialog's fallback listener relies on.
        activity?.let { date.show(childFragmentManager, "Date Picker") }
    }

    override fun onDestroyView() {
        // The activity must not keep refreshing this fragment's discarded view.
        (activity as PanchangDetailsActivity?)?.setRahuKaalRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * Any exception from the analytics call is printed and ignored, so the profile still opens. A
     * null astroDetail still starts the profile, with a null login id extra.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {
        activity?.let { act ->
            try {
                mFirebaseAnalytics?.a(Bundle(), "Panchang_To_Profile")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            act.runOnUiThread(Runnable {
                val i = Intent(act, AstroProfile::class.java)
                i.putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
                i.putExtra("Notification", false)
                i.putExtra("screenTagCameFrom", "RahuKaal")
                startActivity(i)
            })
        }
    }
}
