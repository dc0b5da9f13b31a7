/*
 * Keeps one list row's view for RecyclerView, with its SimpleItemBinding assigned by the caller
 * after construction.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleItemBinding;

public final class SimpleItemViewHolder extends RecyclerView.ViewHolder {

    public SimpleItemBinding binding;
    public SimpleItemViewHolder(View view) {
        super(view);
    }
}
