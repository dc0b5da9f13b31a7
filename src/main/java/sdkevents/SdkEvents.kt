package sdkevents

import events.CoreEventBus

/**
 * Access to the SDK's event bus.
 */
object SdkEvents {
    @JvmStatic
    fun getBus(): CoreEventBus = CoreEventBus
}
