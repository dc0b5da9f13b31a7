/*
 * Shows a list of strings as LabelViewHolder rows, putting each string in the row's label and
 * sending taps on its container through AdapterClickListener with the row's position and code 2.
 */
package com.telvavia.phone.advice.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.listeners4.TemplateListener;
import inflation.ViewInflater;
import listeners.AdapterClickListener;

public final class StringListAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> items;
    public final TemplateListener listener;

    public StringListAdapter(ArrayList arrayList, TemplateListener templateListener) {
        // The caller's list is kept as given, so changes to it appear once the adapter is
        // notified.
        this.items = arrayList;
        this.listener = templateListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
        labelViewHolder.label.setText(this.items.get(position));
        // A new listener is made on each bind so it carries the position being bound; a recycled
        // row gets the index of its new item.
        labelViewHolder.container.setOnClickListener(new AdapterClickListener(this, position, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LabelViewHolder(ViewInflater.inflateLayout(viewGroup, 2131558624, viewGroup, false));
    }
}
