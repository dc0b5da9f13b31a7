/*
 * Lists the question texts of one topic as plain text rows; it serves as the nested list inside
 * each heading row of Lookingto_knowheading_Adapter. The constructor loads the semibold font
 * before any holder exists, and each holder then applies it to its text view. getItemCount and
 * binding both read datalist, so the list must not be null.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.questionandans.qandabeandata.AstroTopicQuestion;

import java.util.List;

public class Lookingto_knowInternallist_Adapter extends RecyclerView.Adapter<Lookingto_knowInternallist_Adapter.MyViewHolder> {


    private List<AstroTopicQuestion> datalist;

    private Typeface typeJosefinSemiBold;





    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView internaltext;

        public MyViewHolder(View view) {
            super(view);
            internaltext=(TextView)view.findViewById(R.id.internaltext);
            // MyViewHolder is an inner class, so it reads the font that the adapter loaded in its
            // constructor.
            internaltext.setTypeface(typeJosefinSemiBold);

        }
    }

    public Lookingto_knowInternallist_Adapter(Context context ,List<AstroTopicQuestion> datalist) {
        this.datalist = datalist;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public Lookingto_knowInternallist_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapterlist_adapter, parent, false);

        return new Lookingto_knowInternallist_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Picks the question by the holder's current adapter position rather than by the position
        // argument.
        int i  = holder.getAdapterPosition();


        holder.internaltext.setText(datalist.get(i).getQuestion());

    }


    @Override
    public int getItemCount() {
        return this.datalist.size();
    }
}
