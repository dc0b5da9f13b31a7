/*
 * Returns 1 minus the overshoot curve; the parent passes above 1, so this dips below 0.
 */
package com.telvavia.phone.advice.utils;

import android.view.animation.OvershootInterpolator;

public final class ReversedOvershootInterpolator extends OvershootInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
