/*
 * Handles the notification broadcast that stops vibration and audio playback, then cancels pending
 * VoIP requests through the utility imported as ActionRunnable.
 */
package com.telvavia.phone.advice.voip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.telvavia.phone.advice.utils.AdviceUtils as ActionRunnable

class NotificationActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "STOP_VIBRATION_AND_TUNE" -> {
                // Any exception is swallowed, and if stop throws, the cancel call is skipped.
                try {
                    VibrationAndAudioManager.getInstance().stop()
                    ActionRunnable.cancelVoipRequests(context)
                } catch (e: Exception) {
                }
            }
        }
    }
}
