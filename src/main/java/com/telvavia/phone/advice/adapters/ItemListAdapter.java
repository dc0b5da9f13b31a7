/*
 * Lists LocaleItem entries as selectable rows showing a label and a translation, and marks the
 * selected one with a blue text color and a tick icon. Each row is built from the filter_item
 * layout by looking up three required child views and wrapping them in an IconBinding. Taps go to
 * an AdapterClickListener built with this adapter, the row position and the value 5.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

import app.datetime.MiscUtils;
import icons.IconBinding;
import app.listeners4.TokenRefreshListener;
import language.LocaleItem;
import listeners.AdapterClickListener;

import java.util.ArrayList;

public final class ItemListAdapter extends RecyclerView.Adapter{

    public final ArrayList items;
    public final Context context;
    public final Typeface typeface;
    public final TokenRefreshListener owner;

    public ItemListAdapter(TokenRefreshListener owner, ArrayList items, Context context, Typeface typeface) {
        this.items = items;
        this.owner = owner;
        this.context = context;
        this.typeface = typeface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since there is a single row layout.
        View view = MiscUtils.inflateLayout(parent, R.layout.filter_item, parent, false);
        RelativeLayout root = (RelativeLayout) view;
        // missingId always holds the ID currently being looked up, so if a lookup returns null the
        // exception below names exactly that view.
        int missingId = 2131364164;
        ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(view, 2131364164);
        if (checkIcon != null) {
            missingId = 2131365548;
            TextView translationText = (TextView) ViewBindings.findChildViewById(view, 2131365548);
            if (translationText != null) {
                missingId = 2131365554;
                TextView labelText = (TextView) ViewBindings.findChildViewById(view, 2131365554);
                if (labelText != null) {
                    // The root RelativeLayout is passed twice, so the same view fills two of the
                    // binding's slots.
                    IconBinding binding = new IconBinding(root, root, checkIcon, translationText, labelText, 10);
                    return new BindingViewHolder2(binding);
                }
            }
        }
        // Reached only when one of the three lookups fails; getResourceName turns the numeric ID
        // into a readable name for the message, and it throws Resources.NotFoundException itself
        // if no such resource exists.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder2 viewHolder = (BindingViewHolder2) holder;
        // Every element is cast to LocaleItem, so the list must hold only those.
        viewHolder.binding.labelText.setText(((LocaleItem) items.get(position)).label);
        viewHolder.binding.labelText.setTypeface(typeface);

        String translation = ((LocaleItem) items.get(position)).translation;
        viewHolder.binding.translationText.setText(translation);
        viewHolder.binding.translationText.setTypeface(typeface);

        // Both branches set the color and the icon, so a recycled row never keeps the selected
        // look of a previous item.
        if(((LocaleItem) items.get(position)).selected){
            viewHolder.binding.translationText.setTextColor(ContextCompat.getColor(context, R.color.fd_blue));
            viewHolder.binding.checkIcon.setImageResource(R.drawable.ic_done_tick_xml);
        }
        else {
            viewHolder.binding.translationText.setTextColor(ContextCompat.getColor(context, R.color.grey_text));
            viewHolder.binding.checkIcon.setImageResource(R.drawable.ic_greentick_rounded);
        }

        // The position is captured when the row is bound, so list changes must be followed by a
        // notify call that rebinds rows, or clicks can reach the wrong item.
        viewHolder.binding.itemLayout.setOnClickListener(new AdapterClickListener(this, position, 5));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
