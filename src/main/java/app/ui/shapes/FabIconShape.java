/*
 * Draws the icon for a floating action button, chosen by mode: mode 0 draws the mute icon and any
 * other mode the stop icon. Each branch casts button to the matching subclass, so the mode must
 * agree with the button passed in. Drawing reconfigures the Paint it is given. Every circle has
 * diameter size and is centred at (center, center).
 */
package app.ui.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import com.instabug.bug.view.floatingactionbutton.FloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.StopFloatingActionButton;

public final class FabIconShape extends Shape {

    public final float size;
    public final float strokeWidth;
    public final float radius;
    public final float center;
    public final FloatingActionButton button;
    public final int mode;

    public FabIconShape(FloatingActionButton button,
                           float strokeWidth,
                           float center,
                           float size,
                           float radius,
                           int mode) {
        this.mode=mode;

        this.button = button;
        this.strokeWidth = strokeWidth;
        this.center = center;
        this.size = size;
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        switch(mode) {
            case 0:
                // mute button icon
                if (((MuteFloatingActionButton)this.button).q)  {
                    paint.setColor(Color.RED);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(center, center, size / 2f, paint);
                }
                else {
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(center, center, size / 2f, paint);
                    paint.setColor(Color.BLACK);
                    paint.setStrokeWidth(strokeWidth);
                    // The stroke runs from (0, strokeWidth) to (radius, radius + strokeWidth), a
                    // 45-degree line shifted down by one stroke width. With radius 20 and
                    // strokeWidth 2, it runs from (0, 2) to (20, 22).
                    canvas.drawLine(0, strokeWidth, radius, radius + strokeWidth, paint);
                }
                break;
            default:
                // The ring is red when the stop button is enabled and light grey when it is not.
                if (((StopFloatingActionButton) this.button).isEnabled()) {
                    paint.setColor(Color.RED);
                } else {
                    paint.setColor(Color.parseColor("#D1D1D6"));
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawCircle(center, center, size / 2f, paint);
                paint.setStyle(Paint.Style.FILL);
                // The square from 0 to radius is inset by half the stroke width on each side, then
                // filled with corner radii of 4. For example, radius 40 and strokeWidth 4 give the
                // rectangle (2, 2, 38, 38).
                RectF rect = new RectF(0, 0, radius, radius);
                float inset = strokeWidth / 2f;
                rect.inset(inset, inset);
                canvas.drawRoundRect(rect, 4f, 4f, paint);
                break;

        }


    }
}
