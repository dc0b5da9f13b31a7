/*
 * Item decoration that stacks items so that earlier positions have higher elevation. It adds
 * rightSpacing pixels to the right of every item except the last one and those whose view type is
 * -1.
 */
package com.telvavia.phone.advice.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StackElevationDecoration(val rightSpacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        try {
            val spacing = rightSpacing
            val itemPosition = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter

            val itemCount: Int
            val isSpecialItem: Boolean

            if (adapter != null) {
                itemCount = adapter.itemCount
                val viewType = adapter.getItemViewType(itemPosition)
                isSpecialItem = viewType == -1
            } else {
                // Without an adapter, a count of 5 is assumed.
                itemCount = 5
                isSpecialItem = false
            }
            // Earlier items sit above later ones
            view.elevation = (itemCount - itemPosition) * 1f
            // With 4 items, positions 0 to 3 get elevations 4, 3, 2 and 1, and only positions 0 to
            // 2 receive the right offset.
            if (itemPosition < itemCount - 1 && !isSpecialItem) {
                outRect.right = spacing
            }
        } catch (ex: Exception) {
        }
    }
}
