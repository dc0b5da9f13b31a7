/*
 * Applies each state of the home feed request to FragmentHome4, which owns the list, the adapter
 * and all paging counters. Page 1 replaces the list and redraws it in full. Later pages are
 * appended with a range insert, and the outer scroll view is then moved toward the earlier items.
 * After every non-empty batch, both page bounds advance by three and the load-more flag is
 * recomputed from the batch size.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import com.telvavia.phone.advice.main.model.homeExpo2.HomeExpoResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils

internal class FragmentHome4ObserverLambda6(private val fragment: FragmentHome4) :
    (ApiState<HomeExpoResponse>?) -> Unit {
    override fun invoke(value: ApiState<HomeExpoResponse>?) {
        when (value) {
            is ApiState.Loading -> {
            }
            is ApiState.Success -> {
                // Success, Error and null states clear isHomeApiCalled, but Loading leaves it
                // unchanged.
                fragment.isHomeApiCalled = false
                val data = value.data?.data
                if (data == null) {
                    // A success without inner data only sets mOnLoadMore. Refresh, progress view
                    // and page counters are left as they are.
                    fragment.mOnLoadMore = true
                } else {
                    fragment.terminateRefreshing()
                    fragment.mBinding.progressThree.visibility = View.GONE
                    val astrologerExpoDnfSummary = data.astrologerExpoDnfSummary
                    // A null or empty section list skips every list update, so mFromPage and
                    // mPageTo stay the same.
                    if (astrologerExpoDnfSummary != null && !astrologerExpoDnfSummary.isEmpty()) {
                        fragment.mAddSize = astrologerExpoDnfSummary.size
                        // mCurrentSize is read before anything is added, so it is the insert
                        // start. For example, 10 existing items plus 3 new ones gives
                        // notifyItemRangeInserted(10, 3).
                        fragment.mCurrentSize = fragment.mHomeExpoResponse.size
                        fragment.mBinding.refreshLayout.visibility = View.VISIBLE
                        if (fragment.mFromPage == 1) {
                            fragment.mHomeExpoResponse.clear()
                            fragment.mHomeExpoResponse.addAll(astrologerExpoDnfSummary)
                            fragment.mParentHomeAdapter.notifyDataSetChanged()
                        }
                        // The total section count is read from the first section of this batch.
                        fragment.mTotalSection =
                            astrologerExpoDnfSummary[0].pageSectionDetail!!.totalPageSection
                        fragment.isHomeDataReceived = true
                        app.datetime.MiscUtils.isDataLoaded = true

                        AppUtils.pendingTag = data.dltAstrologerIds
                        // Only later pages are appended and animated. Page 1 replaces the
                        // existing items above.
                        if (fragment.mFromPage != 1) {
                            fragment.mHomeExpoResponse.addAll(astrologerExpoDnfSummary)
                            fragment.mParentHomeAdapter
                                .notifyItemRangeInserted(
                                    fragment.mCurrentSize,
                                    fragment.mAddSize
                                )
                            // post runs the scroll later on the UI thread instead of inside this
                            // callback.
                            fragment.mBinding.fifthList?.post {
                                scrollToLastItem(fragment)
                            }
                        }
                        // For example, a batch of 2 sections sets mOnLoadMore to true, while a
                        // batch of 3 sets it to false unless mTotalSection is 0.
                        fragment.mOnLoadMore = astrologerExpoDnfSummary.size < 3
                        if (fragment.mTotalSection == 0) {
                            fragment.mOnLoadMore = true
                        }
                        // For example, an mFromPage of 1 becomes 4 after this response.
                        fragment.mFromPage = fragment.mFromPage + 3
                        fragment.mPageTo = fragment.mPageTo + 3
                    }
                }
                fragment.setHomeApiCalled(false)
            }
            is ApiState.Error -> {
                fragment.isHomeApiCalled = false
                fragment.mBinding.refreshLayout.isRefreshing = false
                // The error message is shown only while the fragment is attached to an activity.
                fragment.activity?.let { AppUtils.showToast(it, value.message!!) }
                fragment.setHomeApiCalled(false)
            }
            else -> {
                fragment.isHomeApiCalled = false
            }
        }
    }

    /**
     * The target is the list's own y plus the y of its child at index mCurrentSize - 1, for
     * example 200 + 900 = 1100. Nothing scrolls when the list or that child is missing, or when
     * mCurrentSize is 0.
     */
    fun scrollToLastItem(fragment: FragmentHome4 ) {
        if (fragment.mBinding.fifthList?.y != null
            && fragment.mCurrentSize > 0
            && fragment.mBinding.fifthList
                ?.getChildAt(fragment.mCurrentSize - 1) != null
        ) {
            val fifthListY = fragment.mBinding.fifthList?.y
            val lastItemY = fragment.mBinding?.fifthList
                ?.getChildAt(fragment.mCurrentSize - 1)?.y
            val scrollToY = fifthListY!! + lastItemY!!
            fragment.mBinding.scrollView.smoothScrollTo(
                0,
                scrollToY.toInt()
            )
        }
    }

}
