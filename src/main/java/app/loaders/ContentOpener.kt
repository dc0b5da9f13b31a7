package app.loaders

import android.net.Uri

/**
 * Opens a fetcher for a local URI.
 */
interface ContentOpener {
    fun openContent(uri: Uri): Any
}
