/*
 * Turns a failed download into the app icon drawn onto a bitmap, when fallback is allowed and a
 * context exists. The original download time is kept. When the icon cannot be drawn, the failed
 * result is returned as it was.
 */
package bitmaps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import download.DownloadResult
import download.DownloadStatus

/** Finishes a download: a failed one falls back to the app icon where the request allows it. */
object BitmapResults {
    @JvmStatic
    fun finish(fallbackToAppIcon: Boolean, context: Context?, result: DownloadResult): DownloadResult {
        if (result.status == DownloadStatus.SUCCESSFUL || !fallbackToAppIcon || context == null) return result
        val icon = appIcon(context) ?: return result
        return DownloadResult(icon, DownloadStatus.SUCCESSFUL, result.downloadTime, null)
    }

    private fun appIcon(context: Context): Bitmap? = try {
        val drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
        // Drawables without an intrinsic size report -1; coercing to 1 gives a 1×1 bitmap, since
        // createBitmap rejects sizes of zero or below.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        bitmap
    } catch (e: Exception) {
        null
    }
}
