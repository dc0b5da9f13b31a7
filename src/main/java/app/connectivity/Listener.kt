package app.connectivity

/**
 * Watches the network: registers and unregisters its callback.
 */
interface Listener {
    fun registerNetworkCallback(): Boolean

    fun unregisterNetworkCallback2()
}
