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
        CircleIndicator indicator = this.indicator;
        PagerAdapter previousResAdapter = indicator.k.getAdapter();
        // Ignored while the pager has no adapter or an empty one, so the indicator never selects a
        // dot that has no page.
        if (previousResAdapter != null && previousResAdapter.getCount() > 0) {
            indicator.setCurrentIndex(currentPosition);
        }
    }
}
