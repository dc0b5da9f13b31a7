package scroller;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * The scroller ViewPagerCustomDuration puts behind its pager: every scroll it starts lasts
 * {@link #scrollDurationFactor} times the duration the pager asks for.
 */
public class FixedSpeedScroller extends Scroller {

    public double scrollDurationFactor = 1;

    public FixedSpeedScroller(Context context) {
        super(context);
    }

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
    }
}
