package remoteservice

import android.os.RemoteException

/**
 * Passes a request's cancellation to the remote service that made it.
 */
interface ServiceCallbackProxy {
    @Throws(RemoteException::class)
    fun notifyCanceled()
}
