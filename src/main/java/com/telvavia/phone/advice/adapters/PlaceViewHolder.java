/*
 * Holds a place row. Its public binding stays null until PlaceAdapter.onCreateViewHolder assigns
 * it.
 */
package com.telvavia.phone.advice.adapters;

import app.binding.DualRelativeBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class PlaceViewHolder extends RecyclerView.ViewHolder {

    public DualRelativeBinding binding;

    public PlaceViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
