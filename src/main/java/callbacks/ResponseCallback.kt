package callbacks

/**
 * Told once how a transfer ended: a null exception is a clean end.
 */
fun interface ResponseCallback {
    fun onFailure(e: Exception?)
}
