package indicator;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

import me.relex.circleindicator.CircleIndicator;

public final class IndicatorDataObserver extends DataSetObserver {
    public final CircleIndicator indicator;

    public IndicatorDataObserver(CircleIndicator indicator) {
        this.indicator = indicator;
    }

    /**
     * Rebuilds the dots only when the adapter's page count differs from the dot count. A missing
     * adapter counts as zero pages and removes every dot.
     */
    @Override
    public final void onChanged() {
        super.onChanged();
        CircleIndicator indicator = this.indicator;
        if (indicator.k == null) {
            return;
        }
        PagerAdapter adapter = indicator.k.getAdapter();
        int pagerCount = adapter != null ? adapter.getCount() : 0;
        int indicatorChildCount = indicator.getChildCount();
        if (pagerCount == indicatorChildCount) {
            return;
        }
        int currentPosition = indicator.selectedIndex;
        // A previous selection that still fits follows the pager's current item; otherwise the
        // selection is cleared to -1.
        if (currentPosition < pagerCount) {
            indicator.selectedIndex = indicator.k.getCurrentItem();
        } else {
            indicator.selectedIndex = -1;
        }
        PagerAdapter adapter2 = indicator.k.getAdapter();
        indicator.reset(adapter2 != null ? adapter2.getCount() : 0, indicator.k.getCurrentItem());
    }
}
