package app.tasks2

import android.os.Bundle
import android.os.RemoteException
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.measurement.internal.zzo

/**
 * Reads the conditional user properties from the measurement service and answers [callback] with
 * them under "r" (none when no service is bound or the call fails).
 */
class EventTask(
    private val client: EventDispatcher,
    private val appId: String?,
    private val origin: String?,
    private val appInfo: zzo,
    private val callback: b0_2?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        var properties = ArrayList<Bundle>()
        try {
            val service = client.service
            if (service == null) {
                client.logs().error.log("Failed to get conditional properties; not connected to service")
            } else {
                properties = ArrayList(service.getConditionalUserProperties(appId, origin, appInfo))
                client.markServiceUsed()
            }
        } catch (e: RemoteException) {
            client.logs().error.logWithValue(e, "Failed to get conditional properties; remote exception")
        } finally {
            callback?.zza(Bundle().apply { putParcelableArrayList("r", properties) })
        }
    }
}
