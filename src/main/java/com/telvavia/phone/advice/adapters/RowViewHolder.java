/*
 * Creates its ItemBinding from the item view in the constructor, so binding is final and set
 * before any caller can reach the holder.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import itembinding.ItemBinding;

public final class RowViewHolder extends RecyclerView.ViewHolder {

    public final ItemBinding binding;


    public RowViewHolder(@NonNull View itemView) {
        super(itemView);
        binding = ItemBinding.bind(itemView);

    }


}
