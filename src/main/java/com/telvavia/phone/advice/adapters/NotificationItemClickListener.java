package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a notification row: the adapter's listener gets the row's position and the page the
 * notification links to (null when it links nowhere, which the host answers with the detail dialog).
 */
public final class NotificationItemClickListener implements View.OnClickListener {
    public final NotificationAdapter adapter;
    public final NotificationViewHolder holder;

    public NotificationItemClickListener(NotificationAdapter adapter, NotificationViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // A row that is being removed has no position; the tap is dropped.
        if (position == RecyclerView.NO_POSITION || adapter.clickListener == null) {
            return;
        }
        adapter.clickListener.onNotificationClicked(position, adapter.notifications.get(position).getDescriptionUrl());
    }
}
