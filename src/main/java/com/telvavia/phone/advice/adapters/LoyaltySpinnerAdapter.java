/*
 * Feeds loyalty models to a spinner, and builds the closed view and each drop-down entry with the
 * same method. Each call inflates a new loyalty point row and shows the model's recharge text in a
 * semibold font that the constructor loads from assets.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LoyaltyModel;

import java.util.List;

public class LoyaltySpinnerAdapter extends ArrayAdapter<LoyaltyModel> {

    private List<LoyaltyModel> mLoyaltyModelList;
    private LayoutInflater mInflater;
    private Typeface semiBoldFont;

    public LoyaltySpinnerAdapter(Context context, List<LoyaltyModel> mLoyaltyModelList) {
        // Resource id 0 is given because both view methods are overridden to build rows through
        // createItemView.
        super(context, 0, mLoyaltyModelList);
        semiBoldFont = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        this.mInflater = LayoutInflater.from(context);
        this.mLoyaltyModelList = mLoyaltyModelList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    /**
     * Shared by both view methods, so the closed spinner and its list entries look the same.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = mInflater.inflate(R.layout.item_loyalty_point_item, parent, false);

        // Uses the same text id as the trial pack row layout.
        final TextView textView = view.findViewById(R.id.trial_pack_text);
        textView.setTypeface(semiBoldFont);
        textView.setText(mLoyaltyModelList.get(position).getmLoyaltyRecharge());
        return view;
    }

}
