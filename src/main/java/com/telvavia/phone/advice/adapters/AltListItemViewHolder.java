/*
 * Holds one row's TitleBinding together with the ChatHistoryAdapter that created it; the binding's
 * rootLayout becomes the item view that RecyclerView recycles.
 */
package com.telvavia.phone.advice.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TitleBinding;

public final class AltListItemViewHolder extends RecyclerView.ViewHolder {

    public final TitleBinding binding;

    public final ChatHistoryAdapter adapter;

    public AltListItemViewHolder(ChatHistoryAdapter adapter, TitleBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
