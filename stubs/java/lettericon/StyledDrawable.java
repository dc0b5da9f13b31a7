package lettericon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the TextDrawable library under the names the notification list uses (not served):
 * a round tile of one colour with its letter drawn in the centre, made through create().build().
 */
public class StyledDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    StyledDrawable(TextStyleBuilder builder, int color, String text) {
        super(new OvalShape());
        getPaint().setColor(color);
        this.text = text == null ? "" : text;
        textPaint.setColor(builder.textColor);
        if (builder.typeface != null) {
            textPaint.setTypeface(builder.typeface);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static TextStyleBuilder create() {
        return new TextStyleBuilder();
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }
}
