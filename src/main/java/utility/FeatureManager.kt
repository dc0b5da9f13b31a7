package utility

import sdk.SdkContext

/** A feature is on when its "FBSDKFeature<name>" gatekeeper says so, else by its default. */
object FeatureManager {
    @JvmStatic
    fun isEnabled(feature: Feature): Boolean =
        GateKeeperManager.getGateKeeper("FBSDKFeature${feature.name}", SdkContext.getApplicationId(), feature.defaultEnabled)
}
