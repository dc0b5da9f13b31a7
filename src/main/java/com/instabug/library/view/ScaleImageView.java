package com.instabug.library.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The bug-report SDK's zoomable image (screenshot previews): its scale starts at the normal scale
 * j; a double tap zooms to b, or back to j when zoomed in (the gesture handler decides). c scales
 * by a factor around a point, a() shows the result.
 */
public class ScaleImageView extends AppCompatImageView {

    /** The normal scale. */
    public float j = 1f;
    /** The double-tap zoom scale. */
    public float b = 2f;
    /** The current scale. */
    public float scale = 1f;

    private final Matrix zoom = new Matrix();

    public ScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    /** Scales by the factor around (x, y). */
    public void c(float factor, int x, int y) {
        zoom.postScale(factor, factor, x, y);
        scale *= factor;
    }

    /** Shows the image at its current zoom. */
    public void a() {
        setImageMatrix(zoom);
        invalidate();
    }
}
