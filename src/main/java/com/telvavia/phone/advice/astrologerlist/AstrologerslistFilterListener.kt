/*
 * Turns filter-dialog actions into reloads of the Astrologerslist fragment. Apply and clear each
 * close the dialog if it is showing, store the new filter set on the fragment and in
 * AdviceUtils.filterFields, and clear the search check. Then, on the UI thread, they empty the
 * list, reset paging and the free-try-buy countdown state, cancel the pending summary call and
 * fetch again. Apply refetches through loadTryBuyData and clear through loadData. Close only
 * dismisses the dialog.
 */
package com.telvavia.phone.advice.astrologerlist

import android.view.View
import com.telvavia.phone.advice.beans.FilterFieldsForAstroList
import com.telvavia.phone.advice.utils.AdviceUtils

class AstrologerslistFilterListener (private var fragment: Astrologerslist): AddClearFilterListener {

    /**
     * Apply first resets the try-buy show and hides the promo listing. AdviceUtils.filterFields is
     * set even without an activity, but the fragment's own copy, the reload and both triggers are
     * then skipped.
     */
    override fun onApplyFilter(filterFields: FilterFieldsForAstroList?) {

        fragment.resetTryBuyShow()
        fragment.astrologerPromoTnbListingSummary?.clear()
        fragment.binding.promoListingLayout.visibility = View.GONE
        if (fragment.astrologerFilterDialog != null && fragment.astrologerFilterDialog!!.isShowing) {
            fragment.astrologerFilterDialog!!.dismiss()
        }
        AdviceUtils.filterFields = filterFields
        fragment.clearSearchCheck()
        if (fragment.activity != null) {
            fragment.setFilterFields(filterFields)
            fragment.activity!!.runOnUiThread { resetAfterApplyFilter() }
            fragment.triggerSetUpdateTopFilter()
            fragment.triggerSetRedDotCondition()
        }
    }

    /**
     * The list is emptied and the adapter notified before paging resets, so the next load starts
     * from an empty first page. The old summary call is cancelled before the new fetch starts.
     */
    private fun resetAfterClearFilter() {
        fragment.data?.clear()
        fragment.adapter?.notifyDataSetChanged()
        fragment.resetPageIndex()
        fragment.freeTryBuyPusherCountDown?.cancel()
        fragment.clearFreeTryBuyPusherCountDown()
        fragment.resetFreeTryBuyPusherCame()
        fragment.resetCallFreeTryBuyApiFirstTimePusher()
        fragment.astroListBrifSumV2ApiCall?.canelCall()
        fragment.loadData()
    }

    private fun resetAfterApplyFilter() {
        fragment.data?.clear()
        fragment.adapter?.notifyDataSetChanged()
        fragment.resetPageIndex()
        fragment.freeTryBuyPusherCountDown?.cancel()
        fragment.clearFreeTryBuyPusherCountDown()
        fragment.resetFreeTryBuyPusherCame()
        fragment.resetCallFreeTryBuyApiFirstTimePusher()
        fragment.astroListBrifSumV2ApiCall?.canelCall()
        fragment.loadTryBuyData()
    }

    override fun onClearFilter() {
        if (fragment.astrologerFilterDialog != null && fragment.astrologerFilterDialog!!.isShowing) {
            fragment.astrologerFilterDialog!!.dismiss()
        }
        // The global copy is read back from the fragment, so both refer to the same fresh default
        // object.
        fragment.setFilterFields(com.telvavia.phone.advice.beans.FilterFieldsForAstroList())
        AdviceUtils.filterFields = fragment.filterFields
        fragment.clearSearchCheck()
        if (fragment.activity != null) {
            fragment.activity!!.runOnUiThread { resetAfterClearFilter() }
        }
        // Unlike apply, these two triggers run even when the fragment has no activity.
        fragment.triggerSetUpdateTopFilter()
        fragment.triggerSetRedDotCondition()

    }

    override fun onCrossClick() {
        if (fragment.astrologerFilterDialog != null && fragment.astrologerFilterDialog!!.isShowing) {
            fragment.astrologerFilterDialog!!.dismiss()
        }

    }

    // the two reloads as static steps, run by AstrologerListViewAllRunnable
    companion object {
        @JvmStatic
        fun invokeClearFilter(owner: AstrologerslistFilterListener) = owner.resetAfterClearFilter()

        @JvmStatic
        fun invokeApplyFilter(owner: AstrologerslistFilterListener) = owner.resetAfterApplyFilter()
    }
}
