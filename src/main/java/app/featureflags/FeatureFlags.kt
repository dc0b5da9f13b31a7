package app.featureflags

import app.holder.SdkSettings

/** The SDK's appearance flags read by its screens. */
object FeatureFlags {
    /** The colour the SDK's icons are tinted with: its primary colour. */
    @JvmStatic
    fun getTintColor(): Int = SdkSettings.getInstance().primaryColor
}
