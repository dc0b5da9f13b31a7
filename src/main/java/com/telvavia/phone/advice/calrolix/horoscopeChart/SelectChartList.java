package com.telvavia.phone.advice.calrolix.horoscopeChart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.HoroscopeListData;
import com.telvavia.phone.advice.calrolix.interfaces.DailyHoroscopeMainListCLickInterFace;

import java.util.ArrayList;

/**
 * The SelectChartList class is an adapter for selecting different chart options within the Calrolix.
 *
 * Overview:
 * This adapter is responsible for displaying a list of chart options that users can select from within the Calrolix.
 *
 * Bound Data:
 * - The adapter binds data related to chart options, including chart names and descriptions, to the view.
 *
 * View Types:
 * - A single view type is used to display chart options for selection.
 *
 * Events Responded Via Click and Scroll:
 * - The adapter responds to click events when a user selects a specific chart option.
 * - Scroll events are not handled by this adapter.
 *
 * Responsibilities:
 * - The adapter is responsible for providing data to the RecyclerView in the chart selection screen.
 * - It handles the layout and presentation of chart options for user selection.
 */

public class SelectChartList extends RecyclerView.Adapter<SelectChartList.MyViewHolder> {
    /**
     * Each element is cast to HoroscopeListData in bind, so any other element type throws
     * ClassCastException.
     */
    ArrayList mValues;
    Context mContext;
    /**
     * -1 means no row has been tapped in this adapter yet; in that case the activity's selectedChart
     * decides the highlight.
     */
    int row_index=-1;
    String value;
    private DailyHoroscopeMainListCLickInterFace mListener;

    public SelectChartList(Context context, ArrayList dailyDayHoroScopeList, DailyHoroscopeMainListCLickInterFace mListener) {
        mContext = context;
        mValues = dailyDayHoroScopeList;
        this.mListener = mListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.rv_layout, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.setData((HoroscopeListData) mValues.get(position));
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        Typeface face2 = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        holder.name.setTypeface(face);
        holder.tv_chartdetails.setTypeface(face2);

        // mContext must be a HoroscopeChartActivity or the cast throws; its selectedChart is the chart
        // name to highlight when no row is tapped.
        value=((HoroscopeChartActivity)mContext).selectedChart;

        // A tap records the row, redraws every row and reports the tapped item once, 400 ms later.
        holder.relativetwo.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // position is the value captured when this row was bound, not read again at click
                // time.
                row_index=position;
                notifyDataSetChanged();
                final HoroscopeListData tapped = holder.item;
                // Give the highlight a moment to show before reporting the selection
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onItemClick(tapped);
                    }
                }, 400);
            }

        });
        // A tapped row takes priority over the activity's selectedChart match, so at most the tapped
        // row and the matching row are orange.
        if (row_index == position) {
            holder.relativetwo.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_chartdetails.setTextColor(Color.parseColor("#ffffff"));



        }
        else {
            // The match ignores case, and getText() must not be null here.
            if (((HoroscopeListData) mValues.get(position)).getText().equalsIgnoreCase(value)) {
                holder.relativetwo.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
                holder.name.setTextColor(Color.parseColor("#ffffff"));
                holder.tv_chartdetails.setTextColor(Color.parseColor("#ffffff"));

            } else {
                // Every branch sets background and both text colours, so a recycled row never
                // keeps the highlight of its previous position.
                holder.relativetwo.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.name.setTextColor(Color.parseColor("#000000"));
                holder.tv_chartdetails.setTextColor(mContext.getResources().getColor(R.color.TextHintColor));
            }
        }



    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, tv_chartdetails;
        View viewone;
        HoroscopeListData item;
        RelativeLayout relativetwo;
        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.name);
            tv_chartdetails = itemView.findViewById(R.id.tv_chartdetails);
            relativetwo = itemView.findViewById(R.id.relativetwo);
            viewone = itemView.findViewById(R.id.viewone);


        }

        /**
         * item is kept on the holder for the row it currently shows.
         */
        public void setData(HoroscopeListData item) {
            this.item = item;
            name.setText(item.getText());
            tv_chartdetails.setText(item.getColor());
            // The divider is hidden for "chalit chart" in any letter case; other rows show it.
            if (item.getText().equalsIgnoreCase("chalit chart")) {
                viewone.setVisibility(View.GONE);
            } else {
                viewone.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View v) {
          DailyHoroscopeMainListCLickInterFace interFace = mListener;

        }
    }

}
