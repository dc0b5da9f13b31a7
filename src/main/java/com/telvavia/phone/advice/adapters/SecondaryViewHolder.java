/*
 * Row holder for ChatMessageAdapter that binds TitleBinding to the row view at construction; its
 * fields and body match TitleViewHolder.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bindings.TitleBinding;

public final class SecondaryViewHolder extends RecyclerView.ViewHolder {
    public final TitleBinding binding;
    public final ChatMessageAdapter adapter;

    public SecondaryViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = TitleBinding.bind(itemView);
    }
}
