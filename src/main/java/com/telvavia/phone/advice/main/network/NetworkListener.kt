/*
 * Reports network reachability through a MutableStateFlow of Boolean, and the class itself serves
 * as the ConnectivityManager callback. checkNetworkAvailability first resets the flow to false. On
 * API 24 and up it registers this object as the default-network callback, so onAvailable and
 * onLost keep the flow current. On API 23 and below it takes a single reading from the active
 * network's transports. The same flow instance is returned on every call.
 */
package com.telvavia.phone.advice.main.network

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkListener : ConnectivityManager.NetworkCallback() {

    /**
     * tryEmit on a MutableStateFlow never suspends, and an emission equal to the current value
     * does not reach collectors again.
     */
    private val isNetworkAvailable = MutableStateFlow(false)
    private var mNetworkCapabilities: NetworkCapabilities? = null

    @SuppressLint("NewApi")
    fun checkNetworkAvailability(context: Context): MutableStateFlow<Boolean> {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // This runs on every path first, so the flow reads false until a network is seen.
        isNetworkAvailable.tryEmit(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(this)
            val allnetwork = connectivityManager.allNetworks
            for (item in allnetwork) {
                mNetworkCapabilities = connectivityManager.getNetworkCapabilities(item)
                if (mNetworkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                    // Internet Available
                }
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // This is a single reading: true only if the active network reports Wi-Fi, cellular or
            // Ethernet transport. No callback is registered on this path, so the value does not
            // change afterwards.
            val nwInfo = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(nwInfo)
            if (capabilities == null) {
                isNetworkAvailable.tryEmit(false)
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                isNetworkAvailable.tryEmit(true)
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                isNetworkAvailable.tryEmit(true)
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                isNetworkAvailable.tryEmit(true)
            } else {
                isNetworkAvailable.tryEmit(false)
            }
        }
        return isNetworkAvailable

    }

    /**
     * Called only after the API 24+ registration above; a usable default network sets the flow to
     * true.
     */
    override fun onAvailable(network: Network) {
        isNetworkAvailable.tryEmit(true)
    }

    /**
     * Losing the default network sets the flow to false.
     */
    override fun onLost(network: Network) {
        isNetworkAvailable.tryEmit(false)
    }

}
