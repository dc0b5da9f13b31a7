package app.loaders

import android.net.Uri

/**
 * Loads the data of the models it handles through a fetcher.
 */
interface Loader {
    fun handles(model: Uri): Boolean

    fun fetcher(model: Uri): Any
}
