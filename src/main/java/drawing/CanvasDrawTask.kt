package drawing

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import java.util.concurrent.Callable

/**
 * Draws a drawable onto a canvas, sized to the canvas; kind names the drawing.
 */
class CanvasDrawTask(private val kind: Int, private val drawable: Drawable, private val canvas: Canvas) : Callable<Canvas> {
    override fun call(): Canvas {
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return canvas
    }
}
