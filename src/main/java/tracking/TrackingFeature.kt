package tracking

import featurestore.FeaturesCache
import org.json.JSONObject

/**
 * User tracking, on while the last fetched features response says "user_tracking" (on when the
 * response does not name it).
 */
class TrackingFeature {
    @Volatile
    var isEnabled: Boolean = false

    companion object {
        @JvmStatic
        fun updateEnabledState(feature: TrackingFeature) {
            val response = (TrackingComponents.featuresHandler.value.cache.value as FeaturesCache).load()
            feature.isEnabled = runCatching { JSONObject(response ?: "{}").optBoolean("user_tracking", true) }.getOrDefault(false)
        }
    }
}
