/*
 * Lists HoroscopeListData entries in a RecyclerView, and each row shows only the entry's text as a
 * heading. The list has no element type, so onBindViewHolder casts each element when it binds the
 * row. The view holder finds its title view once, and setData copies the text in on every bind.
 */
package com.telvavia.phone.advice.calrolix.remedies;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.interfaces.HoroscopeListData;

import java.util.ArrayList;

public class GemstonesDetailsAdapter extends RecyclerView.Adapter<GemstonesDetailsAdapter.ViewHolder>
{

    private Typeface typeJosefinRegular;
    ArrayList mValues;
    Context mContext;



    /**
     * The list has no element type, so a wrong element goes unnoticed here and only fails when its
     * row is bound.
     */
    public GemstonesDetailsAdapter(Context context, ArrayList values) {
        mValues = values;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_gemstonesview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {


        // Throws ClassCastException for any element that is not a HoroscopeListData.
        holder.setData((HoroscopeListData) mValues.get(position));

    }



    @Override
    public int getItemCount() {
        return mValues.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public TextView gemstoneheadingtitle;
        HoroscopeListData item;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            gemstoneheadingtitle=itemView.findViewById(R.id.gemstoneheadingtitle);

        }

        @Override
        public void onClick(View v) {

        }


        public void setData(HoroscopeListData item) {

            this.item = item;
            // Replaces the heading text on every bind, so a reused row never shows its previous
            // entry's title.
            gemstoneheadingtitle.setText(item.getText());
        }
    }



}
