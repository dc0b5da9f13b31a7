package bitmaps

import android.content.Context

/** A request to download a notification image: its URL, whether to fall back to the app icon, the context. */
class ImageRequestInfo(
    val url: String?,
    val fallback: Boolean,
    val context: Context?,
    val downloadTimeoutMs: Long = -1L,
)
