/*
 * Row holder for ChatMessageAdapter that binds ItemBinding to the row view once at construction
 * and keeps a reference to the owning adapter.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final ChatMessageAdapter adapter;

    public BindingViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = ItemBinding.bind(itemView);
    }
}
