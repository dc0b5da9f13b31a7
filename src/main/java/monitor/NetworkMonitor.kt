package monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.chat.commands.NetworkCommand

/**
 * Watches the device's network for the chat connection: a network callback (Android 8 and
 * later) or a connectivity broadcast receiver before that; each change between connected and not
 * is sent to the listeners as a NetworkCommand.
 */
class NetworkMonitor(val connectivityManager: ConnectivityManager) {
    val listeners = ListenerSet()

    @Volatile
    var isConnected: Boolean? = null
        private set

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = refresh(null)
        override fun onLost(network: Network) = refresh(null)
    }

    val networkReceiverForUnder26 = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = refresh(intent)
    }

    /** Starts watching, with the callback or receiver the OS version supports. */
    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= 26) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            @Suppress("DEPRECATION")
            context.registerReceiver(networkReceiverForUnder26, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /** Reads the network state now and tells the listeners when it changed. */
    fun refresh(intent: Intent?) {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        val connected = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        val previous = isConnected
        isConnected = connected
        if (previous != connected) listeners.broadcast(NetworkCommand(connected))
    }
}
