package indicator;

import androidx.recyclerview.widget.RecyclerView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Every change notification falls back to onChanged, whatever its range, move or payload.
 */
public final class IndicatorAdapterObserver extends RecyclerView.AdapterDataObserver {
    public final CircleIndicator3 indicator;

    public IndicatorAdapterObserver(CircleIndicator3 indicator) {
        this.indicator = indicator;
    }

    /**
     * Only totals are compared here. When the item count equals the dot count, nothing is rebuilt,
     * so moves and in-place changes leave the dots as they are.
     */
    @Override
    public final void onChanged() {
        super.onChanged();
        CircleIndicator3 indicator = this.indicator;
        if (indicator.k == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = indicator.k.getAdapter();
        int indicatorChildCount = adapter != null ? adapter.getItemCount() : 0;
        int pagerCount = indicator.getChildCount();
        if (indicatorChildCount == pagerCount) {
            return;
        }
        int currentPosition = indicator.selectedIndex;
        // A selection still inside the new count follows the pager's current item; otherwise it is
        // cleared to -1 before reset.
        if (currentPosition < indicatorChildCount) {
            indicator.selectedIndex = indicator.k.getCurrentItem();
        } else {
            indicator.selectedIndex = -1;
        }
        RecyclerView.Adapter<?> adapter2 = indicator.k.getAdapter();
        indicator.reset(adapter2 != null ? adapter2.getItemCount() : 0, indicator.k.getCurrentItem());
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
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
