package sdkevents

import sdkbus.SdkEventBus

/**
 * Access to the SDK's event bus.
 */
object SdkEvents {
    @JvmStatic
    fun getBus(): SdkEventBus = SdkEventBus
}
