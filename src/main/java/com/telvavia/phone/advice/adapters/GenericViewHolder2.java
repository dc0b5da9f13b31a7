package com.telvavia.phone.advice.adapters;

import app.binding.DualTextCardBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor never sets binding, so it stays null until a caller assigns it.
 */
public final class GenericViewHolder2 extends RecyclerView.ViewHolder {

    public DualTextCardBinding binding;

    public GenericViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
