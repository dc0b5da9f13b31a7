/*
 * Holds a notification card. The constructor leaves binding null, so NotificationAdapter assigns
 * it right after creating the holder.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.instabug.core.IncludeToolbarBinding;

public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public IncludeToolbarBinding binding;

    public NotificationViewHolder(@NonNull View itemView) {
        super(itemView);

    }
}
