/*
 * Shows a list of ValuePairData entries as two-column rows: the name in upper case in a semi-bold
 * face, and the value in a regular face. The constructor loads both fonts from assets once, and
 * each inflated row holder applies them, so binding only sets text. Rows named exactly "name" or
 * "gender" ignore the pair's own value. They show the user name or gender held in CommenUtil
 * static fields instead.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.ValuePairData;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class AstroDetailsAdapter extends RecyclerView.Adapter {
    private int currentlySelected = 1001;
    private int previousSelected;
    Context context;
    ArrayList<ValuePairData> smtoplist;
    /**
     * Loaded once per adapter rather than once per row. Typeface.createFromAsset throws at
     * construction if either font file is missing from assets.
     */
    Typeface JosefinRegular, typeJosefinSemiBold;

    public AstroDetailsAdapter(Context context, ArrayList<ValuePairData> smtoplist) {
        this.context = context;
        this.smtoplist = smtoplist;
        this.JosefinRegular = Typeface.createFromAsset(context.getAssets(), "JosefinSans-Regular.ttf");
        this.typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "JosefinSans-SemiBold.ttf");
    }

    public int getItemCount() {
        return this.smtoplist.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AstroList(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.valuepairlistadapterscreen, viewGroup, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int adapterPosition = i;
        if (viewHolder instanceof AstroList) {
            // Matching is on the raw key, before upper-casing and case-sensitive. A key such as
            // "Name" falls through to the generic branch and shows its own value.
            if (this.smtoplist.get(adapterPosition).getName().equals("name") || this.smtoplist.get(adapterPosition).getName().equals("gender")) {
                if (this.smtoplist.get(adapterPosition).getName().equals("name")) {
                    ((AstroList) viewHolder).tvKeyValue.setText(CommenUtil.SelectedUserName);
                    ((AstroList) viewHolder).tvKeyName.setText(this.smtoplist.get(adapterPosition).getName().toUpperCase());
                    // Returning here keeps the gender lines below from overwriting the user name
                    // just set.
                    return;
                }
                ((AstroList) viewHolder).tvKeyName.setText(this.smtoplist.get(adapterPosition).getName().toUpperCase());
                ((AstroList) viewHolder).tvKeyValue.setText(CommenUtil.CalrolixSelectedGender);
                return;
            }
            ((AstroList) viewHolder).tvKeyName.setText(this.smtoplist.get(adapterPosition).getName().toUpperCase());
            ((AstroList) viewHolder).tvKeyValue.setText(this.smtoplist.get(adapterPosition).getValue());
        }
    }

    private class AstroList extends RecyclerView.ViewHolder {
        TextView tvKeyName;
        TextView tvKeyValue;

        /**
         * Holder for one row. It looks up both views once and assigns their fonts, so every reuse
         * of the row keeps them.
         */
        public AstroList(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.tvKeyName);
            this.tvKeyName = textView;
            textView.setTypeface(AstroDetailsAdapter.this.typeJosefinSemiBold);
            TextView textView2 = (TextView) view.findViewById(R.id.tvKeyValue);
            this.tvKeyValue = textView2;
            textView2.setTypeface(AstroDetailsAdapter.this.JosefinRegular);
        }
    }
}
