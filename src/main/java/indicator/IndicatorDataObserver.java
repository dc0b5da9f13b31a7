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
        // The served indicator keeps its pager and last position private; its own data set observer
        // does this step (rebuild the dots when the count changed, keeping the selection in range).
        this.indicator.getDataSetObserver().onChanged();
    }
}
