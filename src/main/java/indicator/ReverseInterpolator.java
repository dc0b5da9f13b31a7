/*
 * Plays an animation backwards by mapping progress t to abs(1 - t): 0 gives 1, 0.25 gives 0.75.
 */
package indicator;

import android.view.animation.Interpolator;

public final class ReverseInterpolator implements Interpolator {
    @Override // android.view.animation.Interpolator
    public final float getInterpolation(float value) {
        return Math.abs(1.0f - value);
    }
}
