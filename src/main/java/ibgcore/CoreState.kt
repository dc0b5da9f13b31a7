package ibgcore

import android.content.Context
import app.core.SdkState
import util.ContextInitializer

/** The built SDK core: its state manager, and the process-wide questions about the core's state. */
class CoreState(val stateManager: StateManager) {
    companion object {
        @JvmStatic
        @Volatile
        var instance: CoreState? = null

        /** The application context the SDK started with (it must have started). */
        @JvmStatic
        val appContext: Context
            get() = ContextInitializer.getApplicationContext()
                ?: throw IllegalStateException("The SDK has no application context yet")

        @JvmStatic
        fun getContext(): Context? = ContextInitializer.getApplicationContext()

        @JvmStatic
        fun isBuilt(): Boolean = instance != null && StateManager.getState() != SdkState.NOT_BUILT

        @JvmStatic
        fun isEnabled(): Boolean = StateManager.getState() == SdkState.ENABLED

        /** Stops the SDK working until it is built again (low memory, no storage). */
        @JvmStatic
        fun pause() {
            StateManager.setState(SdkState.DISABLED)
        }
    }
}
