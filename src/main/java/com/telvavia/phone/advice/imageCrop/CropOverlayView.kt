package com.telvavia.phone.advice.imageCrop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import app.crop.CropScaleListener

/**
 * The crop window drawn over an image: a pinch resizes it around the fingers (CropScaleListener
 * method 1), kept inside the image as [cropState] bounds it.
 */
class CropOverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** Where the window is and what bounds it. */
    class CropState {
        private val cropRect = RectF()
        var maxRight = Float.MAX_VALUE
        var maxBottom = Float.MAX_VALUE
        var imageWidth = 0f
        var imageHeight = 0f
        var scaleX = 1f
        var scaleY = 1f

        /** A copy of the window, to change and hand back through setCropRect. */
        fun tempRect(): RectF = RectF(cropRect)

        fun setCropRect(rect: RectF) {
            cropRect.set(rect)
        }

        fun getCropRect(): RectF = RectF(cropRect)
    }

    val cropState = CropState()

    private val scaleDetector = ScaleGestureDetector(context, CropScaleListener(this, 1))

    private val windowPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        cropState.maxRight = w.toFloat()
        cropState.maxBottom = h.toFloat()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(cropState.getCropRect(), windowPaint)
    }
}
