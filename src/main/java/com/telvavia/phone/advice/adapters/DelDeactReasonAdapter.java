/*
 * ArrayAdapter that shows each DelDeactReasonData by its name. The closed view and every drop-down
 * row go through bindView, which reuses or inflates item_del_react_reason and fills one text view
 * with a semi-bold asset font.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.deletedeactivate.deldeactreasonbean.DelDeactReasonData;

import java.util.ArrayList;
import java.util.List;

public final class DelDeactReasonAdapter extends ArrayAdapter {
    public final List<DelDeactReasonData> reasons;
    public final Typeface typeface;
    public DelDeactReasonAdapter(@NonNull Context context, ArrayList<DelDeactReasonData> list) {
        // ArrayAdapter never inflates layout id 0 here, because both view callbacks are overridden
        // to use bindView.
        super(context, 0, list);
        // The font loads once per adapter and is shared by every row; createFromAsset throws if
        // the asset is missing, so construction fails.
        typeface = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

        LayoutInflater.from(context);
        reasons = list;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public View bindView(int position, View convertView, ViewGroup parent) {
        // A recycled row skips inflation; a new row is inflated without attaching, because the
        // list attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_del_react_reason, parent, false);
        }

        TextView reason = convertView.findViewById(2131365554);
        reason.setTypeface(typeface);
        // reasons is the same list given to super, so a position below ArrayAdapter's count is
        // always a valid index here.
        DelDeactReasonData model = reasons.get(position);
        reason.setText(model.getName());

        return convertView;
    }
}
