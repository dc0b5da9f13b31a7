package textdrawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * A round badge of one colour with a short text (a letter or a locale code) centred on it, sized
 * to whatever bounds it gets.
 */
public final class StyledDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    StyledDrawable(TextStyleBuilder style, int backgroundColor, String text) {
        super(new OvalShape());
        this.text = text;
        getPaint().setColor(backgroundColor);
        textPaint.setColor(style.color);
        textPaint.setFakeBoldText(style.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(style.typeface != null ? style.typeface : Typeface.DEFAULT);
    }

    public static TextStyleBuilder newBuilder() {
        return new TextStyleBuilder();
    }

    /** The same, under the name the notification list calls. */
    public static TextStyleBuilder create() {
        return newBuilder();
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int size = Math.min(r.width(), r.height());
        textPaint.setTextSize(size / 2.5f);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }
}
