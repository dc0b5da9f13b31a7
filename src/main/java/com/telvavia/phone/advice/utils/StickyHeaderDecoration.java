package com.telvavia.phone.advice.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section under the top of the list. headerViewHolder and recyclerView
 * must be set, and the header laid out, before the first draw.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    @Nullable
    public View headerView;
    public int currentHeaderPosition;
    public RecyclerView recyclerView;
    public StickyHeaderAdapter adapter;
    public RecyclerView.ViewHolder headerViewHolder;

    /**
     * Builds the header from the adapter, lays it out at the list's width whenever the list is
     * laid out, and adds itself to the list.
     */
    public StickyHeaderDecoration(StickyHeaderAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.headerViewHolder = adapter.onCreateHeaderViewHolder(recyclerView);
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            View header = this.headerViewHolder.itemView;
            header.measure(View.MeasureSpec.makeMeasureSpec(r - l, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        });
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        // First check where header should be
        int topPosition = RecyclerView.NO_POSITION;
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            topPosition = linearLayoutManager.findFirstVisibleItemPosition();
        } else {
            // fallback to traversing through child views
            View topView = parent.getChildAt(0);
            if (topView != null) {
                topPosition = parent.getChildAdapterPosition(topView);
            }
        }
        if (topPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Children that cross this line decide which section sits under the header.
        final int headerElevationHeight = this.headerViewHolder.itemView.getBottom();
        View currentHeaderActiveView = null;
        // Traverse children, finding the first one that spans the bottom edge of our header
        for (int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);

            if (child.getBottom() > headerElevationHeight && child.getTop() <= headerElevationHeight) {
                // Child is overlapping region of the header, so it is the current active view
                currentHeaderActiveView = child;
                break;
            }
        }

        // If we can't find any active child, then it could still be the case that the top child is a new
        // header that is not yet overlapping any [sticky] header
        if (currentHeaderActiveView == null) {
            // If there is a previous header view, use that
            if (this.headerView != null) {
                currentHeaderActiveView = this.headerView;
            } else {
                // Just use the top child
                currentHeaderActiveView = parent.getChildAt(0);
            }
        }

        final int actualActiveViewAdapterPosition = parent.getChildAdapterPosition(currentHeaderActiveView);
        // Retain the previous header active view, so that during scrolls if there is no active child,
        // we still use that.
        this.headerView = currentHeaderActiveView;

        int evaluatedHeaderPosition = RecyclerView.NO_POSITION;
        int headerPosition = RecyclerView.NO_POSITION;
        // Position 0 has no item before it. For later items, a header that differs from the
        // previous item's header means a new section starts under the header.
        if (actualActiveViewAdapterPosition > 0) {
            evaluatedHeaderPosition = this.adapter.getHeaderPositionForItem(actualActiveViewAdapterPosition - 1);
            headerPosition = this.adapter.getHeaderPositionForItem(actualActiveViewAdapterPosition);
        } else {
            evaluatedHeaderPosition = this.adapter.getHeaderPositionForItem(topPosition);
            headerPosition = evaluatedHeaderPosition;
        }

        if (evaluatedHeaderPosition == RecyclerView.NO_POSITION) {
            return;
        }

        if (headerPosition != evaluatedHeaderPosition) {
            int elevation = currentHeaderActiveView.getTop() - this.headerViewHolder.itemView.getHeight();
            // Pushes the old header up while the new section's first item is within one header
            // height of the top. For example, with a height of 100 and a top of 40, the header is
            // drawn at -60, leaving 40 px visible.
            if (currentHeaderActiveView.getTop() >= 0 && elevation <= 0) {
                // This child is within the header
                bindHeaderForPosition(topPosition);
                // save/restore keeps the translation from reaching anything drawn later on the
                // same canvas.
                c.save();
                c.translate(0, currentHeaderActiveView.getTop() - this.headerViewHolder.itemView.getHeight());
                this.headerViewHolder.itemView.draw(c);
                c.restore();
                return;
            }
        }

        // Header position has not changed, don't do any elevation stuff
        bindHeaderForPosition(topPosition); // Need to rebind in case the header changed
        c.save();
        c.translate(0, 0);
        headerViewHolder.itemView.draw(c);
        c.restore();
    }

    /**
     * Every valid header is rebound, even when unchanged, so data changes reach the drawn copy.
     * NO_POSITION leaves the holder untouched, and currentHeaderPosition keeps the last bound
     * header.
     */
    public void bindHeaderForPosition(int position) {

        final int headerViewType = adapter.getHeaderPositionForItem(position);
        if (headerViewType == currentHeaderPosition || headerViewType == RecyclerView.NO_POSITION) {
            // This is the header already in place
            if (headerViewType != RecyclerView.NO_POSITION) {
                adapter.onBindHeaderViewHolder(headerViewHolder, headerViewType);
            }
        } else {
            adapter.onBindHeaderViewHolder(headerViewHolder, headerViewType);
            currentHeaderPosition = headerViewType;
        }
    }

}
