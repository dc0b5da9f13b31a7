/*
 * Extends RecyclerView into a horizontal carousel. A LinearLayoutManager lays out the items, a
 * snap helper picks and centres the nearest item, and an item decoration pads the two ends. Every
 * scroll pass feeds the item transformer, and each return to idle runs notifyIfItemChanged. That
 * method records the centred position in currentItem and calls the item-changed and scroll-end
 * listeners. scrollToPosition and smoothScrollToPosition end in the same centring and notifying.
 */
package com.telvavia.phone.advice.dependencyCode.discreteScollView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.discretescroll.OnItemChangedListener;
import app.discretescroll.ScrollListener;
import transform.DiscreteScrollItemTransformer;

/**
 * A horizontal list that always rests with one item centred (the current item). Items snap to the
 * centre; the item transformer is told each child's distance from the centre (-1..1 per item width)
 * on every scroll, and the item-changed listeners hear of a new current item when scrolling stops.
 */
public class DiscreteScrollView extends RecyclerView {

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private DiscreteScrollItemTransformer itemTransformer;
    private int itemTransitionTimeMillis = 150;
    /**
     * Last centred position seen, returned by getCurrentItem while no child can be found.
     */
    private int currentItem = NO_POSITION;
    /**
     * Last position sent to the item-changed listeners, so the same item is never announced twice
     * in a row.
     */
    private int notifiedItem = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Starts with a PagerSnapHelper, so a fling moves at most one item until
        // setSlideOnFling(true) is called.
        setSlideOnFling(false);
        // the ends are padded by half the free width, so that the first and last items can rest centred too
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                // A positive layout width is measured exactly; zero, wrap and match widths are
                // measured unbounded.
                int width = view.getLayoutParams().width;
                view.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                // Example: a list 1080 wide and an item measuring 600 give side 240. The first
                // item gets 240 on its left, the last item 240 on its right, and a lone item gets
                // both. An item wider than the list gets 0.
                int side = Math.max(0, (parent.getWidth() - view.getMeasuredWidth()) / 2);
                int position = parent.getChildAdapterPosition(view);
                out.set(position == 0 ? side : 0, 0, position == state.getItemCount() - 1 ? side : 0, 0);
            }
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyIfItemChanged();
                }
            }
        });
    }

    /** A fling may pass several items (true) or moves one item at most (false). */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            // The old helper is detached first, because a SnapHelper attached to a RecyclerView
            // that already has a fling listener throws IllegalStateException.
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        // Applied at once so the children already on screen get their state before any scroll.
        applyItemTransformation();
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    /** The scroll listeners hear onScrollEnd each time the list comes to rest on its current item. */
    public void addScrollListener(@NonNull ScrollListener<?> listener) {
        scrollListeners.add(listener);
    }

    public void removeItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.remove(listener);
    }

    /** The adapter position of the centred item, or NO_POSITION while the list is empty. */
    public int getCurrentItem() {
        View centre = snapHelper.findSnapView(layoutManager);
        // Falls back to the stored position when the snap helper finds no view.
        return centre != null ? getChildAdapterPosition(centre) : currentItem;
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        currentItem = position;
        // The correction waits for a later frame, after layout has put the item on screen; the
        // jump alone makes it visible but not necessarily centred.
        post(() -> {
            View centre = layoutManager.findViewByPosition(position);
            if (centre != null) {
                int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, centre);
                if (distance != null) {
                    scrollBy(distance[0], distance[1]);
                }
            }
            applyItemTransformation();
            notifyIfItemChanged();
        });
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int calculateTimeForScrolling(int dx) {
                // One item width takes the transition time; longer distances take proportionally longer.
                int itemWidth = getChildCount() > 0 ? Math.max(1, getChildAt(0).getWidth()) : 1;
                // Example: a transition time of 150, children 600 wide and dx 1200 give 300 ms.
                // The long product keeps large distances from overflowing, and the result is at
                // least 1.
                return Math.max(1, (int) ((long) itemTransitionTimeMillis * Math.abs(dx) / itemWidth));
            }

            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Returns the shift that puts the view's centre on the box's centre. A box of
                // 0..1080 and a view at 700..1300 give 540 - 1000 = -460, moving the view 460 to
                // the left.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float centre = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCentre = (child.getLeft() + child.getRight()) / 2f;
            float width = Math.max(1, child.getWidth());
            // Example: a list centre of 540 and a child spanning 700..1300 give (1000 - 540) / 600
            // ≈ 0.77. Children more than one width from the centre are clamped to -1 or 1.
            float position = Math.max(-1f, Math.min(1f, (childCentre - centre) / width));
            itemTransformer.transformItem(child, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyIfItemChanged() {
        int position = getCurrentItem();
        // Skips an empty list, and skips a position already recorded while the list is still
        // moving. Once idle, the same position passes again, so the scroll-end listeners hear each
        // stop.
        if (position == NO_POSITION || position == currentItem && getScrollState() != SCROLL_STATE_IDLE) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        // Item-changed listeners hear only a position different from the last one announced, and
        // the holder they get is null if that item has no view.
        if (position != notifiedItem) {
            notifiedItem = position;
            for (OnItemChangedListener listener : onItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
        for (ScrollListener listener : scrollListeners) {
            if (holder != null) {
                listener.onScrollEnd(holder, position);
            }
        }
    }
}
