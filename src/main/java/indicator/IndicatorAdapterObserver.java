/*
 * Forwards every change notification from a RecyclerView adapter to the indicator's own adapter
 * data observer, so the dots are refreshed whatever kind of change happened. Each range callback,
 * including the payload variant, reduces to the same full onChanged step.
 */
package indicator;

import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator3;

public final class IndicatorAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final CircleIndicator3 indicator;

    public IndicatorAdapterObserver(CircleIndicator3 indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // The served indicator keeps its pager and last position private; its own adapter observer
        // does this step (rebuild the dots when the count changed, keeping the selection in range).
        this.indicator.getAdapterDataObserver().onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // Positions and counts are dropped, so every range event is handled as a full change.
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        onChanged();
    }
}
