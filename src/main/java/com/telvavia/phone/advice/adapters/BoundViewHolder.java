/*
 * Plain RecyclerView row holder; the constructor leaves binding null, so the creator must assign
 * it before anything reads it.
 */
package com.telvavia.phone.advice.adapters;

import app.binding.LinearRowBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class BoundViewHolder extends RecyclerView.ViewHolder {

    public LinearRowBinding binding;
    public BoundViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
