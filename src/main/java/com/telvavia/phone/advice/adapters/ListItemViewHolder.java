/*
 * Pairs a TitleBinding whose rootLayout serves as the item view with the ChatHistoryAdapter that
 * owns this row.
 */
package com.telvavia.phone.advice.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TitleBinding;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public final TitleBinding binding;

    public final ChatHistoryAdapter adapter;

    public ListItemViewHolder(ChatHistoryAdapter adapter, TitleBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
