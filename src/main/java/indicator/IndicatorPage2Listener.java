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
        CircleIndicator3 indicator = this.indicator;
        // Skips re-selecting the current dot; an empty or missing adapter is also ignored.
        if (currentPosition == indicator.selectedIndex) {
            return;
        }
        RecyclerView.Adapter<?> adapter = indicator.k.getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            indicator.setCurrentIndex(currentPosition);
        }
    }
}
