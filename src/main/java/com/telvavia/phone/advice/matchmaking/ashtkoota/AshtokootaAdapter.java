/*
 * Shows a list of MaitriList entries in a RecyclerView, one row per entry. Each row shows a name,
 * a total point value and a received point value. Rows are inflated from a single layout, filled
 * through ViewHolder.setData and given an asset font on each bind. The list is stored as passed in
 * and read on every count and bind, so it must not be null.
 */
package com.telvavia.phone.advice.matchmaking.ashtkoota;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.matchmaking.apicall.matchmackingashtakootpointsapi.ashakootpointdatabean.MaitriList;

import java.util.ArrayList;

public class AshtokootaAdapter extends RecyclerView.Adapter<AshtokootaAdapter.ViewHolder> {

    ArrayList<MaitriList> mValues;
    Context mContext;
    private Typeface typeJosefinRegular;

    public AshtokootaAdapter(Context context, ArrayList<MaitriList> ashtkootaView) {
        mValues = ashtkootaView;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_ashtkootadapterview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row is filled from the entry at this position, so position must lie below
        // mValues.size().
        holder.setData(mValues.get(position));

        // The typeface is loaded from the assets again on every bind, and the three row text views
        // use it.
        Typeface tvAscedant = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        holder.tv_attributename.setTypeface(tvAscedant);
        holder.tv_total.setTypeface(tvAscedant);
        holder.tv_match.setTypeface(tvAscedant);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is reused only for
        // the same position. onCreateViewHolder ignores the type, so every row still uses the same
        // layout.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_attributename, tv_total, tv_match;
        MaitriList item;
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            tv_attributename = itemView.findViewById(R.id.tv_attributename);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_match = itemView.findViewById(R.id.tv_match);
        }
        public void setData(MaitriList ashtkootList) {
            this.item = ashtkootList;
            tv_attributename.setText(ashtkootList.getPlaneName());
            // String.valueOf turns the point values into text. If the getters return int, this
            // stops setText from treating the number as a string resource id.
            tv_total.setText(String.valueOf(ashtkootList.getTotalPoints()));
            tv_match.setText(String.valueOf(ashtkootList.getReceivedPoints()));
        }
        @Override
        public void onClick(View view) {
        }
    }
}
