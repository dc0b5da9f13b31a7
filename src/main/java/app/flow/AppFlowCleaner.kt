/*
 * Deletes stored flow rows in one of two ways. Mode 0 runs only when the feature flag is on and
 * drops session-less flows that belong to another launch or are already ended. Any other mode
 * wipes the whole table without checking the flag. Errors are logged through the database, and the
 * method returns Unit either way.
 */
package app.flow

import appflow.AppFlowRepository
import velretia.VelreTiaConfigImpl

class AppFlowCleaner(
    val state: AppFlowRepository,
    val mode: Int,
) : ActivityTabListener<Unit, Any> {
    override fun invoke(param: Unit): Any {
        when (mode) {
            0 -> {
                if ((state.config as VelreTiaConfigImpl).isFeatureEnabled()) {
                    val appLaunchId = state.appLaunchId
                    val database = state.appFlowDatabase
                    database
                        .runCatching {
                            // A row survives only if it has a session id, or if it belongs to the
                            // current launch and is not ended.
                            openDatabase().delete(
                                arrayOf(appLaunchId),
                                "apm_flow",
                                "apm_session_id IS NULL AND (app_launch_id != ? OR is_ended == 1)",
                            )
                        }
                        .onFailure { throwable -> database.logError("drop dangling flows", throwable) }
                        .getOrNull()
                }
            }
            else -> {
                val database = state.appFlowDatabase
                database
                    .runCatching { openDatabase().execSQL("DELETE FROM apm_flow") }
                    .onFailure { throwable -> database.logError("clear app flows", throwable) }
            }
        }
        return Unit
    }
}
