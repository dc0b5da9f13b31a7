package com.telvavia.phone.advice.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.collections.AppContextHolder

/** Whether the device has an internet-capable network now; true while no context is known yet. */
object NetworkState {
    @JvmStatic
    val isConnected: Boolean
        get() {
            val context = AppContextHolder.getApplicationContext() ?: return true
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return true
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
