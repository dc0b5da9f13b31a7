/*
 * RecyclerView row holder that keeps the owning ActivityVoipBinding and an ApmConfigHandler
 * obtained from the row's view; both are fixed at construction, so bind code can read them without
 * another lookup.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apm.config.ApmConfigHandler;

public final class AttachmentsPresenter extends RecyclerView.ViewHolder {

    public final ActivityVoipBinding adapter;
    public final ApmConfigHandler handler;
    @SuppressLint("NotifyDataSetChanged")
    public AttachmentsPresenter(ActivityVoipBinding adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        handler = ApmConfigHandler.bindProgressLayout(itemView);
    }
}
