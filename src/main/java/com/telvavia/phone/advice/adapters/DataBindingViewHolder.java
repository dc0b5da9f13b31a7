/*
 * Row holder that only wraps its item view; data starts null until it is assigned from outside
 * this class.
 */
package com.telvavia.phone.advice.adapters;

import bindings.DataModel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DataBindingViewHolder extends RecyclerView.ViewHolder {
    public DataModel data;
    public DataBindingViewHolder(View itemView) {
        super(itemView);
    }

}
