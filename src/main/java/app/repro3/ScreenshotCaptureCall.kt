package app.repro3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import java.util.concurrent.Callable

/**
 * Takes the screenshot of a repro step off the main thread: the view drawn into a bitmap, or the
 * drawable when there is no laid-out view. Null when neither can be drawn.
 */
class ScreenshotCaptureCall(
    @JvmField val drawable: Drawable?,
    @JvmField val startTime: Long,
    @JvmField val runner: ScreenshotTaskRunner,
    @JvmField val job: Job?,
    @JvmField val view: View?
) : Callable<Bitmap?> {

    override fun call(): Bitmap? {
        val target = view
        if (target != null && target.width > 0 && target.height > 0) {
            val bitmap = Bitmap.createBitmap(target.width, target.height, Bitmap.Config.ARGB_8888)
            target.draw(Canvas(bitmap))
            return bitmap
        }
        val image = drawable ?: return null
        val width = image.intrinsicWidth
        val height = image.intrinsicHeight
        if (width <= 0 || height <= 0) return null
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        image.setBounds(0, 0, width, height)
        image.draw(Canvas(bitmap))
        return bitmap
    }
}
