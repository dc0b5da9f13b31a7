package com.telvavia.phone.advice.dependencyCode.discreteScollView;

import androidx.recyclerview.widget.RecyclerView;

import app.discretescroll.DiscreteScrollHelper;
import app.discretescroll.LayoutManagerRef;

/**
 * The layout manager of the discrete scroll view: its orientation helper, the scroll still to run
 * and the timing of one item's scroll, as the smooth scroller and the attach checks read them.
 */
public class DiscreteScrollLayoutManager extends RecyclerView.LayoutManager {

    // Lets the helpers reach this manager's children without holding the manager itself.
    public final LayoutManagerRef layoutManagerRef = new LayoutManagerRef();

    public final DiscreteScrollHelper scrollHelper;

    // Room laid out past each edge, in pixels.
    public int extraLayoutSpace;

    // Distance still to scroll to reach the target item; its sign gives the direction.
    public int pendingScroll;

    // Size of one item along the scroll axis.
    public int itemScrollDistance;

    // Duration in ms of scrolling across one whole item.
    public int timeForItemScroll = 300;

    public DiscreteScrollLayoutManager(DiscreteScrollHelper scrollHelper) {
        this.scrollHelper = scrollHelper;
        this.layoutManagerRef.layoutManager = this;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
