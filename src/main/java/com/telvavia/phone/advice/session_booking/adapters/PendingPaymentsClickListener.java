/*
 * Forwards a click to one of four static handlers on PendingPaymentsAdapters, chosen by the
 * clickType fixed at construction. The adapter and PendingItems captured then are passed along
 * with the clicked view, so one class can back several views.
 */
package com.telvavia.phone.advice.session_booking.adapters;

import android.view.View;

import com.telvavia.phone.advice.session_booking.model.pendingPayments.PendingItems;

public final class PendingPaymentsClickListener implements View.OnClickListener {

    public final PendingPaymentsAdapters adapters;

    public final PendingItems items;

    // selects which click handler runs
    public final int clickType;

    public PendingPaymentsClickListener(PendingPaymentsAdapters pendingPaymentsAdapters, PendingItems pendingItems, int i7) {
        this.clickType = i7;
        this.adapters = pendingPaymentsAdapters;
        this.items = pendingItems;
    }

    @Override
    public final void onClick(View view) {
        // Values 0, 1 and 2 map to pay-now, cancel and details; anything else, for example 3 or
        // -1, reaches onItemClick.
        switch (this.clickType) {
            case 0:
                PendingPaymentsAdapters.onPayNowClick(this.adapters, this.items, view);
                return;
            case 1:
                PendingPaymentsAdapters.onCancelClick(this.adapters, this.items, view);
                return;
            case 2:
                PendingPaymentsAdapters.onDetailsClick(this.adapters, this.items, view);
                return;
            default:
                PendingPaymentsAdapters.onItemClick(this.adapters, this.items, view);
                return;
        }
    }
}
