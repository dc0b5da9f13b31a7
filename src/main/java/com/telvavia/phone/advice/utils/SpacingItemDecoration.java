/*
 * Gives every RecyclerView item 10 pixels on all four sides. Adjacent items end up 20 pixels
 * apart, and the outermost ones sit 10 pixels from the list's edges.
 */
package com.telvavia.phone.advice.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing = 10;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);
        outRect.set(this.spacing, this.spacing, this.spacing, this.spacing);
    }
}
