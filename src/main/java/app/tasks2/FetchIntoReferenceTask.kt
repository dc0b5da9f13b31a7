package app.tasks2

import android.os.Bundle
import android.os.RemoteException
import com.google.android.gms.measurement.internal.zzo
import java.util.concurrent.atomic.AtomicReference

/**
 * Reads the conditional user properties from the measurement service into [reference] (an empty
 * list when no service is bound or the call fails) and wakes the thread waiting on it.
 */
class FetchIntoReferenceTask(
    private val client: EventDispatcher,
    private val reference: AtomicReference<*>?,
    private val appId: String?,
    private val origin: String?,
    private val appInfo: zzo,
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val target = reference as AtomicReference<Any?>? ?: return
        synchronized(target) {
            try {
                val service = client.service
                if (service == null) {
                    client.logs().error.log("Failed to get conditional properties; not connected to service")
                    target.set(emptyList<Bundle>())
                } else {
                    target.set(service.getConditionalUserProperties(appId, origin, appInfo))
                    client.markServiceUsed()
                }
            } catch (e: RemoteException) {
                client.logs().error.logWithValue(e, "(legacy) Failed to get conditional properties; remote exception")
                target.set(emptyList<Bundle>())
            } finally {
                (target as Object).notify()
            }
        }
    }
}
