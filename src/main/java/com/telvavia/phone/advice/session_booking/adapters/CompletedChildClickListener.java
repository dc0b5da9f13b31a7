/*
 * Routes a click on a CompletedChildAdapter row to one of the adapter's three static handlers,
 * picked by the clickType given at construction, so one listener class can serve several views.
 * Each handler gets the upSell, adapter and view holder captured when the listener was built, plus
 * the clicked view.
 */
package com.telvavia.phone.advice.session_booking.adapters;

import android.view.View;

import com.telvavia.phone.advice.session_booking.model.mysessions.UpSell;

public final class CompletedChildClickListener implements View.OnClickListener {

    public final CompletedChildAdapter adapter;

    public final CompletedChildAdapter.CompletedChildViewHolder holder;

    public final UpSell upSell;

    // selects which click handler runs
    public final int clickType;

    public CompletedChildClickListener(UpSell upSell, CompletedChildAdapter completedChildAdapter, CompletedChildAdapter.CompletedChildViewHolder completedChildViewHolder, int i7) {
        this.clickType = i7;
        this.upSell = upSell;
        this.adapter = completedChildAdapter;
        this.holder = completedChildViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // 0 and 1 pick their own handlers; any other value, such as 2 or -1, falls to
        // onUpSellCtaClick.
        switch (this.clickType) {
            case 0:
                CompletedChildAdapter.onUpSellClick(this.upSell, this.adapter, this.holder, view);
                return;
            case 1:
                CompletedChildAdapter.onUpSellCardClick(this.upSell, this.adapter, this.holder, view);
                return;
            default:
                CompletedChildAdapter.onUpSellCtaClick(this.upSell, this.adapter, this.holder, view);
                return;
        }
    }
}
