/*
 * Holds a URL, a start time and duration in microseconds, a full-screen flag and optional vitals
 * JSON text.
 */
package webview.model

data class WebViewCacheModel(
    val url: String,
    val startTimeStampMicro: Long,
    val durationMicro: Long,
    val isFulScreen: Boolean,
    val vitalsJsonObject: String?
)
