package app.prefs2

/** Told how a request went: the response on success, else the failure. */
interface RequestResultCallback<S, F> {
    fun onResponse(response: S?)

    fun onError(throwable: F)
}
