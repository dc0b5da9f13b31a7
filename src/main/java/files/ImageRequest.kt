package files

import android.net.Uri

/** A request for an image file, told where the saved file is. */
interface ImageRequest {
    fun onSaved(uri: Uri)
}
