/*
 * Forwards a click to one of two static timer handlers on PendingPaymentsAdapters, chosen by the
 * clickType fixed at construction. Unlike PendingPaymentsClickListener it also keeps the view
 * holder, so the handlers get the adapter, the PendingItems, that holder and the clicked view.
 */
package com.telvavia.phone.advice.session_booking.adapters;

import android.view.View;

import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems;

public final class PendingPaymentsHolderClickListener implements View.OnClickListener {

    public final PendingPaymentsAdapters adapters;

    public final PendingItems items;

    public final PendingPaymentsAdapters.PendingPaymentsViewHolder holder;

    // selects which click handler runs
    public final int clickType;

    public PendingPaymentsHolderClickListener(PendingPaymentsAdapters pendingPaymentsAdapters, PendingItems pendingItems, PendingPaymentsAdapters.PendingPaymentsViewHolder pendingPaymentsViewHolder, int i7) {
        this.clickType = i7;
        this.adapters = pendingPaymentsAdapters;
        this.items = pendingItems;
        this.holder = pendingPaymentsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects onTimerClick; any other value, 1 or -5 alike, goes to onTimerCloseClick.
        switch (this.clickType) {
            case 0:
                PendingPaymentsAdapters.onTimerClick(this.adapters, this.items, this.holder, view);
                return;
            default:
                PendingPaymentsAdapters.onTimerCloseClick(this.adapters, this.items, this.holder, view);
                return;
        }
    }
}
