/*
 * Loads the next history page from scroll events. It reads the item count and last visible
 * position from the RecargHistory's layout manager and stores both back on it. Nothing is loaded
 * while isLoading is true or isLastPage is set.
 */
package com.telvavia.phone.advice.fragmentsclass;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final RecargHistory history;

    public HistoryScrollListener(RecargHistory recargHistory) {
        this.history = recargHistory;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecargHistory recargHistory = this.history;
        recargHistory.totalItemCount = recargHistory.layoutManager.getItemCount();
        recargHistory.lastVisibleItem = recargHistory.layoutManager.findLastVisibleItemPosition();
        if (!recargHistory.isLoading) {
            int totalCount = recargHistory.totalItemCount;
            int lastVisible = recargHistory.lastVisibleItem;
            // Load the next page once the last item is visible
            if (totalCount <= lastVisible + 10 && lastVisible == totalCount - 1 && !recargHistory.isLastPage) {
                recargHistory.loadPage();
                // Setting isLoading blocks loads from later scroll events until it is cleared.
                recargHistory.isLoading = true;
            }
        }
    }
}
