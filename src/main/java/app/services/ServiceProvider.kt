package app.services

import app.diagnostics3.DiagnosticsHelper
import app.log.AppLogger
import app.sdkevents.SdkEventsServiceLocator
import app.support3.DatabaseManager

/**
 * Service locator of the SDK's diagnostics: the diagnostics helper (built under this class's
 * lock, as the diagnostic event reporter builds its own) and the SDK's database manager.
 */
object ServiceProvider {
    @JvmStatic
    fun getDiagnosticsHelper(): DiagnosticsHelper = synchronized(ServiceProvider::class.java) { DiagnosticsHelper(3) }

    /** The SDK's database manager, or null before the SDK database is set up. */
    @JvmStatic
    fun getDatabaseManager(): DatabaseManager? = app.di.ServiceProvider.getDatabaseManager()

    // The diagnostics' log: each caller gets its own logger.
    @JvmStatic
    fun createLogger(): AppLogger = app.di.ServiceProvider.createLogger()

    // The SDK events' store that the event tasks write to under "sdk_events_lock".
    @JvmStatic
    fun createNetworkLayer(): SdkEventsServiceLocator.EventsCacheManager = SdkEventsServiceLocator.getEventsCacheManager()
}
