/*
 * Works out the per-call charge from a call summary and asks the hosting LiveStreamingActivity to
 * start a recharge for the current stream. The stream id, astrologer name and country all come
 * from the fragment's login details and view model.
 */
package com.telvavia.phone.advice.liveShow.swipeLiveShow

import com.telvavia.phone.advice.liveShow.model.joinQueueValidate.CallDetailsSummary

internal class CallRechargeAction(
    private val fragment: LiveDetailFragment,
) : (CallDetailsSummary) -> Unit {

    override fun invoke(callDetailsSummary: CallDetailsSummary) {
        // loginDetails is lateinit; do nothing until it has been set
        if (runCatching { fragment.loginDetails }.isFailure ||
            fragment.activity == null ||
            fragment.activity !is LiveStreamingActivity
        ) return

        // Any null falls back to 1.0. For example, type 2 with no video charge gives 1.0, and type
        // 1 uses the audio charge or 1.0.
        val amount = when (callDetailsSummary.consultationType?.toInt()) {
            null -> 1.0
            2 -> callDetailsSummary.publicVideoCallCharges ?: 1.0
            else -> callDetailsSummary.publicAudioCallCharges ?: 1.0
        }

        (fragment.activity as LiveStreamingActivity).callRechargeMethod(
            fragment.loginDetails.streamId,
            fragment.mLiveShowViewModel.getCountry(fragment.loginDetails),
            fragment.loginDetails.astroName,
            amount
        )
    }
}
