package app.connectivity

/**
 * Told when connectivity changes.
 */
fun interface ConnectivityListener {
    fun onConnectivityChanged(connected: Boolean)
}
