package state

import binding.SdkBuilder
import events.CoreEventBus

/** Tells the core's subscribers the SDK state again (after something may have changed it). */
class InstabugStateManager private constructor() {
    fun refresh() {
        CoreEventBus.post(SdkBuilder.state)
    }

    companion object {
        private val instance = InstabugStateManager()

        @JvmStatic
        fun getInstance(): InstabugStateManager = instance
    }
}
