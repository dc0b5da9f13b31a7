/*
 * Runs as a Callable that, once a device ID exists, fills missing slots in the StoreRegistry. The
 * in-app store comes from StoreProvider. The impression store wraps a preference named from the
 * device and account IDs. Each new store is added to the callback manager's change-user list. The
 * guard reads the ID from holder's device info, while the preference name uses deviceIdProvider's
 * ID; these come in as separate parameters. If the ID is absent, nothing changes and a later call
 * can still create the stores.
 */
package app.datetime

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.util.concurrent.Callable
import org.json.JSONException
import com.clevertap.android.sdk.BaseCallbackManager
import com.clevertap.android.sdk.CoreState
import com.clevertap.android.sdk.DeviceInfo
import com.clevertap.android.sdk.StoreProvider
import com.clevertap.android.sdk.cryption.CryptHandler
import com.clevertap.android.sdk.inapp.evaluation.EvaluationManager
import com.clevertap.android.sdk.inapp.store.preference.ImpressionStore
import com.clevertap.android.sdk.inapp.store.preference.StoreRegistry

class InitTask(val holder: CoreState, val store: StoreRegistry, val helper: StoreProvider, val context: Context, val clientStore: CryptHandler, val deviceIdProvider: DeviceInfo, val config: CleverTapInstanceConfig, val sessionTracker: EvaluationManager, val targetList: BaseCallbackManager) : Callable<Any?> {

    // Once a device id is known, creates the token and details that are still missing and adds them to the targets.
    @Throws(JSONException::class)
    override fun call(): Any? {
        val provider = holder.deviceInfo
        if (provider != null && provider.deviceID != null) {
            // Creation only happens when the slot is empty, so repeated calls neither replace
            // stores nor add them to the callback list twice.
            if (store.inAppStore == null) {
                val token = helper.provideInAppStore(context, clientStore, deviceIdProvider, config.accountId)
                store.inAppStore = token
                // Runs only when a new in-app store was just assigned.
                sessionTracker.loadSuppressedCSAndEvaluatedSSInAppsIds()
                targetList.changeUserCallbackList.add(token)
            }
            if (store.impressionStore == null) {
                val deviceId = deviceIdProvider.deviceID
                val accountId = config.accountId
                // With the fixed type argument 2 plus device and account IDs, each device and
                // account pair gets its own preference name.
                val key = helper.constructStorePreferenceName(2, deviceId, accountId)
                val details = ImpressionStore(helper.getCTPreference(context, key))
                store.impressionStore = details
                targetList.changeUserCallbackList.add(details)
            }
        }
        // The result is always null; callers get nothing back beyond the side effects on the
        // registry.
        return null
    }
}
