/*
 * Shows Language2 items as cards with a single selection. onCreateViewHolder inflates the card
 * layout into a CardItemViewHolder, and onBindViewHolder styles each row from the item's name,
 * selected flag and locale code. The holder's click handler writes selectedPosition and the items'
 * selected flags and calls notifyItemChanged, which leads back into onBindViewHolder for the
 * affected rows. The typeface is loaded once in the constructor and shared by every holder, which
 * sets it on its title.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import language.Language2;
import app.listeners4.SecondaryItemListener;
import inflation.ViewInflater;
import textdrawable.ColorPalette;
import textdrawable.StyledDrawable;
import textdrawable.TextStyleBuilder;

/**
 * Card variant of OptionsAdapter with a raw item list. Every read casts to Language2, so any
 * other element type throws ClassCastException.
 */
public final class CardItemsAdapter extends RecyclerView.Adapter {

    public final ArrayList items;

    public final Context context;

    public final SecondaryItemListener listener;
    public int selectedPosition;
    public final Typeface typeface;

    public CardItemsAdapter(FragmentActivity activity, ArrayList items, SecondaryItemListener listenerArg) {
        // 301 marks that no item is selected yet
        selectedPosition = 301;
        this.items = items;
        context = activity;
        listener = listenerArg;
        // Typeface.createFromAsset throws if the font file is not among the app's assets, so a
        // missing asset fails adapter construction.
        typeface = Typeface.createFromAsset(activity.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewInflater.inflate(parent, 2131559237, parent, false);
        return new CardItemViewHolder(this, v);
    }

    /**
     * Colour source for the unselected branch of onBindViewHolder, whose getColor() value is
     * passed to each unselected icon build.
     */
    public final ColorPalette defaultColor = ColorPalette.DEFAULT;
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        CardItemViewHolder cardViewHolder = (CardItemViewHolder) vh;
        // Reads the position argument given for this bind.
        int pos = position;
        // An item with a null name clears the row's views and returns early.
        if (((Language2) items.get(pos)).getName() == null) {
            cardViewHolder.titleView.setText(null);
            cardViewHolder.iconView.setImageDrawable(null);
            // Both backgrounds are reset because holders are recycled: a holder that last showed a
            // selected item would otherwise keep its highlight on this empty row.
            cardViewHolder.container.setBackgroundColor(ContextCompat.getColor(context, 2131099669));
            cardViewHolder.card.setBackgroundColor(ContextCompat.getColor(context, 2131099669));
            return;
        }
        // After a click on row 3, the rebind of row 3 takes this branch and the rebind of the
        // previously selected row takes the else branch.
        if (((Language2) items.get(pos)).selected) {
            TextStyleBuilder builderVal = StyledDrawable.newBuilder();
            // Only selected rows set a colour and bold on the builder; the unselected branch
            // builds from a fresh builder with no fields set.
            builderVal.color = ContextCompat.getColor(context, 2131101370);
            builderVal.bold = true;
            StyledDrawable grayDrawable = builderVal.build(ContextCompat.getColor(context, 2131099781), ((Language2) items.get(pos)).localeCode);
            cardViewHolder.titleView.setText(((Language2) items.get(pos)).getName());
            cardViewHolder.iconView.setImageDrawable(grayDrawable);
            // Container and card get the same colour so the highlight covers the whole row.
            cardViewHolder.container.setBackgroundColor(ContextCompat.getColor(context, 2131100851));
            cardViewHolder.card.setBackgroundColor(ContextCompat.getColor(context, 2131100851));
        } else {
            TextStyleBuilder builderVal = StyledDrawable.newBuilder();
            StyledDrawable blackDrawable = builderVal.build(defaultColor.getColor(), ((Language2) items.get(pos)).localeCode);
            cardViewHolder.titleView.setText(((Language2) items.get(pos)).getName());
            cardViewHolder.iconView.setImageDrawable(blackDrawable);
            // These resets clear a highlight left on a recycled holder that last showed the
            // selected item.
            cardViewHolder.container.setBackgroundColor(ContextCompat.getColor(context, 2131099669));
            cardViewHolder.card.setBackgroundColor(ContextCompat.getColor(context, 2131099669));
        }
    }
}
