/*
 * Lists years held as strings, one text row each. A tap parses the tapped string to an int and
 * sends its position and that year to the yearclicklisner, but only while the shared network flag
 * in CommenUtil is set. Otherwise a no-connection toast is shown. The semibold font is loaded once
 * in the constructor and applied to each holder's text.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.yearclicklisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class YearListAdapter extends RecyclerView.Adapter {

    Context context;
    private ArrayList<String>  years;
    private yearclicklisner listener;
    private Typeface typeJosefinSemiBold;

    public YearListAdapter(Context context,ArrayList<String> YearList,yearclicklisner lisner) {
        this.context = context;
        this.years = YearList;
        this.listener = lisner;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yearlistadapter, parent, false);

        return new YearViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns a YearViewHolder, so this check holds for every
        // bound holder.
        if (holder instanceof YearViewHolder) {


            ((YearViewHolder) holder).tvYear.setText(years.get(position));
        }
    }

    @Override
    public int getItemCount() {


        // The row count follows the list passed in, so an empty list shows nothing.
        return years.size();
    }


    private class YearViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvYear;

        private YearViewHolder(@NonNull View itemView) {
            super(itemView);
            tvYear = itemView.findViewById(R.id.tvYear);
            tvYear.setTypeface(typeJosefinSemiBold);
            // The year TextView itself takes the click, so only taps on the text area count.
            tvYear.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (CommenUtil.networkConnectionCheck) {
                // The position is read only on the online path and is used at once for both
                // callback arguments.
                int Selectpostion = getAdapterPosition();
                if (listener != null) {
                    // Each entry must be plain decimal integer text, for example "2004" becomes
                    // 2004. Text that cannot be parsed makes parseInt throw NumberFormatException
                    // inside the click handler.
                    listener.yearClick(Selectpostion, Integer.parseInt(years.get(Selectpostion)));

                }
            }else {
                Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
