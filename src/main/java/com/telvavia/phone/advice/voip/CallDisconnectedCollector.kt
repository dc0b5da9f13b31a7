/*
 * When the flow emits true, sets callEndButtonAction and has the activity end the call with a
 * disconnected message; false is ignored.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.flow.FlowCollector

internal class CallDisconnectedCollector(private val activity: VoipFullScreenActivity) : FlowCollector<Boolean> {
    override suspend fun emit(isDisconnected: Boolean) {
        if (isDisconnected) {
            activity.callEndButtonAction = true
            activity.handleButtonOnEndSuccess("Call Disconnected")
        }
    }
}
