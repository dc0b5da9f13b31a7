/*
 * Runs the accelerate-decelerate curve backwards in value: output is 1 minus the parent's, going 1
 * to 0.
 */
package com.telvavia.phone.advice.utils;

import android.view.animation.AccelerateDecelerateInterpolator;

public final class ReversedAccelerateDecelerateInterpolator extends AccelerateDecelerateInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
