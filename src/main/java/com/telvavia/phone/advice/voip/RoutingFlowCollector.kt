/*
 * Stores each new routing value on the activity before refreshing the routing icon, so
 * currentRoutingOn matches the icon.
 */
package com.telvavia.phone.advice.voip

import kotlinx.coroutines.flow.FlowCollector

internal class RoutingFlowCollector(private val activity: VoipFullScreenActivity) : FlowCollector<Int> {
    override suspend fun emit(newRouting: Int) {
        activity.currentRoutingOn = newRouting
        activity.setRoutingDeviceIcon(newRouting)
    }
}
