/*
 * Row holder with no fields of its own; it only passes its item view to RecyclerView.ViewHolder.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
    public GenericViewHolder(View itemView) {
        super(itemView);
    }
}
