/*
 * Shows one of five numerology readings for a date of birth, chosen by an index from 0 to 4, as a
 * horizontal carousel of section cards with the reading text below. onCreate reads the starting
 * index, the title and an optional edit date from the intent, copies the shared number ids from
 * Commonutilnumerology, and then calls init to send the requests. With an edit date, init first
 * fetches a profile for that date; when it succeeds, the carousel is rebuilt and the five-section
 * data is requested with the profile's values. Without one, the five-section data is requested at
 * once. observer binds that response to the index it was given, and carousel scrolls, the position
 * callback and the date sheet call it again with a new index.
 */
package com.telvavia.phone.advice.numerology.ui.activity

import databinding.ActivityNumerologyBirthPathBinding
import app.discretescroll.OnItemChangedListener
import app.discretescroll.ScrollListener
import app.listeners4.AstrologerClickListener
import app.preferences.AppPreferences
import transform.PivotX
import transform.PivotY
import transform.ScaleTransformer
import crash.CrashReporter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.MainlistdataBrifv2
import com.telvavia.phone.advice.apicall.recommendation.RecommendInterface
import com.telvavia.phone.advice.astrologerlist.AstroListMainViewAll
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.javaclass.AstroProfile
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.numerology.adapter.FiveApiAdapter
import com.telvavia.phone.advice.numerology.adapter.FiveApidata
import com.telvavia.phone.advice.numerology.interfaces.Birthpathviewpagerinterface
import com.telvavia.phone.advice.numerology.interfaces.Commonutilnumerology
import com.telvavia.phone.advice.numerology.model.apiforfiveapis.ApiResponseforFiveApi
import com.telvavia.phone.advice.numerology.viewmodel.NumerologyViewModel
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter
import com.telvavia.phone.advice.panchang.viewmodel.NewAstroListManojApi
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils
import com.telvavia.phone.advice.utils.NetworkChecker

import dagger.hilt.android.AndroidEntryPoint

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale

import kotlin.math.abs

/**
 * One instance receives the carousel's scroll and item-change callbacks, the astrologer taps, the
 * position callback and the recommendation results, and passes itself wherever those are
 * registered.
 */
@AndroidEntryPoint
class NumerologyBirthPathScreen : Hilt_NumerologyBirthPathScreen(),
    AstrologerClickListener,
    Birthpathviewpagerinterface,
    RecommendInterface,
    ScrollListener<FiveApiAdapter.ViewHolder>, OnItemChangedListener<FiveApiAdapter.ViewHolder> {

    /**
     * Shown in the toolbar until a five-section response replaces it with the name of the section.
     */
    lateinit var messagetitle: String
    /**
     * The shown section's index as decimal text. It must parse with toInt(), because init,
     * dobforcaste and onDateSelected convert it. A successful observer callback and onScrollEnd
     * rewrite it.
     */
    lateinit var messagenumber: String
    /**
     * Only the exact text "true" selects the edit path in apicall. openDOBPicker sets it to
     * "false", so a later init uses dob instead.
     */
    lateinit var editdateofbirth: String
    private var dob: String=""
    /**
     * These two are assigned only when editdateofbirth is "true", and apicall reads
     * dateofbirthbirthpath only on that same branch.
     */
    lateinit var dateofbirthbirthpath: String
    lateinit var lifepathidbchange: String


    /**
     * These start as copies of the shared Commonutilnumerology ids and are replaced by a
     * successful profile response. lifePathNumberId, together with dob, is what the five-section
     * request sends.
     */
    private var rulingNumberId: String? = null
    private var psychicNumberId: String? = null
    private var yearNumberId: String? = null
    private var birthPathNumberId: String? = null
    private var lifePathNumberId: String? = null
    private var numerologyNumberId: String? = null
    var cd: NetworkChecker? = null

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Scoped to this activity, so its LiveData outlives configuration changes while the activity
     * observes them.
     */
    private val mNumerologyViewModel: NumerologyViewModel by viewModels()
    /**
     * Assigned in dobforcaste just before the carousel adapter is built from it.
     */
    private lateinit var datafiveapi: List<FiveApidata>
    /**
     * The astrologer strip always asks for the first page of 8 entries.
     */
    private val pageNumber = 1
    private val pageSize = 8
    private lateinit var mBinding:ActivityNumerologyBirthPathBinding
    private lateinit var apiCallNewAstro: NewAstroListManojApi
    /**
     * Stays null until a recommendation response carries a list.
     */
    private var list: ArrayList<Mainlist>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131559127)
        // The binding's root becomes the content view, so every mBinding reference below points
        // into the visible layout.
        mBinding =ActivityNumerologyBirthPathBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)
        // Makes SimpleDateFormat's "MMM" read and write English abbreviations such as "Mar".
        // formatDaten reads back the text that the other formatters put into txtDob.
        Locale.setDefault(Locale.ENGLISH)

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@NumerologyBirthPathScreen)
        apiCallNewAstro = NewAstroListManojApi(this, this)
        // Only the indices 0 to 4 put text on the screen. Any other integer leaves the description
        // unchanged.
        messagetitle = intent.getStringExtra("message_Title").toString()
        messagenumber=intent.getStringExtra("message_Number").toString()
        editdateofbirth=intent.getStringExtra("editdateofbirth").toString()
        // Any other value, including a missing extra, keeps the two edit fields uninitialised.
        // Nothing reads them in that case.
        if (editdateofbirth=="true"){
            dateofbirthbirthpath=intent.getStringExtra("dateofbirthbirthpath").toString()
            lifepathidbchange=intent.getStringExtra("lifepathidbchange").toString()
        }


        try {
            mFirebaseAnalytics.a(Bundle(),
                "Numerology_birth_path_screen"
            )
        } catch (npe: NullPointerException) {
            // A NullPointerException thrown here is recorded, and onCreate continues.
            CrashReporter.getInstance().recordException(npe)
        }

        mBinding.toolbar.txtToolbarTitle.setText(messagetitle)

        //setonClick on widget
        mBinding.toolbar.imgBack.setOnClickListener(View.OnClickListener { view: View? ->
            onBackClick(this@NumerologyBirthPathScreen, view)
        })

        // dob keeps its empty default when the shared date is null.
        if (Commonutilnumerology.dateOfBirth!=null){
            dob = Commonutilnumerology.dateOfBirth.toString()
        }
        rulingNumberId = Commonutilnumerology.rulingNumberId
        psychicNumberId = Commonutilnumerology.psychicNumberId
        yearNumberId = Commonutilnumerology.yearNumberId
        lifePathNumberId = Commonutilnumerology.lifePathNumberId
        birthPathNumberId = Commonutilnumerology.birthPathNumberId
        numerologyNumberId = Commonutilnumerology.numerologyNumberId

        // The birthpath copies start equal to the shared ids. On the edit path, observerdob
        // overwrites them with the profile's ids.
        Commonutilnumerology.rulingNumberIdbirthpath = Commonutilnumerology.rulingNumberId
        Commonutilnumerology.psychicNumberIdbirthpath = Commonutilnumerology.psychicNumberId
        Commonutilnumerology.yearNumberIdbirthpath = Commonutilnumerology.yearNumberId
        Commonutilnumerology.birthPathNumberIdbirthpath = Commonutilnumerology.birthPathNumberId
        Commonutilnumerology.lifePathNumberIdbirthpath = Commonutilnumerology.lifePathNumberId
        Commonutilnumerology.numerologyNumberIdbirthpath = Commonutilnumerology.numerologyNumberId


        // Has to run after the intent values, dob and the ids are set, because apicall and
        // observer read them.
        init()


        //initialize objects
        cd = NetworkChecker((this)!!)

        //Retry from the no-internet view
        mBinding.layoutNoInternet.setOnClickListener(View.OnClickListener { view: View? ->
            onInitClick(this@NumerologyBirthPathScreen, view)
        })

    }

    /**
     * The edit path fetches a profile for the intent date and the shared name, and it leaves the
     * five-section request to observerdob after success. The other path shows dob and requests the
     * five sections straight away, with lifePathNumberId and dob and nulls for the other two
     * arguments.
     */
    private fun apicall() {
        if (editdateofbirth=="true"){

            dob=dateofbirthbirthpath
            mNumerologyViewModel.numerologyGetUserprofilefornewuser(
                AdviceUtils.getBearerToken(this),Commonutilnumerology.name,dateofbirthbirthpath)
            observerdob()
            //set date on text filed
            val dateOfBirth = formatDatetetset(dateofbirthbirthpath)
            mBinding.txtDob.setText(dateOfBirth)

        }else{
            //set date on text filed
            val dateOfBirth = formatDatetetset(dob)
            mBinding.txtDob.setText(dateOfBirth)

            mNumerologyViewModel.numerologyforfiveapi(
                AdviceUtils.getBearerToken(this),null,lifePathNumberId,null,dob)
        }

    }
    /**
     * Only Success does anything; Error and Loading are ignored. Ids and dob are updated before
     * apicallnew, so the second request sends the profile's life path id and date. The carousel
     * rebuild and the observer run even when the response data is null.
     */
    private fun observerdob(){
        mNumerologyViewModel.mNumerologyProfilegetNewuser
            .observe(this, Observer { apiState ->
                when (apiState) {
                    is ApiState.Success -> {
                        val mBeanData: com.telvavia.phone.advice.numerology.model.profilefornewuser.Data? = apiState.data?.data
                        if (mBeanData!=null){
                            rulingNumberId = mBeanData.rulingNumberId
                            psychicNumberId = mBeanData.psychicNumberId
                            yearNumberId = mBeanData.yearNumberId
                            birthPathNumberId = mBeanData.birthPathNumberId
                            lifePathNumberId = mBeanData.lifePathNumberId
                            numerologyNumberId = mBeanData.numerologyNumberId
                            dob = mBeanData.dateOfBirth.toString()

                            Commonutilnumerology.rulingNumberIdbirthpath = mBeanData.rulingNumberId
                            Commonutilnumerology.psychicNumberIdbirthpath = mBeanData.psychicNumberId
                            Commonutilnumerology.yearNumberIdbirthpath = mBeanData.yearNumberId
                            Commonutilnumerology.birthPathNumberIdbirthpath = mBeanData.birthPathNumberId
                            Commonutilnumerology.lifePathNumberIdbirthpath = mBeanData.lifePathNumberId
                            Commonutilnumerology.numerologyNumberIdbirthpath = mBeanData.numerologyNumberId
                        }
                        // Rebuilds the carousel and scrolls back to the index in messagenumber.
                        dobforcaste()
                        setupViewPager2()
                        apicallnew()
                        // Binds the coming five-section response to the current section.
                        observer(messagenumber.toInt())
                    }

                    is ApiState.Error -> {
                    }
                    is ApiState.Loading -> {
                    }
                }
            })
    }


  /**
   * Sends whatever lifePathNumberId and dob hold at the moment, so it belongs after observerdob
   * has filled them in.
   */
  private fun apicallnew(){
       mNumerologyViewModel.numerologyforfiveapi(
            AdviceUtils.getBearerToken(this),null,lifePathNumberId,null,dob)
  }

  /**
   * The date sheet uses this: dob already holds the picked date in yyyy-MM-dd form, and the
   * profile result then flows through observerdob.
   */
  private fun apicalldob(){
       mNumerologyViewModel.numerologyGetUserprofilefornewuser(
            AdviceUtils.getBearerToken(this),Commonutilnumerology.name,dob)
       observerdob()
  }
    /**
     * When online, it sends the requests and wires the clicks, then shows the content. When
     * offline, it shows the no-internet view, which calls this method again on tap.
     */
    private fun init() {
        if (AdviceUtils.isInternetAvailable) {
            apicall()
            // Registered before any response arrives, so the first Success fills the starting
            // section.
            observer(messagenumber.toInt())
            callAstrologersListApi()
            //Bottom Sheet DOB
            bottomDOB()

            //Set on Click on Explore All||Astrologer
            setExploreFunctionality()
            mBinding.layoutNoInternet.setVisibility(View.GONE)
            mBinding.layoutContent.setVisibility(View.VISIBLE)
        } else {
            mBinding.layoutNoInternet.setVisibility(View.VISIBLE)
            mBinding.layoutContent.setVisibility(View.GONE)
            AppUtils.showToast(this, resources.getString(R.string.please_check_internet))
        }
        // Runs on both branches, so the carousel is built even without a connection.
        dobforcaste()
    }

    /**
     * Builds the section carousel from WeatherStation's data, positions it at messagenumber, and
     * registers this screen for its callbacks.
     */
    private fun dobforcaste(){
        datafiveapi=WeatherStation.get().fiveApi//data for all five numerology sections

        mBinding.discreteScrollView.setSlideOnFling(true)
        val adapter = FiveApiAdapter(datafiveapi)
        mBinding.discreteScrollView.adapter=(adapter)

        // Of these callbacks, only onScrollEnd changes the shown section.
        mBinding.discreteScrollView.addOnItemChangedListener(this)
        mBinding.discreteScrollView.addScrollListener(this)

        //current item
        val current: Int = messagenumber.toInt()

        //set the current item
        mBinding.discreteScrollView.scrollToPosition(current)


        mBinding.discreteScrollView.setItemTransitionTimeMillis(150)


        val transformer = ScaleTransformer.Builder()
            .setMinScale(0.8f)
            .setMaxScale(1f)
            .setPivotX(PivotX.CENTER.create())
            .setPivotY(PivotY.CENTER.create())
            .build()
        mBinding.discreteScrollView.setItemTransformer(transformer)
        // With clipping off, neighbouring cards can be drawn outside the padding, so they stay
        // partly visible beside the centred one.
        mBinding.discreteScrollView.setClipToPadding(false)
        mBinding.discreteScrollView.setClipChildren(false)
        // Binds the five-section response to the index the carousel was scrolled to.
        observer(messagenumber.toInt())

    }







    /**
     * Each call registers an observer that captures nuber, and that value decides which section a
     * response fills. Loading shows the progress bar, and Success or Error hide it.
     */
    private fun observer(nuber:Int){

        mNumerologyViewModel.mApiResponseforFiveApi.observe(this, Observer { apiState->
            when(apiState){
                is ApiState.Success -> {
                    mBinding.progressBar.visibility=View.GONE

                        // Keeps the index, so a date change in onDateSelected reloads this same
                        // section.
                        messagenumber = nuber.toString()

                    val mBeanData: ApiResponseforFiveApi? = apiState.data
                    if (mBeanData != null) {
                        val data: com.telvavia.phone.advice.numerology.model.apiforfiveapis.Data? = mBeanData.data
                        if (data != null) {



                            // 0 is life path, 1 is birth path, 2 is ruling number, 3 is numerology
                            // and 4 is qualities. Each reads the first entry of its list.
                            when (nuber) {
                                0 -> {
                                    // The service text is HTML, and legacy mode turns its block
                                    // tags into line breaks in the Spanned result.
                                    val dataLifePath = HtmlCompat.fromHtml(mBeanData.data?.lifePathNumerology?.get(0)?.description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    mBinding.txtDescription.setText(dataLifePath)
                                    mBinding.toolbar.txtToolbarTitle.setText("Life Path")
                                    mBinding.txtTitle.setText("Life Path")
                                }


                                1 -> {
                                    val databirthpathnumber = HtmlCompat.fromHtml(mBeanData.data?.birthPathNumerology?.get(0)?.prediction.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    mBinding.txtDescription.setText(databirthpathnumber)
                                    mBinding.toolbar.txtToolbarTitle.setText("Birth Path")
                                    mBinding.txtTitle.setText("Birth Path")
                                }

                                2 -> {
                                    // Ruling number is the only section that joins two fields,
                                    // prediction and rulingBirthPrediction, with a space before
                                    // the HTML is parsed.
                                    val data = HtmlCompat.fromHtml(mBeanData.data?.rulingNumberNumerology?.get(0)?.prediction.toString() +" "+ mBeanData.data?.rulingNumberNumerology?.get(0)?.rulingBirthPrediction.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

                                    mBinding.txtDescription.setText(data)
                                    mBinding.toolbar.txtToolbarTitle.setText("Ruling Number")
                                    mBinding.txtTitle.setText("Ruling Number")
                                }

                                3 -> {
                                    val number = HtmlCompat.fromHtml(mBeanData.data?.numberNumerology?.get(0)?.description.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    mBinding.txtDescription.setText(number)
                                    mBinding.toolbar.txtToolbarTitle.setText("Numerology")
                                    mBinding.txtTitle.setText("Numerology ")
                                }
                                4 -> {
                                     val qualities = HtmlCompat.fromHtml(mBeanData.data?.numerologyTraitSumm?.get(0)?.prediction.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                    mBinding.txtDescription.setText(qualities)
                                    mBinding.toolbar.txtToolbarTitle.setText("Qualities")
                                    mBinding.txtTitle.setText("Qualities")
                                }

                            }

                        }
                    }
                }
                is ApiState.Error -> {
                    mBinding.progressBar.visibility=View.GONE
                }
                is ApiState.Loading->{mBinding.progressBar.visibility=View.VISIBLE

                }
            }
        })

    }



       override fun onScrollStart(currentItemHolder: FiveApiAdapter.ViewHolder, adapterPosition: Int) {
    }

    /**
     * The settled position becomes the section. For example, stopping on position 2 shows Ruling
     * Number.
     */
    override fun onScrollEnd(currentItemHolder: FiveApiAdapter.ViewHolder, adapterPosition: Int) {
        observer(adapterPosition)
        messagenumber = adapterPosition.toString()
    }

    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: FiveApiAdapter.ViewHolder?,
        newCurrent: FiveApiAdapter.ViewHolder?
    ) {
    }

    override fun onCurrentItemChanged(
        viewHolder: FiveApiAdapter.ViewHolder?,
        adapterPosition: Int
    ) {
    }


    /**
     * Switches the text to the section at positionitem, using the same 0–4 mapping as observer.
     */
    override fun getposition(positionitem: Int) {
        observer(positionitem)
    }

    /**
     * The calendar icon opens the date sheet through openDobPickerClick.
     */
    private fun bottomDOB(){
        mBinding.imgCalendar.setOnClickListener { view ->
            openDobPickerClick(this@NumerologyBirthPathScreen, view)
        }
    }
    /**
     * Turns the displayed form back into the request form. For example, "07 Mar 2000" becomes
     * "2000-03-07". It returns "" on a ParseException.
     */
    private fun formatDaten(dateToBeFormat: String): String {

        val inputFormat = SimpleDateFormat("dd MMM yyyy")

        var date: Date? = null

        // Parsing the date
        try {
            date =inputFormat.parse(dateToBeFormat)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }

        return DateFormat.format("yyyy-MM-dd", date).toString()
    }
    /**
     * Offline, only a toast appears and no sheet opens. The flag is cleared before the sheet
     * opens, whether or not a date is confirmed.
     */
    private fun openDOBPicker() {
        if (AdviceUtils.isInternetAvailable) {
            Locale.setDefault(Locale.ENGLISH)
            editdateofbirth="false"
            val mBottomSheetDialog = BottomSheetDialog(
                this@NumerologyBirthPathScreen
            )
            @SuppressLint("InflateParams") val mMapview: View = getLayoutInflater().inflate(
                R.layout.bottom_date_of_birth, null
            )
            val imageCross = mMapview.findViewById<ImageView>(R.id.img_cross)
            val date_picker = mMapview.findViewById<DatePicker>(R.id.date_picker)
            val txtConfirmDob = mMapview.findViewById<TextView>(R.id.txt_done_dob)

            // Dates after the current moment cannot be picked.
            date_picker.maxDate = System.currentTimeMillis() // For Max date
            // Any failure here leaves the picker's date as created. That includes the empty string
            // formatDaten returns for an unreadable txtDob.
            try {
                // For example, "07 Mar 2000" becomes "2000-03-07", which splits into year 2000,
                // month 2 (zero-based, as DatePicker expects) and day 7.
                val dateForIssue: String = formatDaten(mBinding.txtDob.getText().toString())
                val dateData: List<String> = dateForIssue.split("-")
                val year = dateData[0].toInt()
                val month = dateData[1].toInt() - 1
                val day = dateData[2].toInt()
                date_picker.updateDate(
                    year,
                    month,
                    day
                )

            } catch (e: java.lang.Exception) {
            }

            imageCross.setOnClickListener { mBottomSheetDialog.dismiss() }

            // Confirming passes the picker to onDateSelected, which stores and shows the date and
            // reloads.
            txtConfirmDob.setOnClickListener { onDateSelected(mBottomSheetDialog, this@NumerologyBirthPathScreen, date_picker, it) }


            // Back presses and outside touches leave the sheet open, so the cross or the confirm
            // button closes it.
            mBottomSheetDialog.setCancelable(false)
            mBottomSheetDialog.setContentView(mMapview)
            mBottomSheetDialog.show()
        } else {
            AppUtils.showToast(this, resources.getString(R.string.please_check_internet))
        }
    }

    /**
     * Opens the tapped astrologer's profile on the main thread. A null astroDetail sends a null
     * login id.
     */
    override fun onClickAstrologer(pos: Int, astroDetail: Mainlist?) {

        runOnUiThread {
            val intent = Intent(this, AstroProfile::class.java)
            intent.putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
            intent.putExtra("Notification", false)
            intent.putExtra(
                "screenTagCameFrom",
                "NumerologyBirthPath"
            )
            startActivity(intent)
        }



   }

    /**
     * Default filter fields, "5" as the second argument and the saved location are sent. The
     * latitude and longitude are converted to Double, and each stays null when it is not stored.
     * The screen was passed as both constructor arguments of NewAstroListManojApi.
     */
    private fun callAstrologersListApi() {
        val filterFields: FilterFieldsForAstroList =
            FilterFieldsForAstroList()
        apiCallNewAstro.getNewAstroList(
            null,
            "5",
            "",
            filterFields.language,
            filterFields.minExperience,
            filterFields.maxExperience,
            filterFields.rating,
            filterFields.minPrice,
            filterFields.maxPrice,
            "",
            filterFields.skill,
            pageNumber,
            pageSize,
            filterFields.orderBy,
            AppPreferences.getLatLocation(this)?.toDouble(),
            AppPreferences.getLongLocation(this)?.toDouble(),
            AppPreferences.getStateName(this),
            AppPreferences.getCityName(this),
            false,
            null
        )
    }

    /**
     * Turns the picker text into the display form. For example, "7/3/2000" becomes "07 Mar 2000",
     * because numeric fields accept a single digit. It returns "" on a ParseException.
     */
    private fun formatDatenew(dateToBeFormat: String): String {

        val inputFormat = SimpleDateFormat("dd/MM/yyyy")

        var date: Date? = null

        // Parsing the date
        try {
            date = inputFormat.parse(dateToBeFormat)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DateFormat.format("dd MMM yyyy", date).toString()
    }

    /**
     * Turns the picker text into the form stored in dob. For example, "7/3/2000" becomes
     * "2000-03-07". It returns "" on a ParseException.
     */
    private fun formatDatesave(dateToBeFormat: String): String {

        val inputFormat = SimpleDateFormat("dd/MM/yyyy")

        var date: Date? = null

        // Parsing the date
        try {
            date = inputFormat.parse(dateToBeFormat)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DateFormat.format("yyyy-MM-dd", date).toString()
    }

    /**
     * Turns the stored form into the display form. For example, "2000-03-07" becomes "07 Mar
     * 2000". It returns "" on a ParseException.
     */
    private fun formatDatetetset(dateToBeFormat: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd")

        var date: Date? = null

        // Parsing the date
        try {
            date = inputFormat.parse(dateToBeFormat)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
        return DateFormat.format("dd MMM yyyy", date).toString()
    }

    private fun setupViewPager2() {
        val data = ArrayList<String?>()
        data.add(lifePathNumberId)
        data.add(birthPathNumberId)
        data.add(rulingNumberId)
        data.add(numerologyNumberId)
        data.add(psychicNumberId)

        val images = ArrayList<Int>()
        images.add(R.drawable.life_path_number_desc)
        images.add(R.drawable.birthpathscaleminus)
        images.add(R.drawable.kisme_ashesh)
        images.add(R.drawable.kundlidataraman)
        images.add(R.drawable.kundlidataganesh)

      mBinding.discreteScrollView.currentItem.toString()

        // Margin between pages plus a slight vertical shrink of off-centre pages
        val  compositePageTransformer =  CompositePageTransformer();
        compositePageTransformer.addTransformer(MarginPageTransformer(20));
        compositePageTransformer.addTransformer { page, position ->
            applyPageScale(page, position)
        }

    }

    /**
     * The failure message appears as a short toast.
     */
    override fun getRecommendError(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * A null response, data or list leaves the strip unchanged. Otherwise the list is replaced and
     * the adapter is rebuilt.
     */
    override fun getRecommendSuccess(baseRecommendResponseModel: MainlistdataBrifv2?) {
        if (baseRecommendResponseModel == null || baseRecommendResponseModel.data == null || baseRecommendResponseModel.data.list == null) {
        }
        else {
            list = baseRecommendResponseModel.data.list
            setAstroListAdapter()
        }
    }

    private fun setAstroListAdapter() {
        // list is non-null here, because the only caller assigns it first. The screen is passed as
        // the tap listener, so taps reach onClickAstrologer.
        val mAstroRecommendationAdapter = AstroCategoryListAdapter(this, list!!, this)
        mBinding.layoutAstrologers.recyclerView.setAdapter(mAstroRecommendationAdapter)
        // The astrologers appear as a single horizontal row.
        mBinding.layoutAstrologers.recyclerView.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        )
    }

    /**
     * Each of the six explore tiles passes its own key, "tab0" to "tab5", to openExplore. View all
     * goes to viewAll.
     */
    private fun setExploreFunctionality() {
        mBinding.layoutAstrologers.txtViewAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                viewAll()
            }
        })

        mBinding.layoutExplore.layoutTab3.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openExplore("tab3")
            }
        })

        mBinding.layoutExplore.layoutTab0.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openExplore("tab0")
            }
        })

        mBinding.layoutExplore.layoutTab1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openExplore("tab1")
            }
        })

        mBinding.layoutExplore.layoutTab4.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openExplore("tab4")
            }
        })

        mBinding.layoutExplore.layoutTab2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openExplore("tab2")
            }
        })

        mBinding.layoutExplore.layoutTab5.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                openExplore("tab5")
            }
        })
    }
    /**
     * The key travels as the "conditionone" extra, with "Notification" set to false.
     */
    fun openExplore(positionValue: String){
        val calrolixSectionFragment: Intent = Intent(
            getApplicationContext(),
            KundaliSectionMainActivity::class.java
        )
        // If KundaliSectionMainActivity is already in the task, the activities above it are
        // removed rather than a second copy being stacked.
        calrolixSectionFragment.flags  = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle: Bundle =  Bundle()
        bundle.putBoolean("Notification", false)
        bundle.putString("conditionone", positionValue)
        calrolixSectionFragment.putExtras(bundle)
        startActivity(calrolixSectionFragment)
    }

    /**
     * With a saved vedic category id, for example 3, the keyword becomes "3" and languages becomes
     * {"3"}. With id 0, the filter is online astrologers with the live-show skill string. Either
     * way, AdviceUtils.filterFields holds the filter when AstroListMainViewAll starts.
     */
    fun viewAll() {
        val mFilterFields: FilterFieldsForAstroList = FilterFieldsForAstroList()
        val selectedVedPosition: Int = AppPreferences.getVedicCategoryId(this)
        if (selectedVedPosition != 0) {
            mFilterFields.keyword = selectedVedPosition.toString()
            val skills = HashSet<String>()
            skills.add(selectedVedPosition.toString())
            mFilterFields.languages = skills
        } else {
            mFilterFields.isOnline = true
            mFilterFields.skill = getResources().getString(R.string.live_show_check)
        }
        AdviceUtils.filterFields = mFilterFields
        val intent = Intent(this, AstroListMainViewAll::class.java)
        intent.putExtra(
            "CategoryName",
            getResources().getString(R.string.vedic_screen_title_ruby)
        )
        intent.putExtra(
           "screenTagCameFrom",
            getResources().getString(R.string.vedic_screen_title_ruby)
        )
        startActivity(intent)
    }

    companion object {
        // The astrologer tap's main-thread step, as DispatchRunnable runs it: the profile opens.
        @JvmStatic
        fun openAstrologerProfile(screen: NumerologyBirthPathScreen, astroDetail: Mainlist?) {
            val intent = Intent(screen, AstroProfile::class.java)
            intent.putExtra("AstrologerLoginId", astroDetail?.astrologerLoginId)
            intent.putExtra("Notification", false)
            intent.putExtra("screenTagCameFrom", "NumerologyBirthPath")
            screen.startActivity(intent)
        }

        /** The date sheet's confirm tap, also reached through the shared click dispatcher. */
        fun onDateSelected(mBottomSheetDialog: BottomSheetDialog, screen: NumerologyBirthPathScreen, date_picker: DatePicker, view: View) {
            if (AdviceUtils.isInternetAvailable) {
                mBottomSheetDialog.dismiss()
                // DatePicker months are zero-based, so 7 March 2000 gives "7/3/2000". dob receives
                // "2000-03-07", and txtDob shows "07 Mar 2000".
                screen.dob = screen.formatDatesave("${date_picker.dayOfMonth}/${date_picker.month + 1}/${date_picker.year}")
                screen.mBinding.txtDob.setText(screen.formatDatenew("${date_picker.dayOfMonth}/${date_picker.month + 1}/${date_picker.year}"))
                // Fetches the profile for the new date, which leads to a fresh five-section
                // request. The observer keeps the current section.
                screen.apicalldob()
                screen.observer(screen.messagenumber.toInt())
                mBottomSheetDialog.dismiss()
            } else {
                AppUtils.showToast(screen, screen.resources.getString(R.string.please_check_internet))
            }
        }

        // The back, retry and date-picker clicks (also the click dispatcher's entry points)
        @JvmStatic
        fun onBackClick(owner: NumerologyBirthPathScreen, view: View?): Unit = with(owner) {
            onBackPressed()
        }

        @JvmStatic
        fun onInitClick(owner: NumerologyBirthPathScreen, view: View?): Unit = with(owner) {
            // Runs the whole setup again: it rechecks connectivity, resends every request and
            // rewires the clicks.
            init()
        }

        @JvmStatic
        fun openDobPickerClick(owner: NumerologyBirthPathScreen, view: View?): Unit = with(owner) {
            openDOBPicker()
        }

        // The off-centre pages' vertical shrink (also the page-transformer dispatcher's entry point)
        @JvmStatic
        fun applyPageScale(page: View, position: Float) {
            // Position 0, the centred page, keeps full height (1.0). Position ±0.5 gives 0.925 and
            // ±1 gives 0.85. Pages further out shrink more, for example 0.7 at ±2.
            page.scaleY = (1 - abs(position)) * 0.15f + 0.85f
        }

        // The date sheet's close, as BottomSheetClickListener runs it: the sheet is dismissed.
        @JvmStatic
        fun dismissDialogClick(mBottomSheetDialog: BottomSheetDialog, view: View) {
            mBottomSheetDialog.dismiss()
        }
    }
}
