/*
 * Returns 1 minus the bounce curve, so the value drops from 1, bouncing near 0.
 */
package com.telvavia.phone.advice.utils;

import android.view.animation.BounceInterpolator;

public final class ReversedBounceInterpolator extends BounceInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
