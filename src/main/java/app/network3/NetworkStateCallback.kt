/*
 * Forwards connectivity changes to the owner's listeners by posting a NetworkListenerTask to the
 * main looper, with kind 0 for available and kind 1 for lost.
 */
package app.network3

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import app.misc.MultiKindHolder

class NetworkStateCallback(val owner: MultiKindHolder) :
    ConnectivityManager.NetworkCallback() {

    val handler: Handler = Handler(
        Looper.getMainLooper()
    )

    override fun onAvailable(network: Network) {
        handler.post(NetworkListenerTask(owner, 0))
    }

    override fun onLost(network: Network) {
        handler.post(NetworkListenerTask(owner, 1))
    }
}
