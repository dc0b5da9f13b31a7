package com.telvavia.phone.advice.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside the largest centred circle of its content area (round avatars), with
 * a matching circular outline (CircleOutlineProvider) for clipping and shadow. With
 * {@link #disableCircularTransformation} it draws and outlines as a plain ImageView.
 */
public class CircleImageView extends AppCompatImageView {
    /** The centred square the circle is drawn in, in view coordinates. */
    public final RectF borderRect = new RectF();
    public boolean disableCircularTransformation;
    private final Path clip = new Path();
    private final Paint circleBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new CircleOutlineProvider(this));
        circleBackgroundPaint.setColor(Color.TRANSPARENT);
    }

    /** The colour of the circle drawn behind the image (transparent: none). */
    public void setCircleBackgroundColor(int color) {
        if (circleBackgroundPaint.getColor() == color) {
            return;
        }
        circleBackgroundPaint.setColor(color);
        invalidate();
    }

    public void setDisableCircularTransformation(boolean disable) {
        disableCircularTransformation = disable;
        invalidateOutline();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w - getPaddingLeft() - getPaddingRight();
        float height = h - getPaddingTop() - getPaddingBottom();
        float side = Math.min(width, height);
        float left = getPaddingLeft() + (width - side) / 2f;
        float top = getPaddingTop() + (height - side) / 2f;
        borderRect.set(left, top, left + side, top + side);
        clip.reset();
        clip.addOval(borderRect, Path.Direction.CW);
        invalidateOutline();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (disableCircularTransformation || borderRect.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        if (circleBackgroundPaint.getColor() != Color.TRANSPARENT) {
            canvas.drawOval(borderRect, circleBackgroundPaint);
        }
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
