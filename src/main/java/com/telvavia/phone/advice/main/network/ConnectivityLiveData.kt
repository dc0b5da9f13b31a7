/*
 * Turns ConnectivityManager network callbacks into a LiveData that becomes true when a network
 * becomes available and false when one is lost. The callback is registered only while there are
 * active observers and is removed in onInactive. The LiveData holds no value until the first
 * callback fires.
 */
package com.telvavia.phone.advice.main.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class ConnectivityLiveData(private val connectivityManager: ConnectivityManager) : LiveData<Boolean>() {

    /**
     * Lets callers pass just a Context; the system service is looked up here.
     */
    constructor(context: Context) : this(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue is used because network callbacks arrive off the main thread.
            postValue(true) // Network is available
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false) // Network is not available
        }
    }

    override fun onActive() {
        super.onActive()
        try {
            val networkRequest = NetworkRequest.Builder().build()
            // An empty builder gives a default request; if registration throws, the exception is
            // swallowed and the value stays as it was.
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        } catch (_ : Exception) {

        }

    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
