package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row's container and two text views; TypefaceItemAdapter.onCreateViewHolder assigns them
 * after construction, so they are null before that.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public RelativeLayout container;

        public TextView titleText;
        public TextView subtitleText;

}
