package picker

import android.net.Uri

/**
 * Delivers a picked URI to whoever asked (null when the pick was cancelled).
 */
interface UriResultHandler {
    fun deliverResult(uri: Uri?)
}
