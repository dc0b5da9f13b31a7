/*
 * Lists MonthListData names and chooses each row's border drawable from its adapter position
 * alone. Taps go to MonthClickLisner with the position, month number and month name, but only
 * while CommenUtil.networkConnectionCheck is true; otherwise a no-internet toast is shown instead.
 * The holder is an inner class, so it reads the adapter's typeface, listener, list and context
 * directly. It sets its font and click handler once, when it is created.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.MonthListData;
import com.telvavia.phone.advice.interfaces.MonthClickLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class MonthDiaplayListAdapter extends RecyclerView.Adapter {
    private ArrayList<MonthListData> monthDataList;
    /**
     * typeJosefinSemiBold is assigned in the constructor before any holder exists, and each holder
     * reads it when it is built.
     */
    Typeface typeJosefinSemiBold, JosefinSansLight;
    /**
     * This may be null; onClick checks it before each call.
     */
    MonthClickLisner lisner;
    private Context context;


    public MonthDiaplayListAdapter(Context con, ArrayList<MonthListData> monthDataList, MonthClickLisner lisner) {
        this.monthDataList = monthDataList;
        this.lisner = lisner;
        this.context = con;
        typeJosefinSemiBold = Typeface.createFromAsset(con.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }

    @Override
    public int getItemCount() {
        return monthDataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yeardiaplaylistadapter, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // pos chooses both the border and the text shown for this row.
        int pos = holder.getAdapterPosition();
        // Positions 0 and 8 get the full border, 4 gets the left-and-right border, and 5, 6 and 7
        // get the right-only border. Every other position, that is 1 to 3 and 9 onward, gets the
        // left-open border; for example, position 6 uses the right-only drawable and position 2
        // uses the left-open one.
        if (pos != 0 && pos != 8) {
            if (pos == 4) {
                ((MyViewHolder) holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectcreatingborderonlyleftright));
            } else if (pos == 5 || pos == 6 || pos == 7) {

                ((MyViewHolder) holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectedborderrightonly));
            } else {
                ((MyViewHolder) holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectratingborserleftsideopen));
            }
        } else {

            ((MyViewHolder) holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectratingborder));
        }

        ((MyViewHolder) holder).calendar_date_id.setText("" + monthDataList.get(pos).getMonthName());
    }

    /**
     * This is non-static so it can reach the outer adapter's fields without passing them in.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relCalanderDate;
        TextView calendar_date_id;

        private MyViewHolder(View itemView) {
            super(itemView);
            calendar_date_id = (TextView) itemView.findViewById(R.id.calendar_date_id);
            // The font is set here once rather than on each bind, since every row uses the same
            // typeface.
            calendar_date_id.setTypeface(typeJosefinSemiBold);
            relCalanderDate = itemView.findViewById(R.id.relCalanderDate);
            relCalanderDate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it reflects where the row currently sits in the
            // adapter.
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.relCalanderDate: {
                    // The static flag is checked on each click, and while it is false the listener
                    // is not called at all.
                    if (CommenUtil.networkConnectionCheck) {
                        if (lisner != null) {
                            lisner.monthClick(pos,monthDataList.get(pos).getMonthNumber(),monthDataList.get(pos).getMonthName());
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
