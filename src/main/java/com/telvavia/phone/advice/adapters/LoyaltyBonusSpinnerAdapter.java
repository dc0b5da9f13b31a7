/*
 * Feeds bonus pack models to a spinner, and builds the closed view and each drop-down entry with
 * the same method. Each row is inflated from the trial pack layout and shows the model's loyalty
 * point text in a semibold font that the constructor loads once.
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
import com.telvavia.phone.advice.beans.LoyaltyBonusPackModel;

import java.util.List;

public class LoyaltyBonusSpinnerAdapter extends ArrayAdapter<LoyaltyBonusPackModel> {

    private List<LoyaltyBonusPackModel> mLoyaltyModelList;
    private LayoutInflater mInflater;
    /**
     * Created from the app's assets once, so building a row never reloads the font file.
     */
    private Typeface semiBoldFont;

    public LoyaltyBonusSpinnerAdapter(Context context, List<LoyaltyBonusPackModel> mLoyaltyModelList) {
        // Resource id 0 is passed because rows are built by createItemView and not by the
        // ArrayAdapter's own layout.
        super(context, 0, mLoyaltyModelList);
        this.mInflater = LayoutInflater.from(context);
        this.mLoyaltyModelList = mLoyaltyModelList;
        semiBoldFont = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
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
     * Inflates a new row on each call and fills its text from the model at that position.
     */
    private View createItemView(int position, View convertView, ViewGroup parent) {
        final View view = mInflater.inflate(R.layout.item_trial_pack, parent, false);

        final TextView textView = view.findViewById(R.id.trial_pack_text);
        textView.setText(mLoyaltyModelList.get(position).getmLoyaltyPoint());
        textView.setTypeface(semiBoldFont);

        return view;
    }
}
