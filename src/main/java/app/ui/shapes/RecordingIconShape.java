/*
 * Draws a recording button's icon as a filled red circle, then calls the button's f with a value
 * that depends on the button's recording state.
 */
package app.ui.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

import com.instabug.bug.view.floatingactionbutton.RecordingFloatingActionButton;

public final class RecordingIconShape extends Shape {
    // region fields
    public final RecordingFloatingActionButton button;

    public final float center;

    public final float size;

    public final float strokeWidth;
    // endregion

    // region constructors
    public RecordingIconShape(RecordingFloatingActionButton button, float strokeWidth, float center, float size) {
        this.button = button;
        this.strokeWidth = strokeWidth;
        this.center = center;
        this.size = size;
    }
    // endregion

    // region public members
    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        // The circle has diameter size and is centred at (center, center); with size 48 and center
        // 24, it has radius 24 around (24, 24).
        canvas.drawCircle(this.center, this.center, this.size / (float) 2, paint);
        RecordingFloatingActionButton recordingFloatingActionButton = this.button;
        // f receives null while q equals RECORDING and the fixed string literal otherwise, with
        // false as its second argument, on every draw.
        recordingFloatingActionButton.f(recordingFloatingActionButton.q == RecordingState.RECORDING ? null : "\ue900", false);
    }// endregion
}
