/*
 * Shows a list of HTML strings as labels, one per row, with alternating backgrounds and one shared
 * typeface.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import app.datetime.MiscUtils;

import java.util.ArrayList;

public final class HtmlTextAdapter extends RecyclerView.Adapter{

    /**
     * A raw list whose every element must be a String, because onBindViewHolder casts it; the
     * adapter reads it live, so changes need a notify call.
     */
    public final ArrayList items;
    public final Context context;
    public final Typeface typeface;

    public HtmlTextAdapter(ArrayList items, Context context, Typeface typeface) {
        this.items = items;
        this.typeface = typeface;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = MiscUtils.inflateLayout(parent, R.layout.item_label_withback, parent, false);
        return new LabelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelViewHolder adapter = (LabelViewHolder) holder;
        // Even positions (0, 2, 4...) get the plain bordered background and odd ones the grey one;
        // both branches set it, because a recycled holder still carries the previous row's
        // background.
        if(position%2 == 0){
            adapter.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_background_doctor_bordered));
        } else {
            adapter.container.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_background_doctor_grey_bordered));
        }

        // Tags in the string are converted into styled spans before the text is shown.
        adapter.label.setText(Html.fromHtml((String) items.get(position)));
        adapter.label.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
