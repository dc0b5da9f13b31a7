/*
 * Supplies rows for a spinner-style list in two layouts chosen by mode. Mode 0 shows the left text
 * of each TextPair in a plain row, and any other mode shows each LocaleItem's label in a font
 * selection row. Both use an Open Sans semibold typeface loaded once from assets in the
 * constructor. Each getView and getDropDownView call inflates a new view and ignores convertView.
 */
package com.telvavia.phone.advice.adapters;

import language.LocaleItem;
import language.TextPair;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

import java.util.ArrayList;
import java.util.List;

public final class FontArrayAdapter extends ArrayAdapter {
    public final int mode;
    public final List items;
    public final LayoutInflater inflater;
    public final Typeface typeface;

    public FontArrayAdapter(Context context, ArrayList<?> boundItems, int mode) {
        super(context, 0, boundItems);
        this.mode = mode;
        this.inflater = LayoutInflater.from(context);
        this.items = boundItems;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

    }

    public View newTextItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.textview_row, parent, false);
        TextView textView = view.findViewById(R.id.lable);
        // In mode 0 every item must be a TextPair, or this cast throws ClassCastException.
        TextPair pair = (TextPair) items.get(position);
        textView.setText(pair.left);
        textView.setTypeface(typeface);

        return view;
    }

    public RelativeLayout newBoundItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.font_selection_row, parent, false);

        // Starts on the offline tag and moves to lable only if the tag exists but the label does
        // not, so the exception names the first view that is missing.
        int missingId = R.id.available_offline_tag;
        if (ViewBindings.findChildViewById(view, R.id.available_offline_tag) != null) {
            RelativeLayout layout = (RelativeLayout) view;
            TextView lable = ViewBindings.findChildViewById(view, R.id.lable);
            if (lable != null) {
                lable.setTypeface(typeface);
                // In modes other than 0 every item must be a LocaleItem.
                LocaleItem localeItem = (LocaleItem) items.get(position);
                lable.setText(localeItem.label);
                return layout;
            }
            missingId = R.id.lable;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                return newTextItemView(position, parent);
            default:
                return newBoundItemView(position, parent);
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 0:
                return newTextItemView(position, parent);
            default:
                return newBoundItemView(position, parent);
        }
    }
}
