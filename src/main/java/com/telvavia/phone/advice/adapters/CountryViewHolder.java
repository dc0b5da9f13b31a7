package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain holder for one country row; its four view fields stay null until
 * CountryCodeAdapter.onCreateViewHolder assigns them after construction.
 */
public class CountryViewHolder extends RecyclerView.ViewHolder {
    public CountryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public RelativeLayout container;

    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;

}
