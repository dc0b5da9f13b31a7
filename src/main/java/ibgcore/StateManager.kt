package ibgcore

import android.app.Application
import app.core.SdkState
import binding.SdkBuilder

/**
 * The SDK's state machine for one build: the state is process-wide (SdkBuilder.state, which the
 * feature checks read); initialize and activate mark the build's two last steps.
 */
class StateManager private constructor(val application: Application?) {
    @Volatile
    var initialized = false
        private set

    @Volatile
    var active = false
        private set

    fun initialize() {
        initialized = true
    }

    fun activate() {
        active = true
    }

    companion object {
        @JvmStatic
        fun create(application: Application?): StateManager = StateManager(application)

        @JvmStatic
        fun setState(state: SdkState) {
            SdkBuilder.state = state
        }

        @JvmStatic
        fun getState(): SdkState = SdkBuilder.state
    }
}
