/*
 * Draws a horizontal line from startX to stopX at height y, using the pin field's highlight paint;
 * a null canvas draws nothing.
 */
package app.pinfield

import android.graphics.Canvas

import com.poovam.pinedittextfield.LinePinField

class HighlightLineDrawer(
    val pinField: LinePinField,
    val canvas: Canvas?,
    val startX: Float,
    val y: Float,
    val stopX: Float,
) : () -> Unit {

    override fun invoke() {
        canvas?.drawLine(startX, y, stopX, y, pinField.getHighlightPaint())
    }
}
