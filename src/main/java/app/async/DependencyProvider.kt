/*
 * Maps an integer mode to a session-related dependency, so one function type can serve as the
 * initializer for several lazy holders. The companion exposes one prebuilt instance per mode, and
 * SessionSyncer wraps the mode-0 instance in lazy so that the store is only resolved on first use.
 */
package app.async

import app.di.providers.Providers
import app.registry3.WeakInstanceRegistry
import sessionstore.SessionClock
import sessionstore.SessionController
import sessionstore.SessionStorage
import app.rating.SessionSettings
import app.threads.ExecutorHandle

class DependencyProvider(@JvmField val mode: Int) : () -> Any {

    companion object {
        @JvmField
        val sessionStoreProvider = DependencyProvider(0)
        @JvmField
        val sessionSyncerProvider = DependencyProvider(1)
        @JvmField
        val sessionSettingsProvider = DependencyProvider(2)
        @JvmField
        val sessionExecutorProvider = DependencyProvider(3)
        @JvmField
        val sessionSyncer2Provider = DependencyProvider(4)
        @JvmField
        val syncSettingsProvider = DependencyProvider(5)
        @JvmField
        val sessionClockProvider = DependencyProvider(6)
        @JvmField
        val sessionControllerProvider = DependencyProvider(7)
        @JvmField
        val syncStoreProvider = DependencyProvider(8)
        @JvmField
        val paramKeysProvider = DependencyProvider(9)
    }

    override fun invoke(): Any {
        // Modes 2 and 5 both yield SessionSettings, and modes 0 and 8 both yield SessionStorage.
        // Mode 7 builds a new SessionController on every call, and any mode outside 0–8 falls
        // through to ParamKeys.INSTANCE.
        return when (mode) {
            0 -> SessionStorage
            1 -> SessionSyncer
            2 -> SessionSettings
            3 -> ExecutorHandle.getSingleThreadExecutor("v3-session")
            4 -> SessionSyncer2
            5 -> SessionSettings
            6 -> SessionClock
            7 -> SessionController(WeakInstanceRegistry.getRequestExecutor(), Providers.getDefaultInstance())
            8 -> SessionStorage
            else -> ParamKeys.INSTANCE
        }
    }
}
