package com.telvavia.phone.advice.adapters;

import binding.STextViewTypeBinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one binding in the public field item, which the constructor leaves null for the creating
 * code to assign.
 */
public class ItemViewHolderWithModel extends RecyclerView.ViewHolder {
    public ItemViewHolderWithModel(@NonNull View itemView) {
        super(itemView);
    }

    public STextViewTypeBinding2 item;

}
