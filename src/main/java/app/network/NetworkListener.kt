package app.network

/** Told when the device's network becomes available again. */
fun interface NetworkListener {
    fun onAvailable()
}
