package app.discretescroll;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Listener that is called when the current RecyclerView item is changed
 */

public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {

    /**
     * The current RecyclerView item is changed
     * @param viewHolder the {@link RecyclerView.ViewHolder} associated with the current item
     * @param adapterPosition the current item position in {@link RecyclerView.Adapter}
     */
    void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);

}
