/*
 * Wraps whatever item view it is given in a ViewHolder that has no binding or extra state.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder2 extends RecyclerView.ViewHolder {
    public EmptyViewHolder2(@NonNull View itemView) {
        super(itemView);
    }
}
