/*
 * Supplies a view's outline for shadows and clipping: when circleImage has its circular
 * transformation disabled it uses the background's outline, otherwise a rounded rectangle built
 * from circleImage's border rectangle.
 */
package com.telvavia.phone.advice.utils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class CircleOutlineProvider extends ViewOutlineProvider {
    public final CircleImageView circleImage;

    public CircleOutlineProvider(CircleImageView circleImage) {
        this.circleImage = circleImage;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        if (circleImage.disableCircularTransformation) {
            ViewOutlineProvider.BACKGROUND.getOutline(view, outline);
        }

        else {
            Rect rect = new Rect();
            circleImage.borderRect.roundOut(rect);
            // A radius of half the width turns a square rect into a circle, e.g. a 100-pixel-wide
            // rect gets radius 50.
            outline.setRoundRect(rect, rect.width() / 2.0f);
        }
    }
}
