package app.callbacks

/** Told a read's outcome: the data with what came before and after it, or the error. */
interface CompletionListener {
    fun onSuccess(header: Any?, data: Any?, trailer: Any?)
    fun onError(error: Exception)
}
