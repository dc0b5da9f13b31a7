/*
 * Refreshes only the routing icon and leaves currentRoutingOn unchanged.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.flow.FlowCollector

internal class RoutingIconCollector(private val activity: VoipFullScreenActivity) : FlowCollector<Int> {
    override suspend fun emit(newRouting: Int) {
        activity.setRoutingDeviceIcon(newRouting)
    }
}
