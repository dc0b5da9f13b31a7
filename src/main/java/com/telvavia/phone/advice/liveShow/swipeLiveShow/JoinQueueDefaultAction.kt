/*
 * Matches JoinQueueAction except that false, not true, is passed as the sixth argument of the
 * join-queue request. It likewise skips everything when login details are unset or the summary has
 * no consultation type.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.CallDetailsSummary
import com.telvavia.phone.advice.utils.AdviceUtils

internal class JoinQueueDefaultAction(
    private val fragment: LiveDetailFragment,
    private val activity: FragmentActivity,
) : (CallDetailsSummary) -> Unit {
    override fun invoke(callDetailsSummary: CallDetailsSummary) {
        // loginDetails is lateinit; do nothing until it has been set
        if (runCatching { fragment.loginDetails }.isFailure) return
        // A null consultation type skips both the request and the Firebase event. Otherwise it is
        // sent converted to Int.
        callDetailsSummary.consultationType?.let { consultationType ->
            fragment.mLiveShowViewModel.getJoinConsultQueueLiveStream(
                AdviceUtils.getBearerToken(activity),
                fragment.loginDetails.userId.toInt(),
                fragment.loginDetails.astroId,
                fragment.loginDetails.streamId,
                fragment.userCountry,
                false,
                consultationType.toInt()
            )
            fragment.mFirebaseAnalytics?.logEvent(
                "agora_call_join_queue_initiated",
                Bundle()
            )
        }

    }
}
