/*
 * Shows the muted microphone image when the emitted status is true and the unmuted image when it
 * is false.
 */
package com.telvavia.phone.advice.voip

import com.telvavia.phone.advice.R
import kotlinx.coroutines.flow.FlowCollector

internal class MuteIconCollector(private val activity: VoipFullScreenActivity) : FlowCollector<Boolean> {
    override suspend fun emit(muteStatus: Boolean) {
        // Uses the same two drawables as the mute and unmute branches of AudioActionCollector.
        if (muteStatus)
            activity.binding.imgMute.setImageResource(
                R.drawable.mic_n
            )
        else {
            activity.binding.imgMute.setImageResource(R.drawable.mic_new)
        }
    }
}
