/*
 * Returns 1 minus the decelerate curve, so the value falls quickly from 1, then eases into 0.
 */
package com.telvavia.phone.advice.utils;

import android.view.animation.DecelerateInterpolator;

public final class ReversedDecelerateInterpolator extends DecelerateInterpolator {
    @Override
    public final float getInterpolation(float input) {
        return 1 - super.getInterpolation(input);
    }
}
