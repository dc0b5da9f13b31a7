/*
 * Adds spacing around grid items: full spacing on the top row and on the left and right grid
 * edges, half spacing elsewhere, and no offsets for items whose span size equals the span count.
 */
package com.telvavia.phone.advice.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

        if (spanCount == ((parent.layoutManager as? GridLayoutManager)?.spanSizeLookup?.getSpanSize(position) ?: 1)) {
            // This item spans the full row
            return // No spacing applied
        }

        // With spanCount 3 and spacing 12, position 3 gets top 6, left 12, right 6 and bottom 6.
        outRect.top = if (position < spanCount) spacing else spacing / 2
        outRect.left = if (position % spanCount == 0) spacing else spacing / 2
        outRect.right = if ((position + 1) % spanCount == 0) spacing else spacing / 2
        outRect.bottom = spacing / 2
    }
}
