package app.annotation

import android.graphics.Bitmap

/** Gets the annotated screenshot once the annotation view has drawn it. */
fun interface ChannelManager {
    fun onAnnotated(bitmap: Bitmap)
}
