/*
 * Lets the user pick passbook transaction categories in a bottom sheet that shares its view model
 * with the host activity. When the view is created, it attaches the category adapter and observes
 * the category-list request state, which drives the progress bar and the list. It then requests
 * the list with the bearer token, wires the clear and apply buttons and locks the sheet open.
 * Apply reports analytics, applies the filter through the view model and dismisses the sheet.
 * Clear resets the filters and redraws the list without closing.
 */
package com.telvavia.phone.advice.userPassbook.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookFilterBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.instabug.bug.InstabugReporter
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.baseCode.bindingComponents.BindingBottomSheetDialogFragment
import com.telvavia.phone.advice.baseCode.bindingComponents.Event
import com.telvavia.phone.advice.baseCode.bindingExt.BindingAdapters
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.userPassbook.adapter.UserPassbookFilterCategoryListAdapter
import com.telvavia.phone.advice.userPassbook.viewmodel.UserPassbookViewModel
import com.telvavia.phone.advice.utils.AdviceUtils

class UserPassbookFilterBottomSheet :
    BindingBottomSheetDialogFragment<UserPassbookFilterBinding, UserPassbookViewModel>() {
    /**
     * Scoped to the host activity, so the filter selection outlives this sheet being dismissed.
     */
    private val activityViewModel by activityViewModels<UserPassbookViewModel>()

    /**
     * Assigned in onCreate; the safe calls below do nothing before then.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Screen label sent with every button-click event from this sheet.
     */
    private val SCREEN_NAME = "Filter"

    /**
     * Built on first access in onViewCreated. The same instance is redrawn by onClearFilterClick,
     * and it holds the shared view model.
     */
    private val userPassbookFilterCategoryListAdapter: UserPassbookFilterCategoryListAdapter by lazy {
        UserPassbookFilterCategoryListAdapter(viewModel)
    }

    /**
     * Hands the activity-scoped instance to the base class, so both use the same view model.
     */
    override val viewModel: UserPassbookViewModel
        get() = activityViewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = UserPassbookFilterBinding.inflate(inflater, container, false)

    /**
     * Keeps the sheet expanded, not draggable and not hideable, so it cannot be swiped away.
     * Because isCancelable is true, back or an outside tap can still close it.
     */
    private fun bottomSheetBehaviorListener() {
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(binding.flBottomSheet)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.isHideable = false
        // Both callback methods are empty, so this registration changes nothing.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }
        })
    }

    /**
     * Reports only when hosted by UserPassbookActivity. It reads the selection before applyFilter
     * runs. For example, keys A and B give FilterName "[A, B]"; a null selection map gives "null".
     */
    private fun filterApplyEvent() {
        if (activity is UserPassbookActivity) {
            val selectedFilters =
                viewModel.selectedFilterCategory.value

            val selectedKeys = selectedFilters?.keys?.toList()

            val analyticsMap = HashMap<String, Any>()
            analyticsMap["FilterName"] = selectedKeys.toString()
            (activity as UserPassbookActivity).buttonClickedEvent(
                "ApplyFilter",
                SCREEN_NAME,
                analyticsMap

            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Logs the screen-open event once per fragment creation.
        mFirebaseAnalytics?.let { InstabugReporter.logEvent(it, "User_passbook_filter_screen") }
        isCancelable = true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvFilterCategoriesList.adapter = userPassbookFilterCategoryListAdapter
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when the view is recreated.
        viewModel.transactionsCategoryListResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is ApiState.Loading -> {
                    viewModel.isLoading.value = (Event(true))
                }

                is ApiState.Success -> {
                    viewModel.isLoading.value = (Event(false))
                    // A null response, null data or an empty list all submit a new empty
                    // ArrayList, which clears the rows.
                    BindingAdapters.submitList(binding.rvFilterCategoriesList, response.data?.data?.ifEmpty {
                        arrayListOf()
                    } ?: arrayListOf())
                }

                is ApiState.Error -> {
                    viewModel.isLoading.value = (Event(false))
                    response.message?.let {
                        // The match ignores case. "Request FAILED" shows the generic error string,
                        // while "No network" is shown as it is.
                        if (it.contains("fail", true))  {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.text_error_something_wrong),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                it,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } ?: run {
                        // A null message also falls back to the generic error string.
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.text_error_something_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }

                else -> viewModel.isLoading.value = (Event(false))
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // peekContent reads the event without consuming it, so every emission toggles the
            // progress bar.
            binding.progressCashback.visibility = if (it.peekContent()) View.VISIBLE else View.GONE
        }

        // Runs on every view creation, so reopening the sheet fetches the categories again.
        viewModel.loadTransactionsCategoryList(AdviceUtils.getBearerToken(requireContext()))

        binding.tvClearFilter.setOnClickListener(this::onClearFilterClick)
        binding.btnApplyFilter.setOnClickListener(this::onApplyFilterClick)

        bottomSheetBehaviorListener()
    }

    /**
     * The analytics step must come before applyFilter so it reports the selection as submitted;
     * the sheet closes last.
     */
    fun onApplyFilterClick(view: View) {
        filterApplyEvent()
        viewModel.applyFilter()
        mFirebaseAnalytics?.let { InstabugReporter.logEvent(it, "User_passbook_apply_filter") }
        dismiss()
    }

    /**
     * Leaves the sheet open. notifyDataSetChanged rebinds every row so each one shows the cleared
     * state from the view model.
     */
    fun onClearFilterClick(view: View) {
        if (activity is UserPassbookActivity) {
            (activity as UserPassbookActivity).buttonClickedEvent("ClearFilter", SCREEN_NAME)
        }
        viewModel.clearAllFilters()
        userPassbookFilterCategoryListAdapter.notifyDataSetChanged()
        mFirebaseAnalytics?.let { InstabugReporter.logEvent(it, "User_passbook_clear_filter") }
    }
}
