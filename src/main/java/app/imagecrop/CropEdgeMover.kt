package app.imagecrop

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min

/**
 * Moves the edges of the crop window in response to touch, keeping the window within its size limits.
 */
internal class CropEdgeMover {

    /**
     * This is null when the touch hit no handle. Null yields zero offsets.
     */
    val mode: CropMode?
    private var minWidth: Float = 0f
    private var minHeight: Float = 0f
    private var maxWidth: Float = 0f
    private var maxHeight: Float = 0f
    private val touchOffset = PointF(0f, 0f)

    constructor(mode: CropMode?, cropWindowHandler: CropWindowHandler, x: Float, y: Float) {
        this.mode = mode

        // Offsets are edge minus touch, so edge = touch + offset. Axes the mode does not move get
        // 0, and CENTER uses the middle so the grip point stays under the finger.
        val rect = cropWindowHandler.rect

        // calculate touch offset, it will be added to edge coordinate to get to point where user touched
        // crop window move or corner resize
        touchOffset.x = when (mode) {
            CropMode.TOP_LEFT -> rect.left - x
            CropMode.TOP_RIGHT -> rect.right - x
            CropMode.BOTTOM_LEFT -> rect.left - x
            CropMode.BOTTOM_RIGHT -> rect.right - x
            CropMode.LEFT -> rect.left - x
            CropMode.RIGHT -> rect.right - x
            CropMode.CENTER -> rect.centerX() - x
            else -> 0f
        }
        touchOffset.y = when (mode) {
            CropMode.TOP_LEFT -> rect.top - y
            CropMode.TOP_RIGHT -> rect.top - y
            CropMode.BOTTOM_LEFT -> rect.bottom - y
            CropMode.BOTTOM_RIGHT -> rect.bottom - y
            CropMode.TOP -> rect.top - y
            CropMode.BOTTOM -> rect.bottom - y
            CropMode.CENTER -> rect.centerY() - y
            else -> 0f
        }

        // get the min/max sizes that the crop window can have
        val scaledMinWidth = cropWindowHandler.minResultWidth / cropWindowHandler.scaleFactorWidth
        // The minimum is the larger of the window limit and the result limit in view units. For
        // example, a 400 px result minimum at scale 2 gives 200, which beats a window minimum of
        // 120.
        minWidth =
            if (cropWindowHandler.minWindowWidth < scaledMinWidth) scaledMinWidth else cropWindowHandler.minWindowWidth
        val scaledMinHeight = cropWindowHandler.minResultHeight / cropWindowHandler.scaleFactorHeight
        minHeight =
            if (cropWindowHandler.minWindowHeight < scaledMinHeight) scaledMinHeight else cropWindowHandler.minWindowHeight
        val scaledMaxWidth = cropWindowHandler.maxResultWidth / cropWindowHandler.scaleFactorWidth
        // The maximum is the smaller of the two limits, scaled the same way.
        maxWidth =
            if (cropWindowHandler.maxWindowWidth > scaledMaxWidth) scaledMaxWidth else cropWindowHandler.maxWindowWidth
        val scaledMaxHeight = cropWindowHandler.maxResultHeight / cropWindowHandler.scaleFactorHeight
        maxHeight =
            if (cropWindowHandler.maxWindowHeight > scaledMaxHeight) scaledMaxHeight else cropWindowHandler.maxWindowHeight
    }


    /**
     * Sets rect.left from x, clamped to the image, to the size limits and, when aspectRatio > 0,
     * to the height that ratio implies. Only rect.left is written.
     */
    fun moveLeftEdge(
        rect: RectF,
        x: Float,
        imageRect: RectF,
        snapRadius: Float,
        aspectRatio: Float,
        fixedTopBottom: Boolean,
        fixedBottomTop: Boolean,
    ) {
        val touchOffset = touchOffset
        var newX = x
        // Past the view's left side, movement is damped: -21 becomes -20. The touch offset then
        // grows by about 18.2, so later touches map further inward.
        if (newX < 0) {
            newX /= 1.05f
            touchOffset.x -= newX / 1.1f
        }
        // Beyond the image edge, half the overshoot is also folded into the touch offset.
        if (newX < imageRect.left) {
            touchOffset.x -= (newX - imageRect.left) / 2f
        }
        // This also catches x left of the image, where the difference is negative, so the edge
        // never leaves the image.
        if (newX - imageRect.left < snapRadius) {
            newX = imageRect.left
        }
        // The size clamps can pull the edge away from the snapped position, so the snap is
        // repeated below.
        if (rect.right - newX < minWidth) {
            newX = rect.right - minWidth
        }
        if (rect.right - newX > maxWidth) {
            newX = rect.right - maxWidth
        }
        // Within snapRadius the snap wins over the size clamps.
        if (newX - imageRect.left < snapRadius) {
            newX = imageRect.left
        }
        // The implied height is width / ratio. For example, width 300 at ratio 1.5 gives 200. If
        // that breaks a height limit, x is recomputed but never goes left of the image.
        if (aspectRatio > 0) {
            var newHeight = (rect.right - newX) / aspectRatio
            if (newHeight < minHeight) {
                newX = max(imageRect.left, rect.right - minHeight * aspectRatio)
                newHeight = (rect.right - newX) / aspectRatio
            }
            if (newHeight > maxHeight) {
                newX = max(
                    imageRect.left,
                    rect.right - maxHeight * aspectRatio,
                )
                newHeight = (rect.right - newX) / aspectRatio
            }
            // With both flags the height is capped at the image height, so the width is at most
            // imageRect.height() * aspectRatio.
            if (fixedTopBottom && fixedBottomTop) {
                newX = max(newX, max(imageRect.left, rect.right - imageRect.height() * aspectRatio))
            } else {
                // With fixedTopBottom the height grows up from rect.bottom, so it may not pass the
                // image top.
                if (fixedTopBottom && rect.bottom - newHeight < imageRect.top) {
                    newX = max(
                        imageRect.left,
                        rect.right - (rect.bottom - imageRect.top) * aspectRatio,
                    )
                    newHeight = (rect.right - newX) / aspectRatio
                }
                // Taking max with newX keeps the narrower result when both checks apply.
                if (fixedBottomTop && rect.top + newHeight > imageRect.bottom) {
                    newX = max(
                        newX,
                        max(
                            imageRect.left,
                            rect.right - (imageRect.bottom - rect.top) * aspectRatio,
                        ),
                    )
                }
            }
        }
        rect.left = newX
    }

    /**
     * Move the bottom edge of crop window.
     *
     * @param y               y-coordinate of the point that the edge should be moved to
     * @param imageRect       bounding rect of the source bitmap
     * @param viewHeight      the height beyond which the edge movement is slowed down
     * @param snapRadius      the radius within which the crop window should align itself with the edges of the source bitmap
     * @param aspectRatio     desired aspect ratio of crop window, 0 means ignore aspect ratio restriction
     * @param fixedLeftRight  true means left right edges need to be adjusted to satisfy the aspect ratio
     * @param fixedRightLeft  true means right edges need to be adjusted to satisfy the aspect ratio
     */
    fun moveBottomEdge(
        rect: RectF,
        y: Float,
        imageRect: RectF,
        viewHeight: Int,
        snapRadius: Float,
        aspectRatio: Float,
        fixedLeftRight: Boolean,
        fixedRightLeft: Boolean,
    ) {
        var y = y
        var touchOffset = touchOffset
        // Below viewHeight, movement is damped. With viewHeight 1000, y 1021 becomes 1020 and the
        // y offset drops by about 18.2.
        if (y > viewHeight) {
            y = (y - viewHeight) / 1.05f + viewHeight
            touchOffset.y -= (y - viewHeight) / 1.1f
        }
        if (y > imageRect.bottom) {
            touchOffset.y -= (y - imageRect.bottom) / 2f
        }
        // This also clamps y when it lies below the image bottom.
        if (imageRect.bottom - y < snapRadius) {
            y = imageRect.bottom
        }
        if (y - rect.top < minHeight) {
            y = rect.top + minHeight
        }
        if (y - rect.top > maxHeight) {
            y = rect.top + maxHeight
        }
        if (imageRect.bottom - y < snapRadius) {
            y = imageRect.bottom
        }
        // The implied width is height * ratio. For example, height 200 at ratio 1.5 gives 300. Any
        // change to y stays within the image bottom.
        if (aspectRatio > 0) {
            var newWidth = (y - rect.top) * aspectRatio
            if (newWidth < minWidth) {
                y = min(imageRect.bottom, rect.top + minWidth / aspectRatio)
                newWidth = (y - rect.top) * aspectRatio
            }
            if (newWidth > maxWidth) {
                y = min(imageRect.bottom, rect.top + maxWidth / aspectRatio)
                newWidth = (y - rect.top) * aspectRatio
            }
            // With both flags the width is capped at the image width, so the height is at most
            // imageRect.width() / aspectRatio.
            if (fixedLeftRight && fixedRightLeft) {
                y = min(y, min(imageRect.bottom, rect.top + imageRect.width() / aspectRatio))
            } else {
                if (fixedLeftRight && rect.right - newWidth < imageRect.left) {
                    y = min(imageRect.bottom, rect.top + (rect.right - imageRect.left) / aspectRatio)
                    newWidth = (y - rect.top) * aspectRatio
                }
                // Taking min with y keeps the shorter result when both checks apply.
                if (fixedRightLeft && rect.left + newWidth > imageRect.right) {
                    y = min(
                        y,
                        min(imageRect.bottom, rect.top + (imageRect.right - rect.left) / aspectRatio),
                    )
                }
            }
        }
        rect.bottom = y
    }

    /**
     * Same steps as moveLeftEdge for the right edge. Damping starts at viewWidth instead of 0.
     */
    fun moveRightEdge(
        rect: RectF,
        x: Float,
        imageRect: RectF,
        viewWidth: Int,
        snapRadius: Float,
        aspectRatio: Float,
        fixedTopBottom: Boolean,
        fixedBottomTop: Boolean,
    ) {
        var x = x
        var touchOffset = touchOffset
        // With viewWidth 800, x 821 becomes 820 and the x offset drops by about 18.2.
        if (x > viewWidth) {
            x = (x - viewWidth) / 1.05f + viewWidth
            touchOffset.x -= (x - viewWidth) / 1.1f
        }
        if (x > imageRect.right) {
            touchOffset.x -= (x - imageRect.right) / 2f
        }
        if (imageRect.right - x < snapRadius) {
            x = imageRect.right
        }
        if (x - rect.left < minWidth) {
            x = rect.left + minWidth
        }
        if (x - rect.left > maxWidth) {
            x = rect.left + maxWidth
        }
        if (imageRect.right - x < snapRadius) {
            x = imageRect.right
        }
        // The implied height is width / ratio, and x never passes the image right edge.
        if (aspectRatio > 0) {
            var newHeight = (x - rect.left) / aspectRatio
            if (newHeight < minHeight) {
                x = min(imageRect.right, rect.left + minHeight * aspectRatio)
                newHeight = (x - rect.left) / aspectRatio
            }
            if (newHeight > maxHeight) {
                x = min(imageRect.right, rect.left + maxHeight * aspectRatio)
                newHeight = (x - rect.left) / aspectRatio
            }
            if (fixedTopBottom && fixedBottomTop) {
                x = min(
                    x,
                    min(imageRect.right, rect.left + imageRect.height() * aspectRatio),
                )
            } else {
                if (fixedTopBottom && rect.bottom - newHeight < imageRect.top) {
                    x = min(
                        imageRect.right,
                        rect.left + (rect.bottom - imageRect.top) * aspectRatio,
                    )
                    newHeight = (x - rect.left) / aspectRatio
                }
                if (fixedBottomTop && rect.top + newHeight > imageRect.bottom) {
                    x = min(
                        x,
                        min(
                            imageRect.right,
                            rect.left + (imageRect.bottom - rect.top) * aspectRatio,
                        ),
                    )
                }
            }
        }
        rect.right = x
    }

    /**
     * Move the top edge of crop window.
     *
     * @param rect            the crop window rect
     * @param y               y-coordinate of the point that the edge should be moved to
     * @param imageRect       bounding rect of the source bitmap
     * @param snapRadius      the radius within which the crop window should align itself with the edges of the source bitmap
     * @param aspectRatio     desired aspect ratio of the crop window, 0 means ignore aspect ratio restriction
     * @param fixedLeftRight  true means left right edges need to be adjusted to satisfy the aspect ratio
     * @param fixedRightLeft  true means right edges need to be adjusted to satisfy the aspect ratio
     */
    fun moveTopEdge(
        rect: RectF,
        y: Float,
        imageRect: RectF,
        snapRadius: Float,
        aspectRatio: Float,
        fixedLeftRight: Boolean,
        fixedRightLeft: Boolean,
    ) {
        var y = y
        val touchOffset = touchOffset
        // Damping applies only above 0, the top of the view. For example, -21 becomes -20.
        if (y < 0) {
            y /= 1.05f
            touchOffset.y -= y / 1.1f
        }
        if (y < imageRect.top) {
            touchOffset.y -= (y - imageRect.top) / 2f
        }
        if (y - imageRect.top < snapRadius) {
            y = imageRect.top
        }
        if (rect.bottom - y < minHeight) {
            y = rect.bottom - minHeight
        }
        if (rect.bottom - y > maxHeight) {
            y = rect.bottom - maxHeight
        }
        if (y - imageRect.top < snapRadius) {
            y = imageRect.top
        }
        // The implied width is height * ratio, and y never goes above the image top.
        if (aspectRatio > 0) {
            var newWidth = (rect.bottom - y) * aspectRatio
            if (newWidth < minWidth) {
                y = max(imageRect.top, rect.bottom - minWidth / aspectRatio)
                newWidth = (rect.bottom - y) * aspectRatio
            }
            if (newWidth > maxWidth) {
                y = max(imageRect.top, rect.bottom - maxWidth / aspectRatio)
                newWidth = (rect.bottom - y) * aspectRatio
            }
            if (fixedLeftRight && fixedRightLeft) {
                y = max(
                    y,
                    max(imageRect.top, rect.bottom - imageRect.width() / aspectRatio),
                )
            } else {
                if (fixedLeftRight && rect.right - newWidth < imageRect.left) {
                    y = max(
                        imageRect.top,
                        rect.bottom - (rect.right - imageRect.left) / aspectRatio,
                    )
                    newWidth = (rect.bottom - y) * aspectRatio
                }
                if (fixedRightLeft && rect.left + newWidth > imageRect.right) {
                    y = max(
                        y,
                        max(
                            imageRect.top,
                            rect.bottom - (imageRect.right - rect.left) / aspectRatio,
                        ),
                    )
                }
            }
        }
        rect.top = y
    }

    companion object{
        /**
         * Adjust the crop window edges to conform to the desired aspect ratio.
         *
         * @param rect the crop window edges based on touch position
         * @param imageRect the bounds of the image that is being cropped
         * @param aspectRatio desired aspect ratio
         */
        fun keepWithinHorizontalBounds(rect: RectF, imageRect: RectF, aspectRatio: Float) {
            // The inset is half the width in excess of height * ratio. For example, width 300,
            // height 100 and ratio 2 give 50, leaving width 200. A negative inset widens the rect.
            val offset = (rect.width() - rect.height() * aspectRatio) / 2
            rect.inset(offset, 0f)
            // The rect is shifted, never resized, and the right-edge check runs last.
            if (rect.left < imageRect.left) {
                rect.offset(imageRect.left - rect.left, 0f)
            }
            if (rect.right > imageRect.right) {
                rect.offset(imageRect.right - rect.right, 0f)
            }
        }

        /**
         * Adjust the crop window height to conform to the desired aspect ratio,
         * shifting it vertically so it stays within the image bounds.
         *
         * @param rect the crop window edges based on touch position
         * @param imageRect the bounds of the image that is being cropped
         * @param aspectRatio desired aspect ratio
         */
        fun keepWithinVerticalBounds(rect: RectF, imageRect: RectF, aspectRatio: Float) {
            // For example, width 200, height 300 and ratio 1 give an inset of 50, leaving height
            // 200. A negative inset makes the rect taller.
            val offset = (rect.height() - rect.width() / aspectRatio) / 2
            rect.inset(0f, offset)
            if (rect.top < imageRect.top) {
                rect.offset(0f, imageRect.top - rect.top)
            }
            if (rect.bottom > imageRect.bottom) {
                rect.offset(0f, imageRect.bottom - rect.bottom)
            }
        }
    }
}
