/*
 * Mutable holder that lets callers pass a RecyclerView layout manager by reference.
 */
package app.discretescroll;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerRef {
    // publicly accessible field
    public RecyclerView.LayoutManager layoutManager;
}
