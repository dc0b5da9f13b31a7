package app.discretescroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that's called when scrolling starts, progresses and ends
 */

public interface ScrollListener<T extends RecyclerView.ViewHolder> {

    /**
     * Called when scrolling starts
     */
    void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

    /**
     * Called when scrolling ends
     */
    void onScrollEnd(
            @NonNull T currentItemHolder,
            int adapterPosition
    );

    /**
     * Called for each individual scroll event
     */
    void onScroll(
            float scrollPosition,
            int currentPosition,
            int newPosition,
            @Nullable T currentHolder,
            @Nullable T newCurrent
    );

}
