package indicator;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

/**
 * Forwards ViewPager page selection to the indicator.
 */
public final class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    public final CircleIndicator indicator;

    public IndicatorPageListener(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int currentPosition) {
        // The served indicator keeps its pager private; its own page listener does this step
        // (move the selected dot when the pager has pages), called by reflection.
        try {
            java.lang.reflect.Field step = CircleIndicator.class.getDeclaredField("mInternalPageChangeListener");
            step.setAccessible(true);
            ((ViewPager.OnPageChangeListener) step.get(this.indicator)).onPageSelected(currentPosition);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
