/*
 * Same shape as BindingViewHolder: it binds ItemBinding to the row view once at construction and
 * keeps a reference to the owning ChatMessageAdapter.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import items.ItemBinding;

public final class ItemBindingViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    public final ChatMessageAdapter adapter;

    public ItemBindingViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = ItemBinding.bind(itemView);
    }
}
