/*
 * Holds the settings and database that the feature-flag tasks read, and runs fetches on an ordered
 * executor.
 */
package app.features

import app.config.FeatureFlagsSettings
import app.featureflag.FeatureFlag
import app.featuresdb.FeatureFlagsDatabase
import app.threads.OrderedExecutorService

internal class FeatureFlagsManager(
    val settings: FeatureFlagsSettings,
    val database: FeatureFlagsDatabase,
    private val executor: OrderedExecutorService
) {

    fun fetchFeatureFlags(limitPercentage: Float): List<FeatureFlag>? {
        // The call blocks until the queued fetch on the "ff_executor" queue finishes, so it waits
        // behind earlier tasks on that queue.
        return executor.submitOrdered("ff_executor", FetchFeatureFlagsCallable(this, limitPercentage)).get()
    }
}
