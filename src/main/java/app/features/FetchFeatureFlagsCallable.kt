/*
 * Reads stored feature flags as key and value pairs, up to a share of the storage client's store
 * limit. It returns null when settings mode is 0 and a list otherwise. Query errors are logged,
 * and the rows read so far are returned.
 */
package app.features

import app.storage.CursorWrapper
import app.diagnostics4.StackTraceUtils
import app.featureflag.FeatureFlag
import app.registry3.WeakInstanceRegistry
import app.sdklog.SdkLog
import java.util.concurrent.Callable
import kotlin.math.roundToInt

internal class FetchFeatureFlagsCallable(
    private val manager: FeatureFlagsManager,
    private val limitPercentage: Float
) : Callable<List<FeatureFlag>?> {

    override fun call(): List<FeatureFlag>? {
        return if (manager.settings.mode == 0) {
            SdkLog.logDisabled()
            null
        } else {
            val featureFlags = ArrayList<FeatureFlag>()
            // The row cap is the store limit scaled and rounded: a limit of 100 with 0.25 gives
            // "25", passed as the query's LIMIT text.
            val limit = (WeakInstanceRegistry.getStorageClient().storeLimit * limitPercentage).roundToInt().toString()
            var cursor: CursorWrapper? = null
            try {
                cursor = manager.database.helper.query("features_flags", null, null, null, null, null, null, limit)
                if (cursor != null) {
                    val rawCursor = cursor.cursor
                    // An empty result skips the loop and yields an empty list, not null.
                    if (rawCursor.moveToFirst()) {
                        do {
                            val featureFlagKey = cursor.getString(rawCursor.getColumnIndexOrThrow("features_flags_key"))
                            val featureFlagValue = cursor.getString(rawCursor.getColumnIndexOrThrow("features_flags_value"))
                            featureFlags.add(FeatureFlag(featureFlagKey, featureFlagValue))
                        } while (rawCursor.moveToNext())
                    }
                }
            } catch (e: Exception) {
                StackTraceUtils.logError("Error while getting Features flags from DB:  " + e.message, "IBG-Core", e)
            } finally {
                // The cursor is closed on success and on failure alike.
                cursor?.close()
            }
            featureFlags
        }
    }
}
