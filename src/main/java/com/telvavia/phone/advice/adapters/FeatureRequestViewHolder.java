/*
 * Row holder for ChatMessageAdapter that binds the row view through
 * SharedViewBinding.bindChatImage once at construction and keeps a reference to the owning
 * adapter.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FeatureRequestViewHolder extends RecyclerView.ViewHolder {
    public final com.instabug.featuresrequest.ui.custom.SharedViewBinding view;
    public final ChatMessageAdapter adapter;

    public FeatureRequestViewHolder(ChatMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.view = com.instabug.featuresrequest.ui.custom.SharedViewBinding.bindChatImage(itemView);
    }
}
