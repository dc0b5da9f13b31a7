/*
 * Measures and lays out the sticky header's item view once, after the list's first global layout
 * pass, sizing it from the list's width and padding.
 */
package com.telvavia.phone.advice.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeaderDecoration decoration;

    public HeaderLayoutListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once; otherwise each later layout pass would measure the
        // header again.
        decoration.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Width is exact so the header can match the list; height is UNSPECIFIED so the header
        // picks its own height.
        int recyclerViewWidth = View.MeasureSpec.makeMeasureSpec(decoration.recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
        int recyclerViewHeight = View.MeasureSpec.makeMeasureSpec(decoration.recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Subtracts horizontal padding and applies the header's layout width: MATCH_PARENT in a
        // 1080 px list with 16 px padding each side gives exactly 1048 px.
        int widthSpec = ViewGroup.getChildMeasureSpec(recyclerViewWidth,
                decoration.recyclerView.getPaddingLeft() + decoration.recyclerView.getPaddingRight(),
                decoration.headerViewHolder.itemView.getLayoutParams().width);

        int heightSpec = ViewGroup.getChildMeasureSpec(recyclerViewHeight,
                decoration.recyclerView.getPaddingTop() + decoration.recyclerView.getPaddingBottom(),
                decoration.headerViewHolder.itemView.getLayoutParams().height);

        decoration.headerViewHolder.itemView.measure(widthSpec, heightSpec);
        // Placed at 0,0 with its measured size, so drawing starts at the canvas origin.
        decoration.headerViewHolder.itemView.layout(0, 0,
                decoration.headerViewHolder.itemView.getMeasuredWidth(),
                decoration.headerViewHolder.itemView.getMeasuredHeight());
    }
}
