package app.imagecrop

import android.graphics.RectF

/**
 * The crop window in view coordinates ([rect]) with its size limits: the window's own, in view
 * units, and the cropped result's, in image pixels, which [scaleFactorWidth] and
 * [scaleFactorHeight] (image pixels per view unit) turn into view units.
 */
internal class CropWindowHandler(
    val rect: RectF,
    val minWindowWidth: Float,
    val minWindowHeight: Float,
    val maxWindowWidth: Float,
    val maxWindowHeight: Float,
    val minResultWidth: Float,
    val minResultHeight: Float,
    val maxResultWidth: Float,
    val maxResultHeight: Float,
    val scaleFactorWidth: Float,
    val scaleFactorHeight: Float,
)
