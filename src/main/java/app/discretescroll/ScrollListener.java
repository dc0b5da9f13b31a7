package app.discretescroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that's called when scrolling starts, progresses and ends
 */

public interface ScrollListener {

    /**
     * Called when scrolling starts
     */
    void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition);

    /**
     * Called when scrolling ends
     */
    void onScrollEnd(
            @NonNull RecyclerView.ViewHolder currentItemHolder,
            int adapterPosition
    );

    /**
     * Called for each individual scroll event
     */
    void onScroll(
            float scrollPosition,
            int currentPosition,
            int newPosition,
            @Nullable RecyclerView.ViewHolder currentHolder,
            @Nullable RecyclerView.ViewHolder newCurrent
    );

}
