/*
 * Applies the astrologer queue summary result to the home screen, and each instance is passed
 * around as a plain function over ApiState. A Success whose list has items turns multi-queue mode
 * on, replaces the home list with the response, rebuilds the carousel and sets a counted title. A
 * Success with an empty or null list turns the mode off, clears the shared lists and hides the
 * carousel and relativeTwo. An Error shows a toast and resets the title, and Loading does nothing.
 * Every path that touches the views expects home.mBinding to be non-null.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse
import com.telvavia.phone.advice.utils.AdviceUtils
import com.telvavia.phone.advice.utils.AppUtils

class AstrologerQueueObserver(
    private val activityRequired: FragmentActivity,
    private val home: FragmentHome4
) : (ApiState<AstrologerQueueSummaryResponse>) -> Unit {
    override fun invoke(astrologerQueueResponse: ApiState<AstrologerQueueSummaryResponse>) {
        when (astrologerQueueResponse) {
            is ApiState.Success -> {
                // When the Success carries no data, nothing happens at all, including the
                // analytics event.
                astrologerQueueResponse.data?.let { apiData ->
                    if (apiData.data.response != null) {
                        apiData.data.response?.let { responseList ->
                            if (responseList.isNotEmpty()) {
                                // The global flag is set before the home methods run, so anything
                                // they read from AdviceUtils already sees multi-queue mode as on.
                                AdviceUtils.isMultiQueueEnabled = true
                                // The list is cleared before addAll, so it mirrors only the latest
                                // response and never holds items from an earlier one twice.
                                home.multiQueueListItemAstrologer.clear()
                                home.multiQueueListItemAstrologer.addAll(responseList)
                                // Both home methods run only after the list is refilled, because
                                // they work from multiQueueListItemAstrologer.
                                home.setMultiQueueData()
                                home.setMultiplePusher()
                                // The page indicator is shown only when there is more than one
                                // item to swipe through.
                                if (responseList.size > 1) {
                                    home.mBinding!!.includedBinding.carouselIndicator.visibility =
                                        View.VISIBLE
                                } else {
                                    // With exactly one item, the indicator is hidden and the
                                    // carousel icon is swapped for the clock drawable.
                                    home.mBinding!!.includedBinding.carouselIndicator.visibility =
                                        View.GONE
                                    val drawable: Drawable? =
                                        ContextCompat.getDrawable(
                                            (home.mBinding!!.rootLayout.context),
                                            R.drawable.clock
                                        )
                                    home.mBinding!!.includedBinding.carouselIcon.setImageDrawable(
                                        drawable
                                    )
                                }
                                // Counts below ten get a leading zero, so 3 items give "(03)" and
                                // 12 items give "(12)".
                                if (responseList.size < 10) {
                                    home.mBinding!!.includedBinding.carouselTitle.text =
                                        home.resources.getString(R.string.supercharge_title) + " (0" + responseList.size + ")"
                                } else {
                                    home.mBinding!!.includedBinding.carouselTitle.text =
                                        home.resources.getString(R.string.supercharge_title) + " (" + responseList.size + ")"
                                }
                            } else {
                                // An empty list also clears AdviceUtils.itemSet, which the
                                // null-response branch below leaves as it is.
                                AdviceUtils.isMultiQueueEnabled = false
                                home.mBinding!!.includedBinding.carouselEmpty.visibility = View.GONE
                                home.mBinding!!.includedBinding.carouselList.visibility = View.GONE

                                home.multiQueueListItemAstrologer.clear()
                                home.userAstroQueueSummary.clear()
                                AdviceUtils.itemSet.clear()

                                home.mBinding!!.includedBinding.carouselTitle.text =
                                    home.resources.getString(R.string.supercharge_title)

                                home.mBinding!!.relativeTwo.visibility = View.GONE
                                // Passing false to updateVoipCallButton is the last step of
                                // turning the queue UI off.
                                home.updateVoipCallButton(false)
                            }
                        }
                    } else {
                        // A null response list also dismisses any open recharge-on-the-go dialog
                        // before the queue UI is turned off.
                        home.alertDialogROTG?.dismiss()
                        AdviceUtils.isMultiQueueEnabled = false
                        home.mBinding!!.includedBinding.carouselEmpty.visibility = View.GONE
                        home.mBinding!!.includedBinding.carouselList.visibility = View.GONE

                        home.multiQueueListItemAstrologer.clear()
                        home.userAstroQueueSummary.clear()
                        home.mBinding!!.includedBinding.carouselTitle.text =
                            home.resources.getString(R.string.supercharge_title)
                        home.mBinding!!.relativeTwo.visibility = View.GONE
                        home.updateVoipCallButton(false)
                    }
                    // The success event is logged for every Success that carries data, whether the
                    // list was filled, empty or null.
                    home.mFirebaseAnalytics?.let { it1 ->
                        SharedHelpers.logEvent(
                            it1,
                            "MQ_Astrologer_List_Api_Success"
                        )
                    }
                }
            }
            is ApiState.Error -> {
                // Requires a non-null message. An error leaves the list and isMultiQueueEnabled
                // unchanged.
                AppUtils.showToast(activityRequired, astrologerQueueResponse.message!!)
                // Only the title and relativeTwo are reset here; the carousel's visibility and the
                // lists keep their earlier state.
                home.mBinding!!.includedBinding.carouselTitle.text =
                    home.resources.getString(R.string.supercharge_title)
                home.mBinding!!.relativeTwo.visibility = View.GONE
                home.mFirebaseAnalytics?.let { it1 ->
                    SharedHelpers.logEvent(
                        it1,
                        "MQ_Astrologer_List_Api_Error"
                    )
                }
            }
            is ApiState.Loading -> {}
            else -> {}
        }
    }
}
