package com.telvavia.phone.advice.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.cos
import kotlin.math.sign
import kotlin.math.sin

/**
 * A row of [numStars] stars, each [starSize] px with [margin] px on both sides, filled up to the
 * rating. A touch sets the rating by where it lands, in steps of [stepSize] (rounded up, so a touch
 * inside star k gives k, or down without [roundUp]); an indicator bar only shows it. [onTouchEventListener] sees every touch.
 */
class KanhiyaRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var numStars = 5
    var starSize = (24 * resources.displayMetrics.density).toInt()
    var margin: Int? = (4 * resources.displayMetrics.density).toInt()
    var stepSize = 1f
    var roundUp = true
    var isIndicator = false
    var onTouchEventListener: ((MotionEvent) -> Unit)? = null

    private var mRating = 0f
    private var listener: RatingChangedListener? = null
    private val starPath = Path()
    private val filledPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 193, 7) }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    fun getRating(): Float = mRating

    /** Shows [rating] (kept within 0..numStars) and tells the listener, as not from the user. */
    fun setRating(rating: Float) {
        updateRating(rating, false)
    }

    fun setIsIndicator(indicator: Boolean) {
        isIndicator = indicator
    }

    fun setOnRatingBarChangeListener(listener: RatingChangedListener?) {
        this.listener = listener
    }

    fun updateRating(rating: Float, fromUser: Boolean) {
        mRating = rating.coerceIn(0f, numStars.toFloat())
        post(RatingBarRunnable(this, 0))
        listener?.onRatingChanged(this, mRating, fromUser)
    }

    private fun cellWidth(): Float = (starSize + (margin ?: 0) * 2).toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (cellWidth() * numStars).toInt() + paddingLeft + paddingRight
        val height = cellWidth().toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        onTouchEventListener?.invoke(event)
        if (isIndicator) return false
        val x = event.x.toInt().toFloat() - paddingLeft
        val cell = cellWidth()
        var value = 0f
        if (x in 0f..width.toFloat() && x >= cell * 0.25f) {
            if (stepSize <= 0f) stepSize = 0.1f
            val stars = (x - cell) / cell + 1
            val remainder = stars % stepSize
            value = stars - remainder
            if (roundUp) value += sign(remainder) * stepSize
        }
        if (x > width) value = numStars.toFloat()
        updateRating(value, true)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellWidth()
        val radius = starSize / 2f
        for (i in 0 until numStars) {
            val cx = paddingLeft + cell * i + cell / 2
            val cy = paddingTop + cell / 2
            buildStar(cx, cy, radius)
            canvas.drawPath(starPath, emptyPaint)
            val fill = (mRating - i).coerceIn(0f, 1f)
            if (fill > 0f) {
                val save = canvas.save()
                canvas.clipRect(cx - radius, cy - radius, cx - radius + 2 * radius * fill, cy + radius)
                canvas.drawPath(starPath, filledPaint)
                canvas.restoreToCount(save)
            }
        }
    }

    private fun buildStar(cx: Float, cy: Float, radius: Float) {
        starPath.reset()
        for (point in 0 until 10) {
            val r = if (point % 2 == 0) radius else radius * 0.45f
            val angle = Math.toRadians(-90.0 + point * 36.0)
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    companion object {
        /** Redraws the stars for the current rating. */
        @JvmStatic
        fun runStarUpdate(bar: KanhiyaRatingBar) {
            bar.invalidate()
        }

        /** Tells the listener the current rating again, as not from the user. */
        @JvmStatic
        fun runRatingUpdate(bar: KanhiyaRatingBar) {
            bar.listener?.onRatingChanged(bar, bar.mRating, false)
        }
    }
}
