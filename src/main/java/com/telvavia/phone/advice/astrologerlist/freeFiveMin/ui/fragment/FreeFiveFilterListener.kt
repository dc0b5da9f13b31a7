/*
 * Connects the filter dialog's callbacks to the fragment. Applying and clearing a filter both
 * close the dialog if it is open, store the filter in the shared AdviceUtils.filterFields and
 * refresh the fragment's filter state. They then reset the list and reload it from page 1 on the
 * UI thread, and finally update the top filter and the red dot.
 */
package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment

import com.telvavia.phone.advice.astrologerlist.AddClearFilterListener
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.utils.AdviceUtils

/**
 * Listener class to handle filter actions.
 *
 * @property fragment Source fragment.
 */
class FreeFiveFilterListener(private val fragment: FreeFiveAstrologerListFragment) :
    AddClearFilterListener {

    /**
     * The list is emptied and the adapter notified before reloading. Countdown and pusher state
     * are reset, and the pending list request is cancelled before loaddata issues a new one for
     * page 1. The scheduled task is restarted last.
     */
    fun runApplyFilter() {
        fragment.getData()?.clear()
        fragment.getAdapter()?.notifyDataSetChanged()
        fragment.pageNumber = 1
        fragment.getFreeTryBuyPusherCountDown()?.cancel()
        fragment.clearPusherCountDown()
        fragment.resetFreeTryBuyPusherCame()
        fragment.resetCallFreeTryBuyApiFirstTimePusher()
        fragment.getNewAstroListFreeFiveApi()?.canelCall()
        fragment.loaddata()
        FreeFiveAstrologerListFragment.runScheduledTask(fragment)
    }

    /**
     * This runs the same reset sequence as runApplyFilter.
     */
    fun runClearFilter() {
        fragment.getData()?.clear()
        fragment.getAdapter()?.notifyDataSetChanged()
        fragment.pageNumber = 1
        fragment.getFreeTryBuyPusherCountDown()?.cancel()
        fragment.clearPusherCountDown()
        fragment.resetFreeTryBuyPusherCame()
        fragment.resetCallFreeTryBuyApiFirstTimePusher()
        fragment.getNewAstroListFreeFiveApi()?.canelCall()
        fragment.loaddata()
        FreeFiveAstrologerListFragment.runScheduledTask(fragment)
    }

    override fun onApplyFilter(filterFieldsForAstroList: FilterFieldsForAstroList?) {
        fragment.getFilterDialog()?.takeIf { it.isShowing }?.dismiss()
        // A null filter becomes a fresh FilterFieldsForAstroList, so this path never stores null
        // in the shared field.
        AdviceUtils.filterFields = filterFieldsForAstroList ?: FilterFieldsForAstroList()
        fragment.refreshFilterState()
        // runOnUiThread runs the block at once when already on the UI thread and otherwise posts
        // it. The top-filter and red-dot updates may therefore run before the reset. With no
        // activity, the reset is skipped but those two updates still run.
        fragment.activity?.runOnUiThread { runApplyFilter() }
        fragment.invokeSetUpdateTopFilter()
        fragment.invokeSetRedDotCondition()
    }

    override fun onClearFilter() {
        fragment.getFilterDialog()?.takeIf { it.isShowing }?.dismiss()
        // An empty filter is set on the fragment first, and the shared field then takes the
        // fragment's value.
        fragment.setFilterFields(FilterFieldsForAstroList())
        AdviceUtils.filterFields = fragment.getFilterFields()
        fragment.refreshFilterState()
        // Unlike onApplyFilter, all three follow-up steps are skipped when the activity is null.
        if (fragment.activity != null) {
            fragment.activity?.runOnUiThread { runClearFilter() }
            fragment.invokeSetUpdateTopFilter()
            fragment.invokeSetRedDotCondition()
        }
    }

    /**
     * This only closes the dialog and leaves the current filter and list unchanged.
     */
    override fun onCrossClick() {
        fragment.getFilterDialog()?.takeIf { it.isShowing() }?.dismiss()
    }

}
