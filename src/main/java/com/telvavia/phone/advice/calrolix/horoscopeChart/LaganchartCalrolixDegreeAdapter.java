package com.telvavia.phone.advice.calrolix.horoscopeChart;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.calrolix.apicall.birthdetails.beandata.PlanetData;

import java.util.ArrayList;

/**
 * The LaganchartCalrolixDegreeAdapter class provides an adapter for displaying planetary degrees in the Lagan chart within the context of a Calrolix.
 *
 * Overview:
 * This adapter is responsible for binding and managing the display of planetary degrees in the Lagan chart view for the Calrolix (horoscope).
 *
 * Bound Data:
 * - The adapter binds planetary data, including planetary names and degrees, to the view.
 *
 * View Types:
 * - A single view type is used to display planetary degrees in the Lagan chart view.
 *
 * Data Displayed:
 * - The adapter receives a list of planetary data and displays it in the Lagan chart view.
 * - Data is displayed for each planet, including the planet name and its corresponding degree in the Lagan chart.
 *
 * Data Processing:
 * - Degrees longer than six characters are cut to six and displayed alongside planet names.
 *
 * Responsibilities:
 * - The adapter is responsible for providing data to the RecyclerView in the Lagan chart.
 * - It handles the layout and presentation of planetary degree data for users.
 */
public class LaganchartCalrolixDegreeAdapter extends RecyclerView.Adapter {
    private Typeface typefaceRegular;
    ArrayList<PlanetData> smtoplist;
    Context context;
    /**
     * The adapter keeps the caller's list itself, so later changes to it show only after the
     * caller notifies the adapter.
     */
    public LaganchartCalrolixDegreeAdapter(Context ctx, ArrayList<PlanetData> smtoplist) {
        this.context = ctx;
        this.smtoplist = smtoplist;
        this.typefaceRegular = Typeface.createFromAsset(ctx.getAssets(), "JosefinSans-Regular.ttf");
    }


    @Override
    public int getItemCount() {
        return smtoplist.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lagankundlichartdegreeadapterview, parent, false);
        return new AddSymptomp(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This face is set on every bind, after the holder constructor set JosefinSans, so rows
        // always show Open Sans.
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");

        AddSymptomp hourlyHeaderviewHolder = (AddSymptomp) holder;
        hourlyHeaderviewHolder.tvPlanetDeegre.setTypeface(typeface);
        hourlyHeaderviewHolder.tvPlanetDeegre.setText("");
        // The row is filled from the bound position argument.
        int pos = position;

        if (holder instanceof AddSymptomp) {
            // Rows whose house or degree is null are left empty.
            if (smtoplist.get(pos).getHouse()!=null){
                if (smtoplist.get(pos).getNormDegree()!=null){
                    // Cuts the degree text without rounding: "23.456789" becomes "23.456" and
                    // "123.45678" becomes "123.45"; text of six characters or fewer is shown
                    // whole.
                    if ((String.valueOf(smtoplist.get(pos).getNormDegree())).length()>6){
                        // The name goes inside <b> through Html.fromHtml, so any markup characters
                        // in the name are read as HTML.
                        hourlyHeaderviewHolder.tvPlanetDeegre.setText(android.text.Html.fromHtml("<b>"+smtoplist.get(pos).getName()+"</b>"+"  "+(String.valueOf(smtoplist.get(pos).getNormDegree()).substring(0,6))));
                    }else {
                        hourlyHeaderviewHolder.tvPlanetDeegre.setText(android.text.Html.fromHtml("<b>"+smtoplist.get(pos).getName()+"</b>"+"  "+(smtoplist.get(pos).getNormDegree())));
                    }
                }
            }


        }
    }
    /**
     * The JosefinSans face set here is replaced on each bind.
     */
    private class AddSymptomp extends RecyclerView.ViewHolder {
       TextView tvPlanetDeegre;
        RelativeLayout relMain;

        public AddSymptomp(View itemView) {
            super(itemView);
           tvPlanetDeegre = itemView.findViewById(R.id.tvPlanetDeegre);
            tvPlanetDeegre.setTypeface(typefaceRegular);
            relMain = itemView.findViewById(R.id.relMain);

        }
    }
}
