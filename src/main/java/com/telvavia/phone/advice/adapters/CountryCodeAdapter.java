/*
 * Lists countries with name, dial code and flag in a RecyclerView, using a separate divider layout
 * for some rows near the top. getItemViewType picks the layout, onCreateViewHolder inflates it and
 * wires its views into a CountryViewHolder, and onBindViewHolder fills the texts and icon and
 * attaches a click listener for the row.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners4.CountryCodeListener;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.countryBean;
import listeners.AdapterClickListener;
import app.datetime.MiscUtils;

import java.util.ArrayList;

public class CountryCodeAdapter extends RecyclerView.Adapter {
    public final ArrayList<countryBean> countries;
    public final CountryCodeListener listener;

    /**
     * Both fonts are read from assets once in the constructor and shared by every row; a missing
     * font file makes construction throw.
     */
    public final Typeface regularTypeface;
    public final Typeface semiBoldTypeface;
    public CountryCodeAdapter(Context context, ArrayList<countryBean> myDataset, CountryCodeListener listener) {
        this.countries = myDataset;
        this.listener = listener;
        regularTypeface = Typeface.createFromAsset(context.getAssets(),"OPEN-SANS-REGULAR.TTF");
        semiBoldTypeface = Typeface.createFromAsset(context.getAssets(),"OPEN-SANS-SEMI-BOLD.TTF");
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 goes only to positions 0 to 6 whose dial code is one of the six listed; for
        // example dial code 44 at position 2 gets type 0, but the same code at position 9 gets
        // type 1.
        if (position >= 0 && position <= 6){
            if (countries.get(position).dialCode.equals("91") ||
                    countries.get(position).dialCode.equals("1") ||
                    countries.get(position).dialCode.equals("44") ||
                    countries.get(position).dialCode.equals("971") ||
                    countries.get(position).dialCode.equals("61") ||
                    countries.get(position).dialCode.equals("65")) {
                return 0; // Divider
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        ArrayList<countryBean> countriesList = countries;
        try {

            // Uses the holder's binding adapter position rather than the position argument; any
            // exception while binding is caught and ignored, leaving the row as it was.
            final int pos = countryViewHolder.getBindingAdapterPosition();

            countryViewHolder.titleText.setText(countriesList.get(pos).name);
            countryViewHolder.titleText.setTypeface(regularTypeface);

            String str = "+" + countriesList.get(pos).dialCode;
            countryViewHolder.subtitleText.setText(str);
            countryViewHolder.icon.setImageResource(countriesList.get(pos).flagResource);

            // The listener receives pos and code 3 at bind time, so it reports the index the row
            // had when last bound.
            countryViewHolder.container.setOnClickListener(new AdapterClickListener(this, pos, 3));

        } catch (Exception ex) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Any view type other than 1 gets the divider layout, which must still hold the same four
        // ids because their views are used right away.
        if (viewType == 1) {
            view = MiscUtils.inflateLayout(parent, R.layout.item_contry_code, parent, false);
        } else {
            view = MiscUtils.inflateLayout(parent, R.layout.item_divider_country_code, parent, false);
        }

        CountryViewHolder vh = new CountryViewHolder(view);

        vh.container = view.findViewById(R.id.country_code_item);
        vh.icon = view.findViewById(R.id.country_code_icon);

        vh.titleText = view.findViewById(R.id.country_code_txtCountryNm);
        vh.titleText.setTypeface(regularTypeface);
        vh.subtitleText = view.findViewById(R.id.country_code_txtCountryCode);
        vh.subtitleText.setTypeface(semiBoldTypeface);

        return vh;
    }
}
