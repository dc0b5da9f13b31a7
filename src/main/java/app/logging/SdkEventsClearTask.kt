/*
 * Deletes rows from the "sdk_events" table while holding the "sdk_events_lock" monitor that
 * EventStoreAction also takes for inserts. Mode 0 removes every row; any other mode removes only
 * rows whose count is 0. Both paths reach the table through the network layer's holder, cast to
 * SwitchingHolder. If its secondary is null, nothing is deleted.
 */
package app.logging

import app.database2.SdkEventsReporter
import app.holder.SwitchingHolder
import app.services.ServiceProvider
import locator.ServiceLocator

class SdkEventsClearTask(
    val owner: ServiceLocator,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {

            0 -> clearSdkEvents()

            else -> {
                // deletes the events whose count is zero
                synchronized("sdk_events_lock") {
                    val transport = ServiceProvider.createNetworkLayer()
                    val switching = transport.holder as SwitchingHolder

                    val reporter = switching.secondary as SdkEventsReporter?
                    reporter?.delete("sdk_events", "count = 0 ", null)
                }
            }
        }
    }

    private fun clearSdkEvents() {
        // deletes all stored sdk events
        synchronized("sdk_events_lock") {
            val transport = ServiceProvider.createNetworkLayer()
            val switching = transport.holder as SwitchingHolder

            val reporter = switching.secondary as SdkEventsReporter?
            reporter?.delete("sdk_events", null, null)
        }
    }
}
