/*
 * Returns 1 minus the accelerate curve, so the value starts at 1 and falls faster toward 0.
 */
package com.telvavia.phone.advice.utils;

import android.view.animation.AccelerateInterpolator;

public final class ReversedAccelerateInterpolator extends AccelerateInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
