package com.telvavia.phone.advice.adapters;

import app.binding.DualTextCardBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolderWithModel extends RecyclerView.ViewHolder {
    public ItemViewHolderWithModel(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The binding is null until it is assigned by the code that creates this holder.
     */
    public DualTextCardBinding item;

}
