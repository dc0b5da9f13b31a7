/*
 * Row holder that only wraps its view; data is a public STextViewTypeBinding2 slot left null until
 * it is assigned elsewhere.
 */
package com.telvavia.phone.advice.adapters;

import binding.STextViewTypeBinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public STextViewTypeBinding2 data;
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
