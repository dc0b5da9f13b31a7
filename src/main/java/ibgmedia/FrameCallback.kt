package ibgmedia

import android.graphics.Bitmap

/** Gets a video's frame (null when there is none). */
fun interface FrameCallback {
    fun onFrame(frame: Bitmap?)
}
