package com.telvavia.phone.advice.adapters;

import layoutbinding.SimpleModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor never sets model, so it stays null until a caller assigns it.
 */
public final class GenericViewHolder2 extends RecyclerView.ViewHolder {

    public SimpleModel model;

    public GenericViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
