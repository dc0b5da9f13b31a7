/*
 * Forwards a click to one of four static handlers on
 * SessionBookingVPAdapter.SessionBookingInfiniteViewHolder, chosen by the clickType fixed at
 * construction. Because the handlers are static, the listener supplies the adapter and
 * PendingItems it captured, together with the clicked view, rather than calling them on a view
 * holder instance.
 */
package com.telvavia.phone.advice.session_booking.adapters;

import android.view.View;

import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems;

public final class SessionBookingInfiniteClickListener implements View.OnClickListener {

    public final SessionBookingVPAdapter adapter;

    public final PendingItems items;

    // selects which click handler runs
    public final int clickType;

    public SessionBookingInfiniteClickListener(SessionBookingVPAdapter sessionBookingVPAdapter, PendingItems pendingItems, int i7) {
        this.clickType = i7;
        this.adapter = sessionBookingVPAdapter;
        this.items = pendingItems;
    }

    @Override
    public final void onClick(View view) {
        // 0, 1 and 2 go to onBookClick, onCancelClick and onDetailsClick; any other value, for
        // example 3 or -1, goes to onItemClick.
        switch (this.clickType) {
            case 0:
                SessionBookingVPAdapter.SessionBookingInfiniteViewHolder.onBookClick(this.adapter, this.items, view);
                return;
            case 1:
                SessionBookingVPAdapter.SessionBookingInfiniteViewHolder.onCancelClick(this.adapter, this.items, view);
                return;
            case 2:
                SessionBookingVPAdapter.SessionBookingInfiniteViewHolder.onDetailsClick(this.adapter, this.items, view);
                return;
            default:
                SessionBookingVPAdapter.SessionBookingInfiniteViewHolder.onItemClick(this.adapter, this.items, view);
                return;
        }
    }
}
