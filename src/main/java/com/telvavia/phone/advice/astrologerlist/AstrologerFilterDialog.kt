/*
 * Bottom-anchored dialog that lets the user pick astrologer filters (category, topic, rating,
 * price range, language and city) and returns them through an AddClearFilterListener. onCreate
 * seeds working id sets from the incoming FilterFieldsForAstroList, or AdviceUtils.filterFields,
 * or a new instance. It then starts FilterScreenApiCall and wires the tab, slider and button
 * listeners. getFilterScreenData fills the option lists, marks entries already chosen and opens
 * the category tab. Each tab rebuilds the one shared RecyclerView with its own adapter, and its
 * click callback keeps the matching id set in step with each item's isSelected flag. Apply runs
 * setFilterData, which copies the sets, comma-joined id strings, price ends and rating into
 * mFilterFields and passes it to onApplyFilter.
 */
package com.telvavia.phone.advice.astrologerlist

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.slider.LabelFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.apicall.filterascreenpi.FilterScreenGetDataLisner
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroCategory
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.AstroTopic
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.City
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.Language
import com.telvavia.phone.advice.apicall.filterascreenpi.filterdatabean.MainFilterData
import com.telvavia.phone.advice.apicall.filterascreenpi.filterscrenapicall.FilterScreenApiCall
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.utils.AdviceUtils
import app.binding.AstrologerFilterBinding

/**
 * filterFields is the caller's starting state and may be null; listener receives the apply, clear
 * and close actions. The class also acts as the callback for FilterScreenApiCall, through
 * getFilterScreenData.
 */
class AstrologerFilterDialog(
    var mContext: Context,
    var filterFields: FilterFieldsForAstroList?,
    var listener: AddClearFilterListener
) : AlertDialog(mContext), FilterScreenGetDataLisner {

    /**
     * View binding for the dialog layout; it is created in onCreate, so it stays null until then
     * and every access goes through a safe call.
     */
    private var binding: AstrologerFilterBinding? = null
    /**
     * Working filter object that setFilterData writes into and hands to the listener. It is
     * resolved once in onCreate from filterFields, then AdviceUtils.filterFields, then a new
     * FilterFieldsForAstroList.
     */
    private var mFilterFields: FilterFieldsForAstroList? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Option lists filled by getFilterScreenData. Each tab's adapter is built over the same list
     * instance, so isSelected flags survive switching between tabs.
     */
    private val astrologerTopics = ArrayList<AstroTopic>()
    private val astrologerCategories = ArrayList<AstroCategory>()
    private val astrologerCity = ArrayList<City>()
    private val astrologerLanguage = ArrayList<Language>()


    /**
     * Ids of chosen entries, kept as strings. Each set starts empty in onCreate and is replaced by
     * the matching mFilterFields set when that set is non-empty; in that case the two are the same
     * HashSet, so toggles change mFilterFields's set in place before Apply.
     */
    private var dltdAstroCategoryIdString: HashSet<String>? = null
    private var dltdLanguageIdString: HashSet<String>? = null
    private var cityIdInt: HashSet<String>? = null
    /**
     * Current price ends as whole numbers. onCreate always assigns both, and the slider listener
     * updates them, so setFilterData writes a price range whenever the dialog has been created.
     */
    private var seekBarMax: Int? = null
    private var seekBarMin: Int? = null
    private var AstroTopicIdInt: HashSet<String>? = null

    private var filterScreenApiCall: FilterScreenApiCall? = null
    private var categoryAdapter: AstrologerFilterCategoryAdapter? = null
    private var languageAdapter: AstrologerFilterLanguageAdapter? = null
    private var locationAdapter: AstrologerFilterLocationAdapter? = null
    /**
     * Stays null until the rating tab is first opened; setFilterData changes minExperience only
     * when it is non-null.
     */
    var ratingAdapter: AstrologerFilterRadioAdapter? = null
    private var topicAdapter: AstrologerFilterTopicAdapter? = null
    var selectedRatingValue : Int? = null

    /**
     * Joins the set's items with commas and no trailing comma, in HashSet iteration order. For
     * example {"3","7"} can give "3,7" or "7,3", and an empty set gives an empty string. The index
     * counter spots the last item because the iterator has no look-ahead.
     */
    private fun convertToString(hashSetValue: HashSet<String>): String {
        val stringBuilder = StringBuilder()
        var index = 0
        val itr: Iterator<String> = hashSetValue.iterator()
        while (itr.hasNext()) {
            if(index == hashSetValue.size - 1){
                stringBuilder.append(itr.next())
            }else{
                stringBuilder.append(itr.next()).append(",")
            }
            index++
        }
        return stringBuilder.toString()
    }

    /**
     * Shows the category options. The deselect path searches for the stored string whose integer
     * value equals the item's astroCategoryId, so ids are matched by number and not by text.
     */
    private fun setCategoryFilterRecycler() {
        binding?.rvFilterOptions?.layoutManager = LinearLayoutManager(mContext)
        categoryAdapter = AstrologerFilterCategoryAdapter(
            astrologerCategories,
            object : FilterOptionClickInterface {
                override fun filterItemClick(position: Int) {
                    // The item's flag is flipped first, and the branch below reads the new state
                    // to decide whether to remove or add the id.
                    astrologerCategories[position].isSelected =
                        !astrologerCategories[position].isSelected
                    categoryAdapter?.notifyItemChanged(position)
                    // A deselected item is dropped from the chosen ids, a selected one is added
                    if (!astrologerCategories[position].isSelected) {
                        // The match is saved and removed after the loop, so the set is not changed
                        // while it is being iterated.
                        var dltdAstroCategoryId: String? = null
                        for (i in dltdAstroCategoryIdString ?: HashSet()) {
                            if (astrologerCategories[position].astroCategoryId == i.toInt()) {
                                dltdAstroCategoryId = i
                                break
                            }
                        }
                        dltdAstroCategoryId?.let { dltdAstroCategoryIdString?.remove(it) }
                    } else {
                        dltdAstroCategoryIdString?.add(astrologerCategories[position].astroCategoryId.toString())
                    }
                }
            })
        binding?.rvFilterOptions?.adapter = categoryAdapter
    }

    /**
     * Builds the result in mFilterFields from the working state and passes it to onApplyFilter.
     * The field pairs run: category ids to languages/keyword, topic ids to countries/searchText,
     * language ids to specialities/language, and city ids to categories/orderBy. Each string field
     * holds the comma-joined form of its set, or null when the set is empty.
     */
    private fun setFilterData() {
        mFilterFields?.languages = dltdAstroCategoryIdString
        // When no topic is chosen, the existing countries set is emptied in place instead of being
        // replaced.
        if (AstroTopicIdInt?.isNotEmpty()==true) {
            mFilterFields?.countries =  AstroTopicIdInt
        } else {
            mFilterFields?.countries?.clear()
        }
        mFilterFields?.specialities =  dltdLanguageIdString
        mFilterFields?.categories =  cityIdInt
        if (mFilterFields?.languages?.isNotEmpty() == true ) {
            mFilterFields?.keyword = convertToString(mFilterFields?.languages ?: HashSet())
        } else {
            mFilterFields?.keyword = null
        }
        if (mFilterFields?.categories?.isNotEmpty() == true) {
            mFilterFields?.orderBy = convertToString(mFilterFields?.categories ?: HashSet())
        } else {
            mFilterFields?.orderBy = null
        }
        if (mFilterFields?.specialities?.isNotEmpty() == true) {
            mFilterFields?.language = convertToString(mFilterFields?.specialities ?: HashSet())
        }else{
            mFilterFields?.language = null
        }
        if (AstroTopicIdInt?.isNotEmpty()==true) {
            mFilterFields?.searchText = convertToString(AstroTopicIdInt ?: HashSet())
        } else {
            mFilterFields?.searchText = null
        }
        // After onCreate both ends are non-null, so this branch runs and stores them as Doubles;
        // the 0.0 and 400.0 fallbacks match the slider's range.
        if (seekBarMax!=null || seekBarMin!=null) {
            mFilterFields?.minPrice = seekBarMin?.toDouble() ?: 0.0
            mFilterFields?.maxPrice = seekBarMax?.toDouble() ?: 400.0
        }
        // Saves the rating picked in the rating tab (0, 3 or 4) only if that tab was opened at
        // least once.
        if (selectedRatingValue!=null) {
            mFilterFields?.minExperience = selectedRatingValue ?: 0
        }

        listener.onApplyFilter(mFilterFields)
    }

    /**
     * Shows the language options. Unlike the other tabs, languageId is a String, so the deselect
     * lookup compares the stored ids ignoring case instead of converting them to Int.
     */
    private fun setLanguageFilterRecycler() {
        binding?.rvFilterOptions?.layoutManager = LinearLayoutManager(mContext)
        languageAdapter = AstrologerFilterLanguageAdapter(
            astrologerLanguage,
            object : FilterOptionClickInterface {
                override fun filterItemClick(position: Int) {
                    astrologerLanguage[position].isSelected =
                        !astrologerLanguage[position].isSelected
                    languageAdapter?.notifyItemChanged(position)
                    if (!astrologerLanguage[position].isSelected) {
                        var dltdLanguageId: String? = null
                        for (i in dltdLanguageIdString ?: HashSet()) {
                            if (i.equals(astrologerLanguage[position].languageId, true)) {
                                dltdLanguageId = i
                                break
                            }
                        }
                        dltdLanguageId?.let { dltdLanguageIdString?.remove(it) }
                    } else {
                        dltdLanguageIdString?.add(astrologerLanguage[position].languageId)
                    }
                }
            })
        binding?.rvFilterOptions?.adapter = languageAdapter
    }

    /**
     * Shows the city options. The ids are stored as strings in cityIdInt and matched against
     * cityId by integer value when a city is deselected.
     */
    private fun setLocationFilterRecycler() {
        binding?.rvFilterOptions?.layoutManager = LinearLayoutManager(mContext)
        locationAdapter = AstrologerFilterLocationAdapter(
            astrologerCity,
            object : FilterOptionClickInterface {
                override fun filterItemClick(position: Int) {
                    astrologerCity[position].isSelected = !astrologerCity[position].isSelected
                    locationAdapter?.notifyItemChanged(position)
                    if (!astrologerCity[position].isSelected) {
                        var dltdAstroCategoryId: String? = null
                        for (i in cityIdInt ?: HashSet()) {
                            if (astrologerCity[position].cityId == i.toInt()) {
                                dltdAstroCategoryId = i
                                break
                            }
                        }
                        dltdAstroCategoryId?.let { cityIdInt?.remove(it) }
                    } else {
                        cityIdInt?.add(astrologerCity[position].cityId.toString())
                    }
                }
            })
        binding?.rvFilterOptions?.adapter = locationAdapter
    }

    /**
     * Rebuilds the three rating rows each time the tab opens and preselects one from
     * mFilterFields.minExperience. 0 picks "All Ratings", 3 picks "3 Star And Above", and 4 or 5
     * both pick "4 Star And Above" with the value 4. Any other value leaves every row unselected
     * and keeps the previous selectedRatingValue.
     */
    private fun setRatingFilterRecycler() {
        val listRatingFilter : ArrayList<FilterRatingModel> = ArrayList()
        listRatingFilter.add(FilterRatingModel("All Ratings", false))
        listRatingFilter.add(FilterRatingModel("3 Star And Above", false))
        listRatingFilter.add(FilterRatingModel("4 Star And Above", false))

        when (mFilterFields?.minExperience ?: 0) {
            0 -> {
                listRatingFilter[0].isSelected = true
                selectedRatingValue = 0
            }
            3 -> {
                listRatingFilter[1].isSelected = true
                selectedRatingValue = 3
            }
            5,4 -> {
                listRatingFilter[2].isSelected = true
                selectedRatingValue = 4
            }
        }

        binding?.rvFilterOptions?.layoutManager = LinearLayoutManager(mContext)
        ratingAdapter = AstrologerFilterRadioAdapter(
            listRatingFilter,
            object : FilterOptionClickInterface {
                // Works like a radio group. Tapping the selected row does nothing; tapping another
                // clears every flag, marks the tapped row, redraws the whole list and maps the row
                // index to the rating value 0, 3 or 4.
                override fun filterItemClick(position: Int) {
                    if (!listRatingFilter[position].isSelected){
                        listRatingFilter.forEach {
                            it.isSelected = false
                        }
                        listRatingFilter[position].isSelected = true
                        ratingAdapter?.notifyDataSetChanged()
                        when(position){
                            0 -> selectedRatingValue = 0
                            1 -> selectedRatingValue = 3
                            2 -> selectedRatingValue = 4
                        }
                    }

                }
            })
        binding?.rvFilterOptions?.adapter = ratingAdapter
    }

    /**
     * Shows the topic options. Chosen topic ids go into AstroTopicIdInt as strings and are matched
     * against astroTopicId by integer value when a topic is deselected.
     */
    private fun setTopicFilterRecycler() {
        binding?.rvFilterOptions?.layoutManager = LinearLayoutManager(mContext)
        topicAdapter = AstrologerFilterTopicAdapter(
            astrologerTopics,
            object : FilterOptionClickInterface {
                override fun filterItemClick(position: Int) {
                    astrologerTopics[position].isSelected = !astrologerTopics[position].isSelected
                    topicAdapter?.notifyItemChanged(position)
                    if (!astrologerTopics[position].isSelected) {
                        var astroTopicId: String? = null
                        for (i in AstroTopicIdInt ?: HashSet()) {
                            if (astrologerTopics[position].astroTopicId == i.toInt()) {
                                astroTopicId = i
                                break
                            }
                        }
                        astroTopicId?.let { AstroTopicIdInt?.remove(it) }
                    } else {
                        AstroTopicIdInt?.add(astrologerTopics[position].astroTopicId.toString())
                    }
                }
            })
        binding?.rvFilterOptions?.adapter = topicAdapter
    }

    /**
     * Resets all six tab headers to the unselected background and hides their indicators. Each tab
     * click calls this first and then highlights only its own header, so exactly one tab looks
     * active.
     */
    private fun setViewBackground() {
        binding?.llCategory?.setBackgroundColor(Color.parseColor("#F8F8F8"))
        binding?.llTopic?.setBackgroundColor(Color.parseColor("#F8F8F8"))
        binding?.llRating?.setBackgroundColor(Color.parseColor("#F8F8F8"))
        binding?.llPrice?.setBackgroundColor(Color.parseColor("#F8F8F8"))
        binding?.llLanguage?.setBackgroundColor(Color.parseColor("#F8F8F8"))
        binding?.llLocation?.setBackgroundColor(Color.parseColor("#F8F8F8"))

        binding?.categoryIndicator?.visibility = View.INVISIBLE
        binding?.topicIndicator?.visibility = View.INVISIBLE
        binding?.ratingIndicator?.visibility = View.INVISIBLE
        binding?.priceIndicator?.visibility = View.INVISIBLE
        binding?.languageIndicator?.visibility = View.INVISIBLE
        binding?.locationIndicator?.visibility = View.INVISIBLE
    }

    /**
     * Callback from FilterScreenApiCall. A null mainData changes nothing. Otherwise each non-null
     * list from the response is appended to its option list; nothing is cleared first, so a second
     * response would add duplicates. Entries whose ids appear in the matching mFilterFields set
     * are marked selected, and empty id strings are skipped.
     */
    override fun getFilterScreenData(mainData: MainFilterData?, message: String?) {
        if (mainData != null) {
            mainData.data.astroCategory?.let {
                astrologerCategories.addAll(mainData.data.astroCategory)
                // Pre-selection reads mFilterFields rather than the working sets. These hold the
                // same ids because onCreate copied the non-empty ones.
                if (mFilterFields?.languages?.isNotEmpty() == true && astrologerCategories.isNotEmpty()) {
                    for (i in astrologerCategories) {
                        for (s in mFilterFields?.languages ?: HashSet()) {
                            if (s.isNotEmpty() && i.astroCategoryId == s.toInt()) {
                                i.isSelected = true
                            }
                        }
                    }
                }
            }
            mainData.data.astroTopic?.let {
                astrologerTopics.addAll(mainData.data.astroTopic)
                if (mFilterFields?.countries?.isNotEmpty() == true && astrologerTopics.isNotEmpty()) {
                    for (i in astrologerTopics) {
                        for (s in mFilterFields?.countries ?: HashSet()) {
                            if (s.isNotEmpty() && i.astroTopicId == s.toInt()) {
                                i.isSelected = true
                            }
                        }
                    }
                }
            }
            mainData.data.city?.let {
                astrologerCity.addAll(mainData.data.city)
                if (mFilterFields?.categories?.isNotEmpty() == true && astrologerCity.isNotEmpty()) {
                    for (i in astrologerCity) {
                        for (cityId in mFilterFields?.categories ?: HashSet()) {
                            if (cityId.isNotEmpty() && i.cityId == cityId.toInt()) {
                                i.isSelected = true
                            }
                        }
                    }
                }
            }
            mainData.data.language?.let {
                astrologerLanguage.addAll(mainData.data.language)
                if (mFilterFields?.specialities?.isNotEmpty() == true && astrologerLanguage.isNotEmpty()) {
                    for (i in astrologerLanguage) {
                        for (s in mFilterFields?.specialities ?: HashSet()) {
                            // Language ids are compared as exact strings here, while the tab's
                            // deselect lookup ignores case.
                            if (s.isNotEmpty() && i.languageId == s) {
                                i.isSelected = true
                            }
                        }
                    }
                }
            }
            // After data arrives the category tab's list is shown and the price panel is hidden.
            // The category header's highlight is not set here.
            setCategoryFilterRecycler()
            binding?.rvFilterOptions?.visibility = View.VISIBLE
            binding?.rlPriceRange?.visibility = View.GONE
        }
    }

    /**
     * Sets up the window, working state, data request and every listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before any content is set, so it runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val window = window
        if (window != null) {
            val attribute = window.attributes
            attribute.windowAnimations = R.style.AnimUpDown
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The dialog sits at the bottom of the screen, lifted by 20 pixels, and is 20 pixels
            // narrower than the display width.
            val wlp = window.attributes
            wlp.gravity = Gravity.BOTTOM
            wlp.y = 20
            val display = mContext.resources.displayMetrics
            wlp.width = display.widthPixels - 20
            window.attributes = wlp
        }
        mFirebaseAnalytics?.run { SharedHelpers.logEvent(this, "List_filter_dialog") }
        // Each working set starts empty, so the click callbacks and setFilterData never meet a
        // null set after this point.
        dltdAstroCategoryIdString = HashSet()
        dltdLanguageIdString = HashSet()
        cityIdInt = HashSet()
        AstroTopicIdInt = HashSet()
        binding = AstrologerFilterBinding.inflate(layoutInflater)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext)
        mFilterFields = filterFields
        if (mFilterFields == null) {
            mFilterFields = AdviceUtils.filterFields ?: FilterFieldsForAstroList()
        }
        // Each non-empty incoming set replaces the empty default, which carries the previous
        // selections into the dialog.
        if (mFilterFields?.languages?.isNotEmpty()==true) {
           dltdAstroCategoryIdString = mFilterFields?.languages
        }
        if (mFilterFields?.specialities?.isNotEmpty()==true) {
            dltdLanguageIdString  = mFilterFields?.specialities
        }
        if (mFilterFields?.categories?.isNotEmpty() == true) {
            cityIdInt = mFilterFields?.categories

        }
        if (mFilterFields?.countries?.isNotEmpty() == true) {
            AstroTopicIdInt  = mFilterFields?.countries
        }
        // The request is started before the content view is set. Its result arrives through
        // getFilterScreenData, which relies on the sets above already being initialised.
        filterScreenApiCall = FilterScreenApiCall(mContext, this)
        filterScreenApiCall?.GetfilterApiData()

        binding?.let { filterBinding ->
            setContentView(filterBinding.root)
            setCanceledOnTouchOutside(false)

            // The slider range is fixed at 0 to 400, which matches the 0 and 400 fallbacks used
            // for the price ends throughout the class.
            binding?.priceRangeSlider?.valueFrom = 0.0f
            binding?.priceRangeSlider?.valueTo = 400.0f

            // With both saved ends present, the labels, working ends and slider thumbs take the
            // saved values, truncated to Int for the labels and working ends. Any exception thrown
            // while doing this is printed and skipped, so the values set up to that point remain.
            if (mFilterFields?.minPrice != null && mFilterFields?.maxPrice != null) {
                try {
                    binding?.tvMinPrice?.let {
                        it.text = "" + mFilterFields?.minPrice?.toInt()
                    }
                    binding?.tvMaxPrice?.let {
                        it.text = "" + mFilterFields?.maxPrice?.toInt()
                    }
                    seekBarMin = mFilterFields?.minPrice?.toInt() ?: 0
                    seekBarMax = mFilterFields?.maxPrice?.toInt() ?: 400
                    binding?.priceRangeSlider?.setValues(
                        listOf(
                            mFilterFields?.minPrice?.toFloat(),
                            mFilterFields?.maxPrice?.toFloat()
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // If either end is missing, the labels and slider show the full 0 to 400 range.
                // Each working end takes its saved value if present, else 0 or 400.
                binding?.tvMinPrice?.text = "0"
                binding?.tvMaxPrice?.text = "400"
                seekBarMin = mFilterFields?.minPrice?.toInt() ?: 0
                seekBarMax = mFilterFields?.maxPrice?.toInt() ?: 400
                binding?.priceRangeSlider?.setValues(listOf(0.0f, 400.0f))
            }

            // A step size of 1 keeps the thumbs on whole numbers, so the toInt conversions in the
            // listener lose nothing.
            binding?.priceRangeSlider?.stepSize = 1.0f
            binding?.priceRangeSlider?.haloTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            binding?.priceRangeSlider?.setTickVisible(false)
            binding?.priceRangeSlider?.labelBehavior = LabelFormatter.LABEL_GONE
            binding?.priceRangeSlider?.trackActiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.yellow_background))
            binding?.priceRangeSlider?.trackInactiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.active_full_dark_grey))
            // Mirrors the chosen price range in the labels and keeps it for applying the filter
            binding?.priceRangeSlider?.addOnChangeListener { slider, value, fromUser ->
                val values = slider.values
                // A range slider reports two values, the lower thumb first. The size check skips
                // updates from a slider holding fewer values.
                if (values.size >= 2) {
                    val minVal = values[0]
                    val maxVal = values[1]
                    binding?.tvMinPrice?.setText("" + minVal?.toInt())
                    binding?.tvMaxPrice?.setText("" + maxVal?.toInt())
                    seekBarMin = minVal?.toInt() ?: 0
                    seekBarMax = maxVal?.toInt() ?: 400
                }
            }

            // Each tab click restyles the headers, shows its own indicator, toggles between the
            // option list and the price panel, and rebuilds the shared RecyclerView with that
            // tab's adapter. The OnSingleClickListener.wrap wrapper is used on every click handler
            // in the dialog.
            filterBinding.llCategory.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setViewBackground()
                    binding?.llCategory?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.categoryIndicator?.visibility = View.VISIBLE
                    binding?.rvFilterOptions?.visibility = View.VISIBLE
                    binding?.rlPriceRange?.visibility = View.GONE
                    setCategoryFilterRecycler()
                }
            }))

            filterBinding.llTopic.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setViewBackground()
                    binding?.llTopic?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.topicIndicator?.visibility = View.VISIBLE
                    binding?.rvFilterOptions?.visibility = View.VISIBLE
                    binding?.rlPriceRange?.visibility = View.GONE
                    setTopicFilterRecycler()
                }
            }))

            filterBinding.llRating.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setViewBackground()
                    binding?.llRating?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.ratingIndicator?.visibility = View.VISIBLE
                    binding?.rvFilterOptions?.visibility = View.VISIBLE
                    binding?.rlPriceRange?.visibility = View.GONE
                    setRatingFilterRecycler()
                }
            }))

            // The price tab builds no adapter. It only hides the option list and shows the slider
            // panel, which keeps its values from onCreate and the change listener.
            filterBinding.llPrice.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setViewBackground()
                    binding?.llPrice?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.priceIndicator?.visibility = View.VISIBLE
                    binding?.rvFilterOptions?.visibility = View.GONE
                    binding?.rlPriceRange?.visibility = View.VISIBLE
                }
            }))

            filterBinding.llLanguage.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setViewBackground()
                    binding?.llLanguage?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.languageIndicator?.visibility = View.VISIBLE
                    binding?.rvFilterOptions?.visibility = View.VISIBLE
                    binding?.rlPriceRange?.visibility = View.GONE
                    setLanguageFilterRecycler()
                }
            }))
            filterBinding.llLocation.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    setViewBackground()
                    binding?.llLocation?.setBackgroundColor(Color.parseColor("#FFFFFF"))
                    binding?.locationIndicator?.visibility = View.VISIBLE
                    binding?.rvFilterOptions?.visibility = View.VISIBLE
                    binding?.rlPriceRange?.visibility = View.GONE
                    setLocationFilterRecycler()
                }
            }))
            // Close and clear only log an analytics event and call the listener; they do not
            // change mFilterFields or the working sets.
            filterBinding.ivClose.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    mFirebaseAnalytics?.run { SharedHelpers.logEvent(this, "List_filter_cross_click") }
                    listener.onCrossClick()
                }
            }))
            filterBinding.tvClearFilter.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    mFirebaseAnalytics?.run { SharedHelpers.logEvent(this, "List_filter_clear_click") }
                    listener.onClearFilter()
                }
            }))
            // Apply logs an event, then setFilterData writes the working state into mFilterFields
            // and sends it to onApplyFilter.
            filterBinding.tvApply.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    mFirebaseAnalytics?.run { SharedHelpers.logEvent(this, "List_filter_apply_click") }
                    setFilterData()
                }
            }))
        }
    }
}
