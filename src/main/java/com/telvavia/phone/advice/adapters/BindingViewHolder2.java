/*
 * Row holder that keeps an IconBinding and uses its rootLayout as the item view that RecyclerView
 * recycles.
 */
package com.telvavia.phone.advice.adapters;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import icons.IconBinding;

public final class BindingViewHolder2 extends RecyclerView.ViewHolder {
    public final IconBinding binding;

    public BindingViewHolder2(IconBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
