package utility

import android.os.Handler
import android.os.Looper
import features.Listener
import sdk.SdkContext

/** A feature is on when its "FBSDKFeature<name>" gatekeeper says so, else by its default. */
object FeatureManager {
    @JvmStatic
    fun isEnabled(feature: Feature): Boolean =
        GateKeeperManager.getGateKeeper("FBSDKFeature${feature.name}", SdkContext.getApplicationId(), feature.defaultEnabled)

    /** Tells the listener on the main thread whether the feature is on, as a gatekeeper load answers. */
    @JvmStatic
    fun checkFeature(feature: Feature, listener: Listener) {
        Handler(Looper.getMainLooper()).post { listener.onCompleted(isEnabled(feature)) }
    }
}
