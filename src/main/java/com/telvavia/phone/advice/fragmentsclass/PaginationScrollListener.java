/*
 * Starts the next notification load once the list is scrolled to its final item, and writes the
 * scroll positions into the shared NotificationFragment on every scroll event. hasReachedEnd is
 * set before loadNotifications runs, so later scroll events skip the check until something clears
 * the flag.
 */
package com.telvavia.phone.advice.fragmentsclass;

import androidx.recyclerview.widget.RecyclerView;

public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final NotificationFragment paginationState;

    public PaginationScrollListener(NotificationFragment state) {
        paginationState = state;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        paginationState.lastVisibleItem = paginationState.layoutManager.getItemCount();
        paginationState.firstVisibleItem = paginationState.layoutManager.findLastVisibleItemPosition();

        if (paginationState.currentPage != 1 && !paginationState.hasReachedEnd) {
            // lastVisibleItem holds the item count and firstVisibleItem the last visible position;
            // with 20 items and position 19 on screen, 20 <= 29 and 19 == 19, so the load fires.
            if (paginationState.lastVisibleItem <= paginationState.firstVisibleItem + 10 &&
                    paginationState.firstVisibleItem == paginationState.lastVisibleItem - 1) {
                paginationState.hasReachedEnd = true;
                if (paginationState.totalCount > 0) {
                    paginationState.loadNotifications();
                }
            }
        }
    }
}
