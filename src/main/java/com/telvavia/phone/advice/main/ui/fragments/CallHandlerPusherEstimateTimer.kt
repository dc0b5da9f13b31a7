/*
 * A fifteen-second countdown whose ticks do nothing; when it finishes it clears the estimate
 * pusher and reloads the home list.
 */
package com.telvavia.phone.advice.main.ui.fragments

import android.os.CountDownTimer

internal class CallHandlerPusherEstimateTimer(
    private val home: FragmentHome4
) : CountDownTimer(15 * 1000L, 1000L) {

    override fun onTick(p1: Long) {}

    override fun onFinish() {
        // Skips the reset once the fragment is detached.
        if (home.activity != null) {
            home.multiQueueEstimatePusher?.cancel()
            home.multiQueueEstimatePusher = null
            home.callApiForFirstTime = true
            home.refreshListApiCall()
        }
    }
}
