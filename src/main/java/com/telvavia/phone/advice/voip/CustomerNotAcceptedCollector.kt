/*
 * Ends the call with a disconnected message when the flow emits true while the customer has not
 * accepted.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.flow.FlowCollector

internal class CustomerNotAcceptedCollector(private val activity: VoipFullScreenActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Only isCustomerAccepted equal to false ends the call; any other value leaves it running.
        if (value && activity.isCustomerAccepted == false) {
            activity.callEndButtonAction = true
            activity.handleButtonOnEndSuccess("Call Disconnected")
        }
    }
}
