/*
 * Deletes stored feature flags on behalf of a FeatureFlagsManager. Action 0 clears the table; any
 * other action trims it to the manager's store limit; either way nothing is deleted while settings
 * mode is 0.
 */
package app.features

import app.database.ListToArrayConverter
import app.errors.ErrorLogger
import app.sdklog.SdkLog

internal class FeatureFlagsCleanupTask(
    private val manager: FeatureFlagsManager,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> if (manager.settings.mode != 0) {
                manager.database.helper.delete("features_flags", null, null)
            } else {
                SdkLog.logDisabled()
            }
            else -> if (manager.settings.mode != 0) {
                val limit = manager.settings.storeLimit
                // Keeps only the newest `limit` rows
                ErrorLogger.logFailure(2, runCatching {
                    // A failed trim is handed to ErrorLogger rather than thrown.
                    manager.database.helper.delete(
                        "features_flags",
                        "features_flags_id IN (SELECT features_flags_id \nFROM features_flags\nORDER BY features_flags_id DESC LIMIT ? OFFSET ?)",
                        listOf(ListToArrayConverter("-1", true), ListToArrayConverter(limit.toString(), true))
                    )
                }, "Delete features flags from DataBase when reached limit failed", "IBG-Core")
            } else {
                SdkLog.logDisabled()
            }
        }
    }
}
