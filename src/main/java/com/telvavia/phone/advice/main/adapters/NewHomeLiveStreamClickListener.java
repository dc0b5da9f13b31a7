/*
 * Routes a click on one live-stream row of NewHomeLiveStreamAdapter to one of that adapter's
 * static handlers. It passes along the row's DataItem, the adapter and the row's view holder, all
 * captured at construction. clickType 0 calls onStatusClick, 1 calls onStatusClickFallback, and
 * any other value, such as 2 or -1, calls onAstroInfoClick.
 */
package com.telvavia.phone.advice.main.adapters;

import android.view.View;

import com.telvavia.phone.advice.liveShow.apiCall.liveShowHome.DataItem;

public final class NewHomeLiveStreamClickListener implements View.OnClickListener {
    // Selects which adapter handler receives the click.
    public final int clickType;
    public final NewHomeLiveStreamAdapter adapter;
    public final DataItem item;
    public final NewHomeLiveStreamAdapter.HomeLiveStreamViewHolder viewHolder;

    @Override
    public final void onClick(View view) {
        // Each handler receives the captured row state with the clicked View last.
        int i = this.clickType;
        NewHomeLiveStreamAdapter.HomeLiveStreamViewHolder homeLiveStreamViewHolder = this.viewHolder;
        DataItem dataItem = this.item;
        NewHomeLiveStreamAdapter newHomeLiveStreamAdapter = this.adapter;
        switch (i) {
            case 0:
                NewHomeLiveStreamAdapter.onStatusClick(dataItem, newHomeLiveStreamAdapter, homeLiveStreamViewHolder, view);
                return;
            case 1:
                NewHomeLiveStreamAdapter.onStatusClickFallback(dataItem, newHomeLiveStreamAdapter, homeLiveStreamViewHolder, view);
                return;
            default:
                NewHomeLiveStreamAdapter.onAstroInfoClick(dataItem, newHomeLiveStreamAdapter, homeLiveStreamViewHolder, view);
                return;
        }
    }

    /**
     * The click type comes last here; all fields are final, so one listener stays bound to one row
     * and one handler.
     */
    public NewHomeLiveStreamClickListener(DataItem dataItem, NewHomeLiveStreamAdapter newHomeLiveStreamAdapter, NewHomeLiveStreamAdapter.HomeLiveStreamViewHolder homeLiveStreamViewHolder, int i) {
        this.clickType = i;
        this.item = dataItem;
        this.adapter = newHomeLiveStreamAdapter;
        this.viewHolder = homeLiveStreamViewHolder;
    }
}
