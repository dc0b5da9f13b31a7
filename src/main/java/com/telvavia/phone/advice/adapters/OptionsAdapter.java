/*
 * Lists Language2 items with one selection, inflating each row through OptionBinding instead of a
 * layout id. onBindViewHolder draws the name and a StyledDrawable icon in selected or unselected
 * colours according to the item's selected flag. OptionViewHolder's click handler updates that
 * flag and selectedPosition and calls notifyItemChanged, which brings the changed rows back
 * through onBindViewHolder. Unlike CardItemsAdapter, both branches also pass the shared typeface
 * into the drawable builder.
 */
package com.telvavia.phone.advice.adapters;

import bindings.OptionBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import language.Language2;
import app.listeners4.ThirdItemListener;
import textdrawable.ColorPalette;
import textdrawable.StyledDrawable;
import textdrawable.TextStyleBuilder;

public final class OptionsAdapter extends RecyclerView.Adapter {

    public final ArrayList<Language2> items;

    public final Context context;

    public final ThirdItemListener listener;
    public int selectedPosition;
    public final Typeface typeface;

    public OptionsAdapter(FragmentActivity activity, ArrayList<Language2> arrayList, ThirdItemListener listenerVal) {
        // 301 marks that no item is selected yet
        selectedPosition = 301;
        items = arrayList;
        context = activity;
        listener = listenerVal;
        // Typeface.createFromAsset throws if the font file is missing from the assets; it runs
        // once here, and the result is reused by every holder and every icon build.
        typeface = Typeface.createFromAsset(activity.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionBinding binding = OptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new OptionViewHolder(this, binding);
    }

    /**
     * Colour source for the unselected branch, whose getColor() value is passed to each unselected
     * icon build.
     */
    public final ColorPalette defaultColor = ColorPalette.DEFAULT;
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewVal, int position) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewVal;
        // Reads the position argument passed in for this bind.
        int pos = position;
        ArrayList<Language2> array = items;
        // For an item with a null name the holder's views are left as they were from their
        // previous bind, unlike CardItemsAdapter, which clears them.
        if (( array.get(pos)).getName() == null) return;
        // With selectedPosition 2 after a click, row 2 rebinds here with the bold builder and
        // highlight backgrounds, while the previously selected row rebinds through the else branch
        // with default colours.
        if ( array.get(pos).selected) {
            TextStyleBuilder builderVal = StyledDrawable.newBuilder();
            builderVal.typeface = typeface;
            builderVal.color = ContextCompat.getColor(context, 2131101370);
            builderVal.bold = true;
            StyledDrawable grayDrawable = builderVal.build(ContextCompat.getColor(context, 2131099781), array.get(pos).localeCode);
            optionViewHolder.binding.titleText.setText( array.get(pos).getName());
            optionViewHolder.binding.imageView.setImageDrawable(grayDrawable);
            // Container and card get the same colour so the highlight covers the whole row.
            optionViewHolder.binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, 2131100851));
            optionViewHolder.binding. cardView.setBackgroundColor(ContextCompat.getColor(context, 2131100851));
        } else {
            TextStyleBuilder builderVal = StyledDrawable.newBuilder();
            builderVal.typeface = typeface;
            StyledDrawable blackDrawable = builderVal.build(defaultColor.getColor(), array.get(pos).localeCode);
            optionViewHolder.binding.titleText.setText(array.get(pos).getName());
            optionViewHolder.binding.imageView.setImageDrawable(blackDrawable);
            // These resets remove a highlight left on a recycled holder that last showed the
            // selected item.
            optionViewHolder.binding.contentLayout.setBackgroundColor(ContextCompat.getColor(context, 2131099669));
            optionViewHolder.binding. cardView.setBackgroundColor(ContextCompat.getColor(context, 2131099669));
        }
    }
}
