package com.telvavia.phone.advice.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.io.InputStream

/**
 * An image view that also plays a GIF decoded as a Movie (before Android P; later the callers set
 * an AnimatedImageDrawable instead). The caller sets movie and movieStart = 0 and asks for a layout;
 * each draw shows the frame for the time since the first draw, looping. reset clears it all.
 */
class GifImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var movie: Movie? = null
    var movieStart: Long = 0L
    var inputStream: InputStream? = null

    fun reset() {
        movie = null
        movieStart = 0L
        try {
            inputStream?.close()
        } catch (e: Exception) {
        }
        inputStream = null
        setImageDrawable(null)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val current = movie
        if (current == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        setMeasuredDimension(
            resolveSize(current.width(), widthMeasureSpec),
            resolveSize(current.height(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val current = movie
        if (current == null) {
            super.onDraw(canvas)
            return
        }
        val now = SystemClock.uptimeMillis()
        if (movieStart == 0L) {
            movieStart = now
        }
        val duration = if (current.duration() > 0) current.duration() else 1000
        current.setTime(((now - movieStart) % duration).toInt())
        val scaleX = if (current.width() > 0) width.toFloat() / current.width() else 1f
        val scaleY = if (current.height() > 0) height.toFloat() / current.height() else 1f
        canvas.save()
        canvas.scale(scaleX, scaleY)
        current.draw(canvas, 0f, 0f)
        canvas.restore()
        invalidate()
    }
}
