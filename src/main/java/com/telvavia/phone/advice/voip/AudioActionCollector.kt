/*
 * Turns each emitted audio action into the mute button image on the call activity.
 */
package com.telvavia.phone.advice.voip

import com.telvavia.phone.advice.R
import kotlinx.coroutines.flow.FlowCollector

internal class AudioActionCollector(private val activity: VoipFullScreenActivity) : FlowCollector<AudioVoiceAction> {
    override suspend fun emit(audioAction: AudioVoiceAction) {
        when (audioAction) {
            AudioVoiceAction.MUTE_AUDIO -> activity.binding.imgMute.setImageResource(
                R.drawable.mic_n
            )

            // The unmute and else branches set the same drawable, so routing actions,
            // CHECK_ACTIVE_DEVICE and NONE also show the unmuted icon.
            AudioVoiceAction.UN_MUTE_AUDIO -> activity.binding.imgMute.setImageResource(
                R.drawable.mic_new
            )

            else -> activity.binding.imgMute.setImageResource(
                R.drawable.mic_new
            )
        }
    }
}
