/*
 * Forwards a click to one of the two static timer handlers on SessionBookingInfiniteViewHolder,
 * chosen by the clickType fixed at construction. It passes the adapter, PendingItems and view
 * holder captured then, plus the clicked view, and mirrors PendingPaymentsHolderClickListener but
 * targets SessionBookingVPAdapter.
 */
package com.telvavia.phone.advice.session_booking.adapters;

import android.view.View;

import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems;

public final class SessionBookingInfiniteHolderClickListener implements View.OnClickListener {

    public final SessionBookingVPAdapter adapter;

    public final PendingItems items;

    public final SessionBookingVPAdapter.SessionBookingInfiniteViewHolder holder;

    // selects which click handler runs
    public final int clickType;

    public SessionBookingInfiniteHolderClickListener(SessionBookingVPAdapter sessionBookingVPAdapter, PendingItems pendingItems, SessionBookingVPAdapter.SessionBookingInfiniteViewHolder sessionBookingInfiniteViewHolder, int i7) {
        this.clickType = i7;
        this.adapter = sessionBookingVPAdapter;
        this.items = pendingItems;
        this.holder = sessionBookingInfiniteViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onTimerClick; every other value, 1 or 7 alike, goes to onTimerCloseClick,
        // so a new click type needs its own case ahead of default.
        switch (this.clickType) {
            case 0:
                SessionBookingVPAdapter.SessionBookingInfiniteViewHolder.onTimerClick(this.adapter, this.items, this.holder, view);
                return;
            default:
                SessionBookingVPAdapter.SessionBookingInfiniteViewHolder.onTimerCloseClick(this.adapter, this.items, this.holder, view);
                return;
        }
    }
}
