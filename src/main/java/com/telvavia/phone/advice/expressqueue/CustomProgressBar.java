package com.telvavia.phone.advice.expressqueue;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar that fills progressBarValue percent of its width over a rounded light track, with
 * the value as centred text.
 */
public class CustomProgressBar extends View {
    /**
     * Read as a percentage: fill width is width / 100 * value, so a 400 px view with 25 fills 100
     * px. No clamping is applied, so callers keep it within 0..100.
     */
    int progressBarValue = 0;

    public CustomProgressBar(Context context) {
        super(context);
    }


    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read with no namespace, so the XML must set it without a prefix. If it
        // is absent, the value is 0.
        this.progressBarValue = attrs.getAttributeIntValue(null, "progressBarValue", 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Background paint
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#f5f5f5")); // Use your desired background color
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        // Draw background
        RectF backgroundRect = new RectF(
                0, 0,
                canvas.getWidth(), canvas.getHeight()
        );
        canvas.drawRoundRect(backgroundRect, 50, 50, backgroundPaint); // Apply corner radius


        // Progress bar paint
        Paint progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#ffcc00")); // Use your desired progress bar color
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        // Calculate progress width based on progress value
        float progressWidth = (backgroundRect.width() / 100f) * progressBarValue;

        // Draw progress bar
        canvas.drawRoundRect(
                new RectF(
                        0, 0,
                        progressWidth, canvas.getClipBounds().bottom
                ),
                50, 50, // Apply corner radius
                progressPaint
        );


        // Text paint
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE); // Use your desired text color
        textPaint.setTextSize(34); // Use your desired text size

        // Text to display
        String text = "%" + progressBarValue;

        // Measure the text
        Rect textBounds = new Rect();
        // The text bounds are measured to centre the label. Both halvings below are integer
        // divisions, so an odd pixel is dropped.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Calculate position to draw centered text
        float textX = backgroundRect.centerX() - textBounds.width() / 2;
        // Adding half the text height moves the baseline down so the glyphs sit vertically
        // centred.
        float textY = backgroundRect.centerY() + textBounds.height() / 2;

        // Draw text
        canvas.drawText(text, textX, textY, textPaint);
    }

    // Setter for progress value
    public void setValue(int value) {
        this.progressBarValue = value;
        invalidate(); // Redraw the view whenever the progress value changes
    }

}
