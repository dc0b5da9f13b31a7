/*
 * A RecyclerView holder whose binding field the constructor leaves null.
 */
package com.telvavia.phone.advice.adapters;

import app.binding.CardItemBinding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public CardItemBinding3 binding;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
