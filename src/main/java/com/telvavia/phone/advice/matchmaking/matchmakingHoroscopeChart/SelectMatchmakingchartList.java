/*
 * A RecyclerView adapter that lists chart choices (HoroscopeListData) and highlights the current
 * one. A row is drawn orange when it was the last tapped row, or else when its text matches the
 * host MatchmakingChartActivity's selectedChart, ignoring case. Tapping a row's relativetwo area
 * highlights it at once and reports the item to DailyHoroscopeMainListCLickInterFace 400 ms later.
 * A tap elsewhere on the row reports the item straight away.
 */
package com.telvavia.phone.advice.matchmaking.matchmakingHoroscopeChart;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.HoroscopeListData;
import com.telvavia.phone.advice.calrolix.interfaces.DailyHoroscopeMainListCLickInterFace;

import java.util.ArrayList;

public class SelectMatchmakingchartList extends RecyclerView.Adapter<SelectMatchmakingchartList.MyViewHolder>{

    Context mContext;
    /**
     * A raw list, so every element is cast to HoroscopeListData when read; any other element type
     * throws at bind.
     */
    ArrayList mValues;
    /**
     * -1 means no row has been tapped yet, so only the activity's selectedChart decides the
     * highlight.
     */
    int row_index = -1;
    String matchmamkingchartselectionvalue;
    private DailyHoroscopeMainListCLickInterFace mListener;

    public SelectMatchmakingchartList(Context mContext, ArrayList values, DailyHoroscopeMainListCLickInterFace mListener) {
        this.mContext = mContext;
        this.mValues = values;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.setData((HoroscopeListData) mValues.get(position));

        // mContext must be a MatchmakingChartActivity, or this cast throws. The value is re-read
        // on every bind, so changes to selectedChart show on the next rebind.
        matchmamkingchartselectionvalue = ((MatchmakingChartActivity) mContext).selectedChart;

        holder.relativetwo.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the one captured at bind time, and notifyDataSetChanged rebinds all
                // rows so the previously highlighted row loses its orange.
                row_index = position;
                notifyDataSetChanged();
                // Report the tapped item after a short delay so the highlight is visible first
                final HoroscopeListData tapped = holder.item;
                // A Handler made with no arguments posts to the looper of the current thread,
                // which is the UI thread for a click.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Unlike the holder's own listener, this has no null check, so mListener
                        // must be non-null when relativetwo is tapped.
                        mListener.onItemClick(tapped);
                    }
                }, 400);
            }
        }));


        // A tapped row takes priority over the activity's stored value.
        if (row_index ==position){
            holder.relativetwo.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_chartdetails.setTextColor(Color.parseColor("#ffffff"));
        }

        else if (((HoroscopeListData) mValues.get(position)).getText().equalsIgnoreCase(matchmamkingchartselectionvalue)){
            holder.relativetwo.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            holder.name.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_chartdetails.setTextColor(Color.parseColor("#ffffff"));
        }
        else {

            // Unselected rows get their colours reset explicitly, so a recycled holder never keeps
            // the orange style.
            holder.relativetwo.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.name.setTextColor(Color.parseColor("#000000"));
            holder.tv_chartdetails.setTextColor(mContext.getResources().getColor(R.color.TextHintColor));
        }

    }



    @Override
    public int getItemCount() {

        return mValues.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name,tv_chartdetails;
        HoroscopeListData item;
        RelativeLayout relativetwo;

        public MyViewHolder(View view) {

            super(view);
            // Taps that relativetwo's own listener handles don't reach this one. Any other tap on
            // the row reports the item immediately, with no highlight change.
            view.setOnClickListener(this);
            name = view.findViewById(R.id.name);
            tv_chartdetails = view.findViewById(R.id.tv_chartdetails);
            relativetwo = view.findViewById(R.id.relativetwo);
        }

        public void setData(HoroscopeListData item) {
            this.item = item;
            name.setText(item.getText());
            // The second line shows getColor(), not a colour applied to the view.
            tv_chartdetails.setText(item.getColor());
        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                mListener.onItemClick(item);
            }
        }
    }
}
