/*
 * Row holder for FAQ items; the constructor leaves binding null, and LoyaltyFaqAdapter assigns it
 * before returning the holder.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.support.LogSyncer;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public LogSyncer binding;

    public FaqViewHolder(View itemView) {
        super(itemView);
    }
}
