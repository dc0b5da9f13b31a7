/*
 * Row holder for ChatMessageAdapter that binds IconBinding to the row view once at construction
 * and keeps a reference to the owning adapter.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import icons.IconBinding;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public final IconBinding binding;
    public final ChatMessageAdapter adapter;

    public IconViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = IconBinding.bind(itemView);
    }
}
