package com.telvavia.phone.advice.supportlayout;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in a given Typeface (a font loaded from the assets), keeping the
 * style bits (bold, italic) the text already asks for that the font lacks.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        apply(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        apply(textPaint);
    }

    private void apply(Paint paint) {
        Typeface old = paint.getTypeface();
        int oldStyle = old != null ? old.getStyle() : Typeface.NORMAL;
        int missing = typeface != null ? oldStyle & ~typeface.getStyle() : 0;
        if ((missing & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((missing & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
        // Keeps glyph edges smooth when the typeface is swapped in.
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
