package com.telvavia.phone.advice.baseclass

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.telvavia.phone.advice.utils.AppUtils
import java.net.URI

/**
 * The one Pusher client the screens share. It is built on first use once loadPreferenceKeys has the
 * app key and cluster; until then there is none and the pusher calls of the screens do nothing.
 */
object PusherManager {
    // The keys are AppUtils' own, which the token refresh and AppUtils.loadPreferenceKeys set.
    var pusherKey: String?
        get() = AppUtils.pusherKey
        set(value) { AppUtils.pusherKey = value }
    var clusterKey: String?
        get() = AppUtils.clusterKey
        set(value) { AppUtils.clusterKey = value }

    var pusherInstance: Pusher? = null
        get() {
            if (field == null && !pusherKey.isNullOrEmpty() && !clusterKey.isNullOrEmpty()) {
                field = Pusher(pusherKey, options(clusterKey!!))
            }
            return field
        }

    // The backend setting (advice.backend.url, see BackendUrl) points the socket at that host too.
    private fun options(cluster: String): PusherOptions {
        val options = PusherOptions().setCluster(cluster)
        val backend = System.getProperty("advice.backend.url")
        if (!backend.isNullOrEmpty()) {
            val uri = URI(backend)
            options.setHost(uri.host).setWsPort(if (uri.port > 0) uri.port else 80).setUseTLS(false)
        }
        return options
    }
}
