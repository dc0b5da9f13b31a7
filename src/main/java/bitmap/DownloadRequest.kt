package bitmap

import android.content.Context

/**
 * A notification image to download: its URL, whether to fall back to the app icon, the context,
 * the account config it is for, and the time limit (-1 for none).
 */
class DownloadRequest(
    val url: String?,
    val fallbackToAppIcon: Boolean,
    val context: Context?,
    val config: Any?,
    val timeLimitMillis: Long = -1L,
)
