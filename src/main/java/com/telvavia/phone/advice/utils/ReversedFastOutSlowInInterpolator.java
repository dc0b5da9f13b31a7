/*
 * Returns 1 minus the fast-out-slow-in curve, so the value moves from 1 to 0 along that easing.
 */
package com.telvavia.phone.advice.utils;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class ReversedFastOutSlowInInterpolator extends FastOutSlowInInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
