package indicator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

/**
 * ViewPager2 counterpart of IndicatorPageListener.
 */
public final class IndicatorPage2Listener extends ViewPager2.OnPageChangeCallback {
    public final CircleIndicator3 indicator;

    public IndicatorPage2Listener(CircleIndicator3 indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageSelected(int currentPosition) {
        // The served indicator keeps its pager and last position private; its own page callback does
        // this step (move the selected dot unless it is already there), called by reflection.
        try {
            java.lang.reflect.Field step = CircleIndicator3.class.getDeclaredField("mInternalPageChangeCallback");
            step.setAccessible(true);
            ((ViewPager2.OnPageChangeCallback) step.get(this.indicator)).onPageSelected(currentPosition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
