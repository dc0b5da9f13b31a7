package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {

    public final TextView label;

    public final RelativeLayout container;

    /**
     * Both views are looked up once here. The inflated layout must contain both ids, or the fields
     * stay null.
     */
    public LabelViewHolder(View view) {
        super(view);
        this.label = (TextView) view.findViewById(2131362352);
        this.container = (RelativeLayout) view.findViewById(2131362359);
    }
}
