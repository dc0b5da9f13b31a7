package featurehandlers

import features.FeaturesHandler

/** The early crash monitoring's parts: its features response is cached in its own preferences file. */
object MonitoringComponents {
    @JvmField
    val featuresHandler: Lazy<FeaturesHandler> = lazy { FeaturesHandler.inPreferences("instabug_early_crashes") }
}
