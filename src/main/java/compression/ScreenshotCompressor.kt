package compression

import android.graphics.Bitmap
import java.io.OutputStream

/** Writes a session replay screenshot into the stream of its image file. */
interface ScreenshotCompressor {
    fun compress(bitmap: Bitmap, outputStream: OutputStream)
}
