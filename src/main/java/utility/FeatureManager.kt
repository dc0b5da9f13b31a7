package utility

import app.collections.AppContextHolder
import features.Listener
import sdk.SdkContext

/** A feature is on when its "FBSDKFeature<name>" gatekeeper says so, else by its default. */
object FeatureManager {
    @JvmStatic
    fun isEnabled(feature: Feature): Boolean =
        GateKeeperManager.getGateKeeper("FBSDKFeature${feature.name}", SdkContext.getApplicationId(), feature.defaultEnabled)

    /**
     * Tells the listener on the SDK's executor whether the feature is on, as a gatekeeper load answers
     * (off the main thread: the ANR report kind sends the cached reports before it starts the detector).
     */
    @JvmStatic
    fun checkFeature(feature: Feature, listener: Listener) {
        AppContextHolder.getExecutor().execute { listener.onCompleted(isEnabled(feature)) }
    }
}
