/*
 * Shows a bottom-sheet filter picker for product listings: a header list of filter groups and, for
 * the selected group, either a list of options or a price range slider. newInstance packs the
 * groups, the already selected option IDs per parent and optional price bounds into the arguments.
 * onViewCreated reads these back, marks saved options as selected and builds the header list,
 * which opens the first group. Each tap updates the option's selected flag, its group's count and
 * selectedItemsMap, which is keyed by parent filter ID. The close, clear and apply buttons report
 * to the host through ProductMallFilterInterface, and apply sends the map and the current prices.
 */
package com.telvavia.phone.advice.productMall.ui.sortFilter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.slider.LabelFormatter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener
import com.telvavia.phone.advice.productMall.ProductMallFilterInterface
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFilterLookupsItem
import com.telvavia.phone.advice.productMall.apiCalls.sortFilter.ProductFiltersItem
import com.telvavia.phone.advice.utils.ProductFilterUtils
import databinding.NewProductMallFilterDialogBinding

class ProductMallFilterBottomFragment : BottomSheetDialogFragment() {


    /**
     * Filter groups in display order. A group's isSelected marks the group whose content is shown,
     * and its count holds the number of selected options shown on its header.
     */
    private var listFilter: ArrayList<ProductFilterLookupsItem> = ArrayList()
    /**
     * Null means no price has been chosen. The value comes from the arguments or from moving the
     * slider.
     */
    private var minPrice: Double? = null
    private var maxPrice: Double? = null
    private var filterHeaderAdapter: ProductMallHeaderFilterAdapter? = null
    /**
     * Rebuilt each time an option group is opened, so it only ever shows the options of the
     * current group.
     */
    private var filterSubItemAdapter: ProductMallItemFilterAdapter? = null
    /**
     * Set only when the host context implements the interface. Without it, the close, clear and
     * apply buttons do nothing.
     */
    private var listener: ProductMallFilterInterface? = null
    private var binding: NewProductMallFilterDialogBinding? = null
    // All selected filter IDs per parent
    private var selectedItemsMap: HashMap<Int, MutableSet<Int>> = HashMap()

    companion object {
        private const val ARG_FILTER_OPTION = "arg_filter_option"
        private const val ARG_FILTER_SELECTED = "arg_filter_selected"
        private const val ARG_FILTER_MIN_PRICE = "arg_filter_min_price"
        private const val ARG_FILTER_MAX_PRICE = "arg_filter_max_price"

        fun newInstance(
            filterArray: ArrayList<ProductFilterLookupsItem>,
            filterSelectedItems: HashMap<Int, MutableSet<Int>>,
            minPrice: Double?,
            maxPrice: Double?
        ): ProductMallFilterBottomFragment {
            val fragment = ProductMallFilterBottomFragment()
            // Back presses and taps outside the sheet do not dismiss it, so it closes only through
            // what the host does in onCloseClick.
            fragment.isCancelable = false
            val bundle = Bundle()
            bundle.putParcelableArrayList(ARG_FILTER_OPTION, filterArray)
            bundle.putSerializable(ARG_FILTER_SELECTED, filterSelectedItems)
            // A null price is left out, so it reads back as the -1.0 "not set" default.
            minPrice?.let { bundle.putDouble(ARG_FILTER_MIN_PRICE, it) }
            maxPrice?.let { bundle.putDouble(ARG_FILTER_MAX_PRICE, it) }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Drops the parent key once its set is empty, so an empty map means nothing is selected. For
     * example, {5=[7]} with deselectItem(5, 7) becomes {}.
     */
    private fun deselectItem(parentId: Int, itemId: Int) {
        selectedItemsMap[parentId]?.remove(itemId)
        if (selectedItemsMap[parentId]?.isEmpty() == true) {
            selectedItemsMap.remove(parentId)
        }
    }

    /**
     * Creates the parent's set on its first selection. Adding an ID that is already there changes
     * nothing, because it is a set.
     */
    private fun selectItem(parentId: Int, itemId: Int) {
        selectedItemsMap.getOrPut(parentId) { mutableSetOf() }.add(itemId)
    }

    private fun setFilterHeaderRecyclerView() {
        // Nothing is built until the fragment is attached to an activity.
        val activity = activity ?: return
        
        // Header list configuration
        binding?.rvFilterHeadingItems?.run {
            layoutManager = LinearLayoutManager(activity)
            
            // Initialize Adapter
            filterHeaderAdapter = ProductMallHeaderFilterAdapter(listFilter) { position ->
                // Only update state if the tapped header is not already selected
                if (listFilter[position].isSelected.not()) {
                    // Deselect all filters
                    listFilter.indices.forEach { listFilter[it].isSelected = false }

                    // Select current filter
                    listFilter[position].isSelected = true
                    filterHeaderAdapter?.notifyDataSetChanged()
                    setSubItemData(position)
                }
            }
            adapter = filterHeaderAdapter
        }

        // Set initial selection if list is not empty
        if (listFilter.isNotEmpty()) {
            // Opens the first group when the sheet is shown, before any header is tapped.
            listFilter[0].isSelected = true
            setSubItemData(0)
        }
    }

    /**
     * Expects the group to have a non-null productFilters list, or the !! throws. The list is
     * copied, but the items are the same objects, so flag changes made here also show in
     * listFilter.
     */
    private fun setFilterItemRecyclerView(position: Int) {
        // Copy of the sub filters shown in the item list
        val newList: ArrayList<ProductFiltersItem> = ArrayList(listFilter[position].productFilters!!)
        val activity = activity ?: return
        
        // Item list configuration
        binding?.viewInner?.rvFilterItems?.run {
            layoutManager = LinearLayoutManager(activity)
            filterSubItemAdapter = ProductMallItemFilterAdapter(
                newList,
                listFilter[position].isIsMultiSelectionAllowed
            ) { itemPosition ->
                val currentFilter = listFilter[position]
                val currentSubItem = newList[itemPosition]

                // Multi-selection toggles only the tapped option and moves the group count by one,
                // so the count matches the number of selected options in this group.
                if (currentFilter.isIsMultiSelectionAllowed) {
                    // Multi-selection logic
                    if (currentSubItem.isSelected) {
                        currentSubItem.isSelected = false
                        currentFilter.count--
                        deselectItem(currentSubItem.parentProductFilterId, currentSubItem.productFilterId)
                    } else {
                        currentSubItem.isSelected = true
                        // Ensure count only increments for new selection
                        currentFilter.count++
                        selectItem(currentSubItem.parentProductFilterId, currentSubItem.productFilterId)
                    }

                    // Notify parent adapter to show the count update
                    filterHeaderAdapter?.notifyItemChanged(position)
                    // Notify changes on the item adapter
                    filterSubItemAdapter?.notifyItemChanged(itemPosition)

                } else {
                    // Single-selection logic
                    if (currentSubItem.isSelected) {
                        // Deselect
                        currentSubItem.isSelected = false
                        filterSubItemAdapter?.notifyItemChanged(itemPosition)
                        // In single-selection groups the count is only ever 0 or 1.
                        listFilter[position].count = 0
                        deselectItem(currentSubItem.parentProductFilterId, currentSubItem.productFilterId)
                    } else {
                        // Select, and deselect any previously selected item
                        newList.filter { it.isSelected }.forEach { selectedItem ->
                            selectedItem.isSelected = false
                            deselectItem(selectedItem.parentProductFilterId, selectedItem.productFilterId)
                        }

                        currentSubItem.isSelected = true
                        selectItem(currentSubItem.parentProductFilterId, currentSubItem.productFilterId)
                        listFilter[position].count = 1
                        
                        // Redraws the whole list because the position of the option that was
                        // cleared is not tracked.
                        filterSubItemAdapter?.notifyDataSetChanged()
                    }
                    // Notify parent adapter to show the count update
                    filterHeaderAdapter?.notifyItemChanged(position)
                }
            }
            adapter = filterSubItemAdapter
        }
    }

    /**
     * A null bound is shown as 0. For example, symbol "$" with bounds 100.0 and 500.0 gives "$ "
     * followed by the formatted 100, then " - $ " followed by the formatted 500.
     */
    private fun setRangePrice(currencySymbols: String, minValue: Double?, maxValue: Double?) {
            binding?.viewInner?.priceRange?.text =
                currencySymbols + " " + ProductFilterUtils.formatPrice(minValue?:0.0,minValue?.toInt()?:0) + " - " +currencySymbols + " "+ ProductFilterUtils.formatPrice(maxValue?:0.0,maxValue?.toInt()?:0)

    }

    private fun setSubItemData(position: Int) {
        val activity = activity ?: return

        // Check if subitems/filter range is present
        val productFilters = listFilter[position].productFilters
        val minRange = listFilter[position].minRange
        val maxRange = listFilter[position].maxRange

        // The slider is used only when a group has no options and both range strings are present.
        // toFloat throws NumberFormatException if a range string is not numeric.
        if (productFilters.isNullOrEmpty() && !minRange.isNullOrEmpty() && !maxRange.isNullOrEmpty()) {
            // Setup range slider
            binding?.viewInner?.rangeSlider?.valueFrom = minRange.toFloat()
            binding?.viewInner?.rangeSlider?.valueTo = maxRange.toFloat()

            val currencySymbols = listFilter[position].currencySymbol

            // Use the saved prices when both are set, else the full range
            if ((minPrice ?: -1.0) >= 0 && (maxPrice ?: -1.0) >= 0) {
                binding?.viewInner?.rangeSlider?.setValues(
                    minPrice?.toFloat(),
                    maxPrice?.toFloat()
                )
                setRangePrice(currencySymbols!!, minPrice, maxPrice)
            } else {
                binding?.viewInner?.rangeSlider?.setValues(
                    minRange.toFloat(),
                    maxRange.toFloat()
                )
                setRangePrice(currencySymbols!!, minRange.toDouble(), maxRange.toDouble())
            }

            // Configure slider appearance
            binding?.viewInner?.rangeSlider?.stepSize = 10f
            binding?.viewInner?.rangeSlider?.run {
                haloTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                isTickVisible = false
                labelBehavior = LabelFormatter.LABEL_GONE
                trackActiveTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(activity, R.color.slider_yellow)
                )
                trackInactiveTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(activity, R.color.GoolePlaceBorderColor)
                )
            }

            // The slider and the options list share one area, so showing one hides the other.
            binding?.viewInner?.rvFilterItems?.visibility = View.GONE
            binding?.viewInner?.rlLayoutAdded?.visibility = View.VISIBLE

            // Slider change listener
            binding?.viewInner?.rangeSlider?.addOnChangeListener { slider, _, _ ->
                val values = slider.values
                if (values.size >= 2) {
                    minPrice = values[0].toDouble()
                    maxPrice = values[1].toDouble()
                    setRangePrice(currencySymbols!!, minPrice, maxPrice)
                }
            }

        } else {
            // Default behavior: show items list
            binding?.viewInner?.rvFilterItems?.visibility = View.VISIBLE
            binding?.viewInner?.rlLayoutAdded?.visibility = View.GONE
            setFilterItemRecyclerView(position)
        }
    }

    /**
     * Rebuilds each option's flag and each group's count from selectedItemsMap. For example,
     * {3=[10,12]} with group 3 holding options 10, 11 and 12 selects 10 and 12 and sets the count
     * to 2. Groups missing from the map get a count of 0.
     */
    private fun updateSelectionFromFilter() {
        listFilter.forEach { parent ->
            val parentId: Int = parent.productFilterId

            val selectedIds: Set<Int> = selectedItemsMap[parentId] ?: emptySet()
            var selectedCount = 0
            parent.productFilters?.forEach { sub ->
                sub.isSelected = selectedIds.contains(sub.productFilterId)
                if (sub.isSelected) selectedCount++
            }
            parent.count = selectedCount
        }
    }

    override fun onAttach(context: Context) {
        try {
            // Type check rather than a cast, so a host that does not implement the interface
            // leaves listener null instead of failing.
            if (context is ProductMallFilterInterface) {
                listener = context
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and binds it; binding stays null until this runs, which is why later
        // access goes through ?.
        val rootView = inflater.inflate(R.layout.new_product_mall_filter_dialog, container, false)
        binding = NewProductMallFilterDialogBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return

        // Any exception while reading the arguments is swallowed, so the fields keep whatever was
        // set before it was thrown.
        try {
            arguments?.let { bundle ->
                val optionList = bundle.getParcelableArrayList<ProductFilterLookupsItem>(ARG_FILTER_OPTION)
                
                if (!optionList.isNullOrEmpty()) {
                    // listFilter is replaced only when the list is present and not empty.
                    // Otherwise it stays empty and no header list is built.
                    listFilter = ProductFilterUtils.convertFilterData(optionList)
                }

                // as? gives null when the entry is missing or is not a HashMap, which leaves an
                // empty selection.
                val selectedMap = bundle.getSerializable(ARG_FILTER_SELECTED) as? HashMap<Int, MutableSet<Int>>
                val minPriceArg = bundle.getDouble(ARG_FILTER_MIN_PRICE, -1.0)
                val maxPriceArg = bundle.getDouble(ARG_FILTER_MAX_PRICE, -1.0)

                // Each set is copied into a new HashSet, so taps here change the copies and not
                // the sets the caller passed to newInstance.
                selectedItemsMap = HashMap<Int, MutableSet<Int>>().apply {
                    selectedMap?.forEach { (key, value) ->
                        this[key] = HashSet(value)
                    }
                }

                // The -1.0 default and any negative value both become null, meaning no price.
                minPrice = if (minPriceArg >= 0) minPriceArg else null
                maxPrice = if (maxPriceArg >= 0) maxPriceArg else null

            }
        } catch (ex: Exception) {
        }

        if (listFilter.isNotEmpty()) {
            // With an empty map the options keep whatever flags and counts they arrived with.
            if (selectedItemsMap.isNotEmpty()) {
                updateSelectionFromFilter()
            }
            setFilterHeaderRecyclerView()
        }

        // Click listeners
        binding?.ivClose?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener?.onCloseClick()
            }
        }))

        binding?.tvClearFilters?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                listener?.onClearFilterClick()
            }
        }))

        binding?.tvApplyFilters?.setOnClickListener(OnSingleClickListener.wrap(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // Passes this fragment's live map, so later taps before the sheet closes would
                // also change the map the host received.
                listener?.onApplyFilterClick(selectedItemsMap, minPrice, maxPrice)
            }
        }))

    }

    /**
     * Commits with state loss allowed, so showing the sheet after the host has saved its state
     * does not throw. Any IllegalStateException that still occurs is reported to Crashlytics
     * instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (ill: IllegalStateException) {
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(ill)
        }
    }



}
