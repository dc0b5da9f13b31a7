/*
 * Lists the planet labels in the sign report picker dialog and highlights the current choice. A
 * row is orange either when its position is the one tapped in this adapter, or when its text
 * matches PlanetSignReport.itemvalue, compared case-insensitively. A tap records the position,
 * rebinds all rows and then, after 400 ms, hands the tapped item to the listener. In
 * PlanetSignReport the listener and the fragment are the same object, which then fetches the
 * report and dismisses the dialog.
 */
package com.telvavia.phone.advice.calrolix.lifereport;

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

public class SelectSignReportList extends RecyclerView.Adapter<SelectSignReportList.MyViewHolder> {

    private DailyHoroscopeMainListCLickInterFace mListener;
    Context mContext;
    ArrayList mValues;
    /**
     * Tapped position, starting at -1. A fresh adapter is built each time the dialog opens, so
     * this resets to -1 and the highlight then comes from itemvalue alone.
     */
    int row_index = -1;

    PlanetSignReport planetSignReport;
    /**
     * Refreshed from planetSignReport.itemvalue on every bind. It is null before the first
     * selection, so equalsIgnoreCase returns false and no row matches by text.
     */
    String value;

    public SelectSignReportList(Context context, ArrayList values, DailyHoroscopeMainListCLickInterFace listener, PlanetSignReport planetSignReport) {
        mContext = context;
        mValues = values;
        mListener = listener;
        this.planetSignReport=planetSignReport;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_selectlifereportlistselectionview, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The raw list must contain only HoroscopeListData, because each element is cast here.
        holder.setData((HoroscopeListData) mValues.get(position));
        value = planetSignReport.itemvalue;




        // A new typeface is loaded from assets on every bind.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        holder.name.setTypeface(typeface);
        holder.relativetwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Marks the tapped row and rebinds all rows. The listener call is posted here once
                // per tap, so the orange highlight draws before onItemClick runs 400 ms later.
                row_index = position;
                notifyDataSetChanged();
                final HoroscopeListData tappedItem = holder.item;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onItemClick(tappedItem);
                    }
                }, 400);
            }
        });

        // The position check comes first and the text check second, so two rows can be orange
        // together. For example, the previous choice matches by text while the newly tapped row
        // matches row_index, during the 400 ms before the dialog closes.
        if (row_index == position) {
            holder.relativetwo.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
        } else {

            if (((HoroscopeListData) mValues.get(position)).getText().equalsIgnoreCase(value)) {
                holder.relativetwo.setBackgroundColor(mContext.getResources().getColor(R.color.orange));
            } else
                holder.relativetwo.setBackgroundColor(Color.parseColor("#ffffff"));


        }

    }

    @Override
    public int getItemCount() {
        // Reads the list that PlanetSignReport passed in, so the count is six as built there.
        return mValues.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView  name;
        HoroscopeListData item;
        RelativeLayout relativetwo;


        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            name = itemView.findViewById(R.id.name);
            relativetwo = itemView.findViewById(R.id.relativetwo);
        }

        public void setData(HoroscopeListData item) {
            this.item = item;
            name.setText(item.getText());
        }

        /**
         * This whole-item listener forwards the item immediately, skipping the highlight and delay
         * used by the row listener.
         */
        @Override
        public void onClick(View view) {
            if (null != mListener) {
                mListener.onItemClick(item);
            }
        }
    }
}
