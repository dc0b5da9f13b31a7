package com.telvavia.phone.advice.baseclass

import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import java.net.URI

/**
 * The one Pusher client the screens share. It is built on first use once loadPreferenceKeys has the
 * app key and cluster; until then there is none and the pusher calls of the screens do nothing.
 */
object PusherManager {
    var pusherKey: String? = null
    var clusterKey: String? = null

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
