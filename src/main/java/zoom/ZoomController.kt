package zoom

import android.graphics.Matrix
import android.graphics.RectF

/**
 * The zoom of content (contentWidth x contentHeight) drawn in a view (viewWidth x viewHeight):
 * the matrix it is drawn with, the largest scale allowed, and the translation fix that keeps the
 * content inside the view (centred while it is smaller than the view).
 */
class ZoomController(
    var viewWidth: Float,
    var viewHeight: Float,
    var contentWidth: Float,
    var contentHeight: Float,
    @JvmField var maxScale: Float = 3.0f,
) {
    @JvmField
    val drawMatrix = Matrix()

    private val values = FloatArray(9)

    /** The current x scale of drawMatrix. */
    fun currentScale(): Float {
        drawMatrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /** Moves the content back so no gap shows at an edge; a side smaller than the view is centred. */
    fun fixTranslation() {
        val bounds = RectF(0f, 0f, contentWidth, contentHeight)
        drawMatrix.mapRect(bounds)
        drawMatrix.postTranslate(
            correction(bounds.left, bounds.right, viewWidth),
            correction(bounds.top, bounds.bottom, viewHeight),
        )
    }

    private fun correction(start: Float, end: Float, viewSize: Float): Float {
        val size = end - start
        return when {
            size <= viewSize -> (viewSize - size) / 2f - start
            start > 0f -> -start
            end < viewSize -> viewSize - end
            else -> 0f
        }
    }
}
