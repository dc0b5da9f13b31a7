package observers

/**
 * Told when producing a result threw.
 */
interface ResultObserver {
    fun onException(exception: Exception)
}
