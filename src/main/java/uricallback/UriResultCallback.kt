package uricallback

import android.net.Uri

/**
 * Told the URI a picker or capture produced (null when none).
 */
interface UriResultCallback {
    fun onUriReady(uri: Uri?)
}
