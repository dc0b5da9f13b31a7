package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imageitems.IconBinding;

/**
 * Holder of an image message in the chat history. It keeps its adapter, whose context and
 * listener the image load and the image click use.
 */
public final class AdapterViewHolder extends RecyclerView.ViewHolder {
    public final IconBinding binding;
    public final ChatHistoryAdapter adapter;

    public AdapterViewHolder(ChatHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = IconBinding.bind(itemView);
    }
}
