/*
 * Linear layout manager that sizes a RecyclerView to fit all of its items, for lists placed inside
 * other scrolling lists. onMeasure measures every adapter item in turn. It sums their sizes along
 * the orientation and keeps the largest size across it. It then adds padding and fits the totals
 * to the parent's measure specs.
 */
package com.telvavia.phone.advice.supportlayout;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.SharedHelpers;

public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        // With no items, each dimension takes the spec size only in EXACTLY mode and is 0
        // otherwise; for example, AT_MOST 300 gives 0.
        if (getItemCount() > 0) {
            // The parent specs are UNSPECIFIED, so children with a fixed size in their layout
            // params keep that size, and the others are measured with no limit.
            int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int totalWidth = 0;
            int totalHeight = 0;
            // Each item is measured unconstrained; sizes add up along the orientation.
            try {
                for (int i = 0; i < getItemCount(); i++) {
                    View view = recycler.getViewForPosition(i);
                    if (view != null) {
                        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(wSpec,
                                getPaddingLeft() + getPaddingRight(), p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(hSpec,
                                getPaddingTop() + getPaddingBottom(), p.height);
                        view.measure(childWidthSpec, childHeightSpec);
                        int childWidth = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                        int childHeight = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
                        if (this.getOrientation() == HORIZONTAL) {
                            totalWidth += childWidth;
                            totalHeight = Math.max(totalHeight, childHeight);
                        } else {
                            totalWidth = Math.max(totalWidth, childWidth);
                            totalHeight += childHeight;
                        }
                        // Each view goes back to the recycler so that this measuring pass keeps no
                        // views that layout will fetch again.
                        recycler.recycleView(view);
                    }
                }
            } catch (Exception e) {
                // If fetching or measuring any item throws, the exception is recorded and the
                // sizes summed so far are still used below.
                SharedHelpers.recordException(e);
            }

            totalWidth += getPaddingLeft() + getPaddingRight();
            totalHeight += getPaddingTop() + getPaddingBottom();
            // Horizontal example: items of 100x40 and 80x60 with 8 padding on each side give
            // 196x76. resolveSize keeps 196 under UNSPECIFIED, cuts it to 150 under AT_MOST 150,
            // and returns the spec size under EXACTLY.
            setMeasuredDimension(
                    View.resolveSize(totalWidth, widthSpec),
                    View.resolveSize(totalHeight, heightSpec)
            );
        } else {
            setMeasuredDimension(
                    widthMode == View.MeasureSpec.EXACTLY ? widthSize : 0,
                    heightMode == View.MeasureSpec.EXACTLY ? heightSize : 0
            );
        }
    }

    protected NestedRecyclerLinearLayoutManager() {
        super(null);
    }

    /** A vertical manager for a list nested in another list (the question lists under each heading). */
    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }
}
