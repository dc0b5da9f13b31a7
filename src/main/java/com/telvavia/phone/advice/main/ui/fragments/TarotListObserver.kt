/*
 * Decides from the tarot list API result whether FragmentHome4 shows the tarot card area. The call
 * session id of the first card selection is compared with the one saved in AppPreferences. A new
 * id is saved and drives the tarot popup check, while the same id shows the card area and its
 * hint. Missing data or an empty selection hides the area, and errors and loading do nothing.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.instabug.bug.SharedHelpers
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.tarotSelection.apiCall.apiResponse.TarotListMainResponse
import app.preferences.AppPreferences

class TarotListObserver(
    private val activityRequired: FragmentActivity,
    private val owner: FragmentHome4
) : Function1<ApiState<out TarotListMainResponse>, Unit> {
    override fun invoke(state: ApiState<out TarotListMainResponse>) {
        when (state) {
            is ApiState.Success -> {
                val tarotListMainResponse = state.data
                val data = tarotListMainResponse?.data

                if (data != null) {
                    // The emptiness check guards the index 0 and size-minus-1 lookups below.
                    if (data.cardSelection != null && data.cardSelection.isNotEmpty() && data.cardSelection[0] != null) {
                        if (data.cardSelection[0].callSessionId != AppPreferences.getTarotCardCallId(
                                activityRequired
                            )
                        ) {
                            // Saving the id first means a later result for the same session takes
                            // the else branch. The popup check uses the last selection's
                            // totalCards together with maxCard; with three selections, indexCheck
                            // is 2.
                            AppPreferences.setTarotCardCallId(
                                data.cardSelection[0].callSessionId, activityRequired
                            )
                            owner.mTarotImageNumber = data.layoutNumber
                            val indexCheck = data.cardSelection.size - 1
                            owner.conditionToShowTarotPopup(
                                data.cardSelection[indexCheck].totalCards,
                                data.maxCard
                            )
                            owner.mBinding.relativeTwo.visibility =
                                View.GONE
                        } else {
                            owner.mBinding.relativeTwo.visibility = View.VISIBLE
                            owner.mFirebaseAnalytics?.let {
                                SharedHelpers.logEvent(
                                    it,
                                    "call_tarot_card_initiate"
                                )
                            }
                            val indexCheck = data.cardSelection.size - 1
                            // textH is shown only when the last selection is valid and its card is
                            // not yet selected; otherwise INVISIBLE hides it but keeps its layout
                            // space.
                            if (data.cardSelection[indexCheck].isValid && !data.cardSelection[indexCheck].isCardSelected) {
                                owner.mBinding.textH.visibility = View.VISIBLE
                            } else {
                                owner.mBinding.textH.visibility =
                                    View.INVISIBLE
                            }
                        }
                    } else {
                        owner.mBinding.relativeTwo.visibility = View.GONE
                    }
                } else {
                    owner.mBinding.relativeTwo.visibility = View.GONE
                }
            }

            is ApiState.Error -> {}

            is ApiState.Loading -> {

            }
        }
    }
}
