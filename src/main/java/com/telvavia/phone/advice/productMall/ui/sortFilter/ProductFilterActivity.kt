/*
 * Lets the user choose product filters and a price range, then hands the choices back to the
 * caller as an activity result. onCreate reads the filter groups, any earlier selections and an
 * earlier price range from the launching intent. It must fill listFilter, selectedItemsMap and
 * minPrice/maxPrice before setFilterHeaderRecyclerView runs, because that call selects group 0 and
 * builds its pane from this state. Tapping a group calls setSubItemData, which shows either an
 * option list that writes into selectedItemsMap or a price slider that writes minPrice/maxPrice.
 * Back press is disabled, so the screen is left only through the close, clear or apply buttons.
 */
package com.telvavia.phone.advice.productMall.ui.sortFilter

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductFilterBinding
import com.google.android.material.slider.LabelFormatter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFiltersItem
import com.telvavia.phone.advice.utils.AdviceUtils

class ProductFilterActivity : AppCompatActivity() {
    /**
     * Nullable, so every view access goes through safe calls and silently does nothing before
     * inflation.
     */
    var binding: ProductFilterBinding? = null

    private var filterHeaderAdapter: ProductMallHeaderFilterAdapter? = null
    private var filterSubItemAdapter: ProductMallItemFilterAdapter? = null

    /**
     * The header adapter keeps this list object, so it must be replaced in onCreate before
     * setFilterHeaderRecyclerView creates the adapter.
     */
    private var listFilter = ArrayList<ProductFilterLookupsItem>()
    /**
     * Maps a group's productFilterId to the productFilterIds of its chosen options. Empty sets are
     * removed, so an empty map means nothing is selected.
     */
    private var selectedItemsMap = hashMapOf<Int, MutableSet<Int>>()

    /**
     * Null means no price range is chosen. These are set from the intent, where negative values
     * become null, or from the slider.
     */
    private var minPrice: Double? = null
    private var maxPrice: Double? = null

    /**
     * Does nothing if the group has no entry. The group's key is dropped once its last option is
     * removed, which keeps the map free of empty sets.
     */
    private fun deselectItem(parentIndex: Int, item: Int) {
        selectedItemsMap[parentIndex]?.let {
            it.remove(item)
            if (it.isEmpty()) {
                selectedItemsMap.remove(parentIndex)
            }
        }
    }

    /**
     * Creates the group's set on first use. Adding an id that is already present leaves the set
     * unchanged.
     */
    private fun selectItem(parentIndex: Int, item: Int) {
        selectedItemsMap.getOrPut(parentIndex) { mutableSetOf() }.add(item)
    }

    private fun setFilterHeaderRecyclerView() {
        binding?.rvFilterHeader?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.rvFilterHeader?.isNestedScrollingEnabled = true
        binding?.rvFilterHeader?.setHasFixedSize(false)
        // Acts only when an unselected group is tapped; tapping the current group does nothing. A
        // full refresh is used because two rows change, the old one and the new one.
        filterHeaderAdapter = ProductMallHeaderFilterAdapter(listFilter) { pos ->
            if (!listFilter[pos].isSelected) {
                listFilter.forEachIndexed { _, recycleLookupsItem ->
                    recycleLookupsItem.isSelected = false
                }
                listFilter[pos].isSelected = true
                filterHeaderAdapter?.notifyDataSetChanged()
                setSubItemData(pos)
            }
        }
        binding?.rvFilterHeader?.adapter = filterHeaderAdapter

        // Runs once after the first layout, because it unregisters itself straight away. If the
        // header list is taller than half the display, for example 1300px on a 2000px screen, the
        // container is capped at 1000px. The option list always gets the header's measured height.
        binding?.rvFilterHeader?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.rvFilterHeader?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val measuredHeight = binding?.rvFilterHeader?.height ?: return
                // Uses the whole display's height, not the window's height.
                val maxAllowedHeight = (Resources.getSystem().displayMetrics.heightPixels * 0.5).toInt()
                if (measuredHeight > maxAllowedHeight) {
                    val layoutParams = binding?.clFilterList?.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = maxAllowedHeight
                    binding?.clFilterList?.requestLayout()
                }
                binding?.rvFilterItems?.layoutParams?.height = measuredHeight
                binding?.rvFilterItems?.requestLayout()
            }
        })

        // Preselects the first group and fills its pane before the layout listener fires.
        if (listFilter.isNotEmpty()) {
            listFilter[0].isSelected = true
            setSubItemData(0)
        }
    }

    /**
     * Builds a new adapter every time a group is shown. data is a new list holding the same item
     * objects as listFilter[pos].productFilters, so isSelected flags persist when the user
     * switches groups.
     */
    private fun setFilterItemRecyclerView(pos: Int) {
        val data = ArrayList<ProductFiltersItem>()
        data.addAll(listFilter[pos].productFilters)
        binding?.rvFilterItems?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.rvFilterItems?.isNestedScrollingEnabled = true
        binding?.rvFilterItems?.setHasFixedSize(false)
        filterSubItemAdapter = ProductMallItemFilterAdapter(
            data,
            listFilter[pos].isIsMultiSelectionAllowed
        ) { pos2 ->
            if (listFilter[pos].isIsMultiSelectionAllowed) {
                if (data[pos2].isSelected) {
                    data[pos2].isSelected = false
                    listFilter[pos].count = --listFilter[pos].count
                    deselectItem(
                        data[pos2].parentProductFilterId,
                        data[pos2].productFilterId
                    )
                } else {
                    data[pos2].isSelected = true
                    listFilter[pos].count = ++listFilter[pos].count
                    selectItem(
                        data[pos2].parentProductFilterId,
                        data[pos2].productFilterId
                    )
                }

                filterHeaderAdapter?.notifyItemChanged(pos)
                filterSubItemAdapter?.notifyItemChanged(pos2)
            } else {
                // In single-select mode, tapping the chosen option again clears it and resets the
                // group's count to 0.
                if (data[pos2].isSelected) {
                    data[pos2].isSelected = false
                    filterSubItemAdapter?.notifyItemChanged(pos2)
                    listFilter[pos].count = 0
                    deselectItem(
                        data[pos2].parentProductFilterId,
                        data[pos2].productFilterId
                    )
                } else {
                    // Single selection: clear any previously selected item first
                    for (index in data.indices) {
                        data.getOrNull(index)?.apply {
                            if (isSelected) {
                                isSelected = false
                                deselectItem(
                                    parentProductFilterId,
                                    productFilterId
                                )
                            }
                        }
                    }
                    data[pos2].isSelected = true
                    selectItem(
                        data[pos2].parentProductFilterId,
                        data[pos2].productFilterId
                    )
                    listFilter[pos].count = 1
                    // A full refresh is needed because the option that was cleared may be in any
                    // row.
                    filterSubItemAdapter?.notifyDataSetChanged()
                }
                filterHeaderAdapter?.notifyItemChanged(pos)
            }
        }
        binding?.rvFilterItems?.adapter = filterSubItemAdapter
    }

    /**
     * Produces "sign min - sign max". A null bound is shown as 0, and the second argument to
     * formatAmount is the bound truncated to an Int.
     */
    private fun setRangePrice(sign: String, minPrice: Double?, maxPrice: Double?) {
        binding?.tvPriceRange?.text =
            "${sign} ${AdviceUtils.formatAmount(minPrice ?: (0.0).toDouble(),
                minPrice?.toInt() ?: 0
            )} - $sign ${AdviceUtils.formatAmount(maxPrice ?: 0.0, maxPrice?.toInt() ?: 0)}"
    }

    private fun setSubItemData(pos: Int) {
        // A group with no options but with both range strings is shown as a price slider; every
        // other group is shown as an option list.
        if (listFilter[pos].productFilters.isNullOrEmpty() &&
            !listFilter[pos].minRange.isNullOrEmpty() && !listFilter[pos].maxRange.isNullOrEmpty()) {

            binding?.priceSlider?.valueFrom = listFilter[pos].minRange.toFloat()
            binding?.priceSlider?.valueTo = listFilter[pos].maxRange.toFloat()

            val currencySymbol = listFilter[pos].currencySymbol

            // ── Restore previously selected range (or default to full extent) ──
            if ((minPrice ?: -1.0) >= 0.0 && (maxPrice ?: -1.0) >= 0.0) {
                binding?.priceSlider?.values = mutableListOf(minPrice?.toFloat(), maxPrice?.toFloat())
                setRangePrice(currencySymbol, minPrice, maxPrice)
            } else {
                binding?.priceSlider?.values = mutableListOf(
                    listFilter[pos].minRange.toFloat(),
                    listFilter[pos].maxRange.toFloat()
                )
                setRangePrice(
                    currencySymbol,
                    listFilter[pos].minRange.toDouble(),
                    listFilter[pos].maxRange.toDouble()
                )
            }
            // Sets the slider's look: no halo, no ticks, no floating labels, and the track
            // colours.
            binding?.priceSlider?.stepSize = 10f
            binding?.priceSlider?.haloTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            binding?.priceSlider?.setTickVisible(false)
            binding?.priceSlider?.labelBehavior = LabelFormatter.LABEL_GONE

            binding?.priceSlider?.trackActiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.darkColor2))
            binding?.priceSlider?.trackInactiveTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_b3b3b3))

            // Swaps the option list out for the price panel. The else branch swaps them back.
            binding?.rvFilterItems?.visibility = View.GONE
            binding?.rlPriceRange?.visibility = View.VISIBLE

            // setSubItemData runs on every tap of this group, so old listeners are cleared first.
            // Without this, listeners would pile up.
            binding?.priceSlider?.clearOnChangeListeners()
            // Every thumb move overwrites both prices, so apply returns the last values dragged
            // to.
            binding?.priceSlider?.addOnChangeListener { slider, _, _ ->
                val values = slider.values
                if (values.size >= 2) {
                    minPrice = values[0].toDouble()
                    maxPrice = values[1].toDouble()
                    setRangePrice(currencySymbol, minPrice, maxPrice)
                }
            }
        } else {
            binding?.rvFilterItems?.visibility = View.VISIBLE
            binding?.rlPriceRange?.visibility = View.GONE
            setFilterItemRecyclerView(pos)
        }
    }

    /**
     * Rebuilds each option's isSelected flag and each group's count from selectedItemsMap. Options
     * not listed under their group's id are cleared.
     */
    private fun updateSelectionFromFilter() {
        for (item in listFilter) {
            val selectedIds = selectedItemsMap[item.productFilterId] ?: emptySet()
            var count = 0
            // A group with null productFilters ends up with a count of 0.
            item.productFilters?.forEach { subItem ->
                subItem.isSelected = subItem.productFilterId in selectedIds
                if (subItem.isSelected) count++
            }
            item.count = count
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductFilterBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Disable back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
        // Any exception while reading the extras is swallowed, and the state set up to that point
        // stays as it is.
        try {
            intent?.let { bundle ->
                var filters =
                    bundle.getParcelableArrayListExtra<ProductFilterLookupsItem>(ARG_FILTER_OPTION)
                        ?: arrayListOf()
                // An empty or missing list leaves listFilter empty, so no lists are built below.
                if (filters.isNotEmpty()) listFilter = AdviceUtils.convertFilterData(filters)
                val selected =
                    bundle.getSerializableExtra(ARG_FILTER_SELECTED) as? HashMap<Int, Set<Int>>

                val rawMin = bundle.getDoubleExtra(
                    ARG_FILTER_MIN_PRICE,
                    -1.0
                )
                val rawMax = bundle.getDoubleExtra(
                    ARG_FILTER_MAX_PRICE,
                    -1.0
                )

                selectedItemsMap = hashMapOf()
                if (selected != null) {
                    for ((key, value) in selected) {
                        // Each set is copied into a mutable HashSet because selectItem and
                        // deselectItem change the sets in place.
                        selectedItemsMap[key] = HashSet(value)
                    }
                }
                minPrice = if (rawMin >= 0) rawMin else null
                maxPrice = if (rawMax >= 0) rawMax else null
            }
        } catch (_: Exception) {
        }

        if (listFilter.isNotEmpty()) {
            // Selections are restored onto the items only when some exist. Otherwise the items
            // keep the isSelected flags they arrived with.
            if (selectedItemsMap.isNotEmpty()) {
                updateSelectionFromFilter()
            }
            setFilterHeaderRecyclerView()
        }

        // close
        binding?.ivClose?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Finishes without setResult, so the caller receives the default cancelled result.
                finish()
                overridePendingTransition(R.anim.out_left, R.anim.in_right)
            }
        }))

        // clear
        binding?.tvClear?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Returns only the clear flag. No prices or selections are sent.
                setResult(RESULT_OK, Intent().apply { putExtra("isClear", true) })
                finish()
                overridePendingTransition(R.anim.out_left, R.anim.in_right)
            }
        }))

        // apply
        binding?.tvApply?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Returns the current state under literal keys, not the ARG_ keys.
                // selectedItemsMap is a HashMap, the same shape onCreate reads back through
                // ARG_FILTER_SELECTED.
                setResult(RESULT_OK, Intent().apply {
                    putExtra("isClear", false)
                    putExtra("minPrice", minPrice)
                    putExtra("maxPrice", maxPrice)
                    putExtra("selectedItems", selectedItemsMap)
                })
                finish()
                overridePendingTransition(R.anim.out_left, R.anim.in_right)
            }
        }))
    }


    /**
     * Keys for the launching intent's extras. They are private, so intents using them can only be
     * built inside this class.
     */
    companion object {
        private const val ARG_FILTER_OPTION = "arg_filter_option"
        private const val ARG_FILTER_SELECTED = "arg_filter_selected"
        private const val ARG_FILTER_MIN_PRICE = "arg_filter_min_price"
        private const val ARG_FILTER_MAX_PRICE = "arg_filter_max_price"
    }
}
