/*
 * Returns 1 minus the input, so 0.25 maps to 0.75 and the value runs 1 to 0.
 */
package com.telvavia.phone.advice.utils;

import android.view.animation.LinearInterpolator;

public final class ReversedLinearInterpolator extends LinearInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
