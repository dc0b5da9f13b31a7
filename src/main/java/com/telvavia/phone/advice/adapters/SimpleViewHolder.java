package com.telvavia.phone.advice.adapters;

import bindings.SimpleModel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no bound views. data stays null until a caller assigns it.
 */
public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleModel data;
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
