/*
 * Shows one page of years from a YearPagerDataBean as a list of cells. The border drawable of each
 * cell is chosen by its position. Its text colour shows whether that year is clickable. A tap on a
 * clickable year sends its position and year to the yearclicklisner, but only while the shared
 * network flag in CommenUtil is set. When the flag is off, any tap on a cell shows a no-connection
 * toast instead.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.YearListData;
import com.telvavia.phone.advice.beans.YearPagerDataBean;
import com.telvavia.phone.advice.interfaces.yearclicklisner;
import com.telvavia.phone.advice.utils.CommenUtil;

public class YearDisplayListAdapter extends RecyclerView.Adapter {
    private Context context;
    private YearPagerDataBean yearDataList;
    private Typeface JosefinSansBold,typeJosefinSemiBold;
    yearclicklisner lisner;

    public YearDisplayListAdapter(Context context, YearPagerDataBean yearDataList, yearclicklisner lisner){
        this.yearDataList=yearDataList;
        this.lisner=lisner;
        this.context=context;
        // Only the semibold font is loaded. Every holder sets it on its year text when it is
        // created.
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }



    @Override
    public int getItemCount() {
        // The cell count is the size of this page's year list, so an empty page shows no cells.
        return yearDataList.getYearsListperPage().size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yeardiaplaylistadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int selectedpos=holder.getAdapterPosition();

        // Borders depend only on position. 0 and 8 get the full rating border. 4 gets the
        // left-and-right border. 5, 6 and 7 get the right-only border. Every other position (1 to
        // 3 and 9 onward) gets the border open on the left. For example, position 6 gets
        // filterselectedborderrightonly.
        if(selectedpos==0 || selectedpos==8){
            ((MyViewHolder)holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectratingborder));
        }else if(selectedpos==4){
            ((MyViewHolder)holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectcreatingborderonlyleftright));
        }else if(selectedpos==5 || selectedpos==6 || selectedpos==7){
            ((MyViewHolder)holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context, R.drawable.filterselectedborderrightonly));
        }else {
            ((MyViewHolder)holder).relCalanderDate.setBackground(ContextCompat.getDrawable(context,R.drawable.filterselectratingborserleftsideopen));
        }

        ((MyViewHolder)holder).calendar_date_id.setText(""+ yearDataList.getYearsListperPage().get(selectedpos).getYear());
        // A clickable year gets the primary text colour and a non-clickable one gets the
        // callhistoryborder colour. The same isClikableYear flag decides in onClick whether a tap
        // is passed on.
        if ((yearDataList.getYearsListperPage().get(selectedpos).isClikableYear())){
            ((MyViewHolder)holder).calendar_date_id.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        }else {
            ((MyViewHolder)holder).calendar_date_id.setTextColor(ContextCompat.getColor(context, R.color.callhistoryborder));
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView calendar_date_id;
        RelativeLayout relCalanderDate;

        private MyViewHolder(View itemView) {
            super(itemView);

            calendar_date_id = (TextView) itemView.findViewById(R.id.calendar_date_id);
            calendar_date_id.setTypeface(typeJosefinSemiBold);
            relCalanderDate = (RelativeLayout) itemView.findViewById(R.id.relCalanderDate);
            relCalanderDate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row under the finger after any
            // reordering.
            int Selectpostion = getAdapterPosition();

            if (v.getId() == R.id.relCalanderDate){

                // The network check comes before the clickable check. Offline, even a greyed-out
                // year shows the toast.
                if (CommenUtil.networkConnectionCheck) {
                    if (lisner != null) {
                        // Online taps on non-clickable years are ignored without feedback. Only
                        // clickable ones reach yearClick, with the year value taken from the same
                        // entry.
                        if ((yearDataList.getYearsListperPage().get(Selectpostion).isClikableYear()))
                        lisner.yearClick(Selectpostion,yearDataList.getYearsListperPage().get(Selectpostion).getYear());
                    }
                }else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
