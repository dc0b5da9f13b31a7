package tracking

import features.FeaturesHandler

/** The user tracking feature's parts: its features response is cached in its own preferences file. */
object TrackingComponents {
    @JvmField
    val featuresHandler: Lazy<FeaturesHandler> = lazy { FeaturesHandler.inPreferences("instabug_tracking") }
}
