/*
 * Shows each emitted timer string and switches the timer to blinking red when little time remains,
 * or steady normal color otherwise.
 */
package com.telvavia.phone.advice.voip

import androidx.core.content.ContextCompat
import com.telvavia.phone.advice.R
import kotlinx.coroutines.flow.FlowCollector

internal class TimerTextCollector(private val activity: VoipFullScreenActivity) : FlowCollector<String> {
    override suspend fun emit(time: String) {
        // The text is set outside the try block, so it still updates if checking the time throws.
        activity.binding.txtTimer.text = time
        try {
            val getTimeLessThanOrEqualTwoMinutes =
                activity.isTimeLessThanOrEqualTwoMinutes(time)
            // Only results from 1 to 120 count as low time. For example, 90 blinks red, while 0,
            // negatives and 121 take the normal branch.
            if (getTimeLessThanOrEqualTwoMinutes in 1..120) {
                activity.startBlinking()
                activity.binding.txtTimer.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.low_time_timer_red_voip
                    )
                )
            } else {
                activity.stopBlinking()
                activity.binding.txtTimer.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.text_color
                    )
                )
            }
        } catch (e: Exception) {
        }
    }
}
