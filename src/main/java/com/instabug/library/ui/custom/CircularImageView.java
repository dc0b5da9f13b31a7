package com.instabug.library.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The bug-report SDK's round image (chat avatars): the image and its background are drawn inside
 * the circle that fits the view.
 */
public class CircularImageView extends AppCompatImageView {

    private final Path circle = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        int saved = canvas.save();
        canvas.clipPath(circle);
        super.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
