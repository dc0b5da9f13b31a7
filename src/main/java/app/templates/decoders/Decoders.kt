package app.templates.decoders

import android.graphics.BitmapFactory

/** How downloaded template bytes are handed back: as they are, or as a bitmap. */
enum class Decoders {
    BYTES,
    BITMAP;

    fun decode(bytes: ByteArray): Any? = when (this) {
        BYTES -> bytes
        BITMAP -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
