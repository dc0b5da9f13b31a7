/*
 * Span that draws a drawable in place of its characters. Its width is the drawable's right bound,
 * and the drawable's bottom sits on the line bottom. The drawable must be set and bounded before
 * layout.
 */
package com.telvavia.phone.advice.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class DrawableSpan extends ReplacementSpan {

    public Drawable drawable;

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int i, int i1, Paint.FontMetricsInt fontMetricsInt) {
        return this.drawable.getBounds().right;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int i, int i1, float f, int i2, int i3, int i4, Paint paint) {
        canvas.save();
        Drawable drawable = this.drawable;
        canvas.translate(f, i4 - drawable.getBounds().bottom);
        drawable.draw(canvas);
        canvas.restore();
    }
}
