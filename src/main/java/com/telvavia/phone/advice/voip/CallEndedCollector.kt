/*
 * A true value sets callEndButtonAction and ends the call with the message "Call Ended"; false
 * does nothing.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.flow.FlowCollector

internal class CallEndedCollector(private val activity: VoipFullScreenActivity) : FlowCollector<Boolean> {
    override suspend fun emit(isCallEnded: Boolean) {
        if (isCallEnded) {
            activity.callEndButtonAction = true
            activity.handleButtonOnEndSuccess("Call Ended")
        }
    }
}
