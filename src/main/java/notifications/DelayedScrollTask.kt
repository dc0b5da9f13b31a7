package notifications

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import download.DownloadStatus
import network.DownloadedBitmap

/**
 * The last step of a notification image download: when the image is missing and the request asks
 * for the app icon instead, the app icon is the result.
 */
object DelayedScrollTask {
    @JvmStatic
    fun complete(fallbackToAppIcon: Boolean, context: Context?, downloaded: DownloadedBitmap): DownloadedBitmap {
        if (!fallbackToAppIcon || context == null || downloaded.bitmap != null) {
            return downloaded
        }
        val icon = context.packageManager.getApplicationIcon(context.applicationInfo)
        val width = if (icon.intrinsicWidth > 0) icon.intrinsicWidth else 1
        val height = if (icon.intrinsicHeight > 0) icon.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, width, height)
        icon.draw(Canvas(bitmap))
        return DownloadedBitmap(bitmap, DownloadStatus.SUCCESSFUL, downloaded.downloadTime, null)
    }
}
