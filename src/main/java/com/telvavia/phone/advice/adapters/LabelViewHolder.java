/*
 * Looks up a label TextView and its RelativeLayout chat bubble once, when the holder is built, so
 * binding code can reuse them. A missing id leaves that field null.
 */
package com.telvavia.phone.advice.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final RelativeLayout container;

    public LabelViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tv_label);
        this.label = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.rel_chat_bubble);
        this.container = (RelativeLayout) findViewById2;
    }
}
