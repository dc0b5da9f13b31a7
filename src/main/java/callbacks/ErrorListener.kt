package callbacks

/**
 * Told of an error.
 */
interface ErrorListener {
    fun onError(e: Exception)
}
