/*
 * Row holder that binds a chat image layout through SharedViewBinding.bindChatImage and keeps its
 * adapter, so ImageLoadListener can reach the adapter's context.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.instabug.featuresrequest.ui.custom.SharedViewBinding;

public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final SharedViewBinding binding;
    public final ChatHistoryAdapter adapter;

    public FeatureViewHolder(ChatHistoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.binding = SharedViewBinding.bindChatImage(itemView);
    }
}
