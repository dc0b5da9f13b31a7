package appflow

import apmlog.ApmLogger
import app.support3.DatabaseConnection
import app.support3.DatabaseManager

/** The app flows' access to the SDK database: a connection per call, and failures logged by action. */
class AppFlowDatabase(
    @JvmField val dataStore: AppFlowDataStore = AppFlowDataStore(),
    private val logger: ApmLogger = ApmLogger(),
) {
    fun openDatabase(): DatabaseConnection = DatabaseManager.getInstance().openDatabase()

    fun logError(action: String, throwable: Throwable) {
        logger.logError("Error while trying to $action: ${throwable.message}", throwable)
    }
}
