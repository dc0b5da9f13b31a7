/*
 * Stores one SdkEvent when invoked. Mode 0 hands a DispatchTask with a new logger to the locator's
 * executor and returns at once; any other mode inserts the event through the network layer inside
 * a lock.
 */
package app.logging

import app.callbacks.DispatchTask
import app.diagnostics3.DiagnosticsHelper
import app.services.ServiceProvider
import kotlin.jvm.internal.Lambda
import locator.ServiceLocator
import sdk.event.SdkEvent

class EventStoreAction(
    diagnosticsHelper: DiagnosticsHelper,
    val sdkEvent: SdkEvent,
    val mode: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        if (mode == 0) {
            // mode0: async store via executor
            val logger = ServiceProvider.createLogger()
            ServiceLocator.executor().execute(
                DispatchTask(4, logger, sdkEvent)
            )
            return
        }

        // mode1: sync store with lock "sdk_events_lock"
        ServiceProvider.createLogger()
        // Equal string literals are interned to one object, so this shares its monitor with
        // SdkEventsClearTask's deletes.
        synchronized("sdk_events_lock") {
            val transport = ServiceProvider.createNetworkLayer()
            transport.insertEvent(sdkEvent)
        }
    }
}
