package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TitleBinding;

/**
 * Both fields are final and are set only here. TitleBinding is bound once from itemView.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;
    public final ChatMessageAdapter adapter;

    public TitleViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = TitleBinding.bind(itemView);
    }
}
