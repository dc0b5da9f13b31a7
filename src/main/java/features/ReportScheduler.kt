package features

import sdk.SdkContext
import utility.GateKeeperManager

/**
 * Checks whether an instrument report kind is on and tells the callback: its "FBSDKFeature<kind>"
 * gatekeeper decides, and every kind is on by default.
 */
object ReportScheduler {
    @JvmStatic
    fun schedule(callback: FeatureCallback, type: ReportType) {
        callback.a(GateKeeperManager.getGateKeeper("FBSDKFeature${type.name}", SdkContext.getApplicationId(), true))
    }
}
