/*
 * Scale gesture listener whose behaviour depends on method. With method 1 it resizes a
 * CropOverlayView's crop rectangle to a box centred on the pinch focus, with the current spans as
 * its size. With method 0 it reports the start of a pinch to a ChannelListener. In every other
 * case it uses the superclass defaults, whose onScaleBegin accepts the gesture so that method 1
 * receives scale events.
 */
package app.crop

import android.graphics.RectF
import android.view.ScaleGestureDetector
import com.telvavia.phone.advice.imageCrop.CropOverlayView

/**
 * The type binding is cast to depends on method, and a mismatch throws ClassCastException.
 */
class CropScaleListener(val binding: Any?, private val method: Int) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        when (method) {
            1 -> {
                val circularRevealBuilder = binding as CropOverlayView

                val cropRect: RectF = binding.cropState.tempRect()
                val focusX: Float = detector.focusX
                val focusY: Float = detector.focusY
                val spanY: Float = detector.currentSpanY / 2
                val spanX: Float = detector.currentSpanX / 2
                val top: Float = focusY - spanY
                val left: Float = focusX - spanX
                val right: Float = focusX + spanX
                // For a focus of (200, 300) with spans 100 by 60, the box is left 150, right 250,
                // top 270, bottom 330.
                val bottom: Float = focusY + spanY
                // The box must lie between 0 and the smaller of maxRight and imageWidth/scaleX
                // horizontally, with the same rule vertically. right > left rejects zero width,
                // but top <= bottom allows zero height.
                val isValid =
                    left >= 0 && right > left && top <= bottom && right <= circularRevealBuilder.cropState.maxRight.coerceAtMost(
                        (circularRevealBuilder.cropState.imageWidth / circularRevealBuilder.cropState.scaleX)
                    ) && top >= 0 && bottom <= circularRevealBuilder.cropState.maxBottom.coerceAtMost(
                        (circularRevealBuilder.cropState.imageHeight / circularRevealBuilder.cropState.scaleY)
                    )
                // A rejected box leaves the crop unchanged and skips the redraw, yet still returns
                // true.
                if (isValid) {
                    cropRect.set(left, top, right, bottom)
                    circularRevealBuilder.cropState.setCropRect(cropRect)
                    circularRevealBuilder.invalidate()
                }
                return true
            }

            else -> return super.onScale(detector)
        }
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        when (method) {
            0 -> {
                // Reports the pinch with its focus point, and true tells the detector to go on
                // with the gesture.
                val circularRevealBuilder = binding as ChannelListener
                circularRevealBuilder.onGesture(
                    "PINCH",
                    detector.focusX, detector.focusY
                )
                return true
            }

            else -> return super.onScaleBegin(detector)
        }
    }
}
