package app.datetime

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.util.concurrent.Callable
import org.json.JSONException
import app.binding.HyperHost
import account.AccountInfo
import account.AccountDetails
import storage.ClientStore
import session.SessionTracker

class InitTask(val holder: HyperHost, val store: AccountInfo, val helper: ClientHelper, val context: Context, val clientStore: ClientStore, val deviceIdProvider: CallExtendedClickListener, val config: CleverTapInstanceConfig, val sessionTracker: SessionTracker, val targetList: AstrologerImageViewHolder) : Callable<Any?> {

    // Once a device id is known, creates the token and details that are still missing and adds them to the targets.
    @Throws(JSONException::class)
    override fun call(): Any? {
        // Nothing is created until the holder's provider reports a device id. Otherwise the call
        // only returns null.
        val provider = holder.provider as CallExtendedClickListener?
        if (provider != null && provider.deviceId() != null) {
            // Each part is built only while missing, so repeated calls do not add it to the
            // targets again.
            if (store.token == null) {
                val token = helper.createAccountToken(context, clientStore, deviceIdProvider.deviceId(), config.accountId)
                store.token = token
                sessionTracker.notifyChanged()
                targetList.targets.add(token)
            }
            if (store.details == null) {
                val deviceId = deviceIdProvider.deviceId()
                val accountId = config.accountId
                val key = ClientHelper.buildKey(2, deviceId, accountId)
                // Details come from the value stored under a key built from the device id and
                // account id.
                val details = AccountDetails(ClientHelper.loadStoredValue(context, key))
                store.details = details
                targetList.targets.add(details)
            }
        }
        return null
    }
}
