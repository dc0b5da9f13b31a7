/*
 * Shows a country picker where each row holds a countryBean's name, its code with a "+" prefix,
 * and a flag image. getItemViewType gives the highlight type to a few listed codes among the first
 * rows. onCreateViewHolder picks the row layout from that type. onBindViewHolder fills the row and
 * attaches a listener that hands the whole bean to CountryListGetCountryCode. The constructor
 * loads a regular and a semibold typeface from assets, and the holders and binding share them.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.countryBean;
import com.telvavia.phone.advice.interfaces.CountryListGetCountryCode;

import java.util.ArrayList;

public class CountryAdapterRecaclerView extends RecyclerView.Adapter {
    private ArrayList<countryBean> data;
    /**
     * View type values returned by getItemViewType and compared in onCreateViewHolder.
     */
    private static final int Type_HigLightCountry = 0;
    private static final int TYPE_Normal = 1;
    private CountryListGetCountryCode lisner;
    Typeface JosefinRegular;
    Typeface typeJosefinSemiBold;


    public CountryAdapterRecaclerView(Context context, ArrayList<countryBean> data, CountryListGetCountryCode con) {
        this.data = data;
        this.lisner = con;
        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }


    @Override
    public int getItemViewType(int position) {
        // popular countries near the top of the list get the highlight type
        if (position >= 0 && position <= 6) {
            // Only positions 0 to 6 are tested, so a listed code lower down still gets the normal
            // type: code "44" at position 3 is highlighted, but the same code at position 20 is
            // not. Matching is exact string equality, so a code stored as "+44" would not match.
            if (data.get(position).getCountryCode().equals("91") || data.get(position).getCountryCode().equals("1") ||
                    data.get(position).getCountryCode().equals("44") || data.get(position).getCountryCode().equals("971") ||
                    data.get(position).getCountryCode().equals("61") || data.get(position).getCountryCode().equals("65")) {
                return Type_HigLightCountry;

            } else {
                return TYPE_Normal;
            }
        } else
            return TYPE_Normal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than TYPE_Normal gets the highlight layout; both layouts go into the
        // CountryList holder, so both must define the view ids it looks up.
        if (viewType == TYPE_Normal) {
            View vItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.countrydroupdown, viewGroup, false);
            return new CountryList(vItem);

        } else {
            View vItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.countryhighlight, viewGroup, false);
            return new CountryList(vItem);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The adapter position is read once at bind time and captured by the click listener below.
        int pos = viewHolder.getAdapterPosition();

        if (viewHolder instanceof CountryList) {
            ((CountryList) viewHolder).tvConntryName.setText(data.get(pos).getName());
            ((CountryList) viewHolder).tvConntryName.setTypeface(JosefinRegular);
            ((CountryList) viewHolder).tvCountryCode.setText("+" + data.get(pos).getCountryCode());
            ((CountryList) viewHolder).imgvCountryFlag.setImageResource(data.get(pos).getCountrImageName());

            ((CountryList) viewHolder).relMainCountryList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the bean at the position captured when the row was bound; the
                    // listener passed to the constructor must be non-null or the tap throws.
                    lisner.onClickCountryCode(data.get(pos));

                }
            });


        } else if (viewHolder instanceof CountryListHighLight) {
            ((CountryListHighLight) viewHolder).tvConntryName.setText(data.get(pos).getName());
            ((CountryListHighLight) viewHolder).tvConntryName.setTypeface(typeJosefinSemiBold);
            ((CountryListHighLight) viewHolder).tvCountryCode.setText("+" + data.get(pos).getCountryCode());
            ((CountryListHighLight) viewHolder).imgvCountryFlag.setImageResource(data.get(pos).getCountrImageName());
            ((CountryListHighLight) viewHolder).relMainCountryList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lisner.onClickCountryCode(data.get(pos));

                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    private class CountryList extends RecyclerView.ViewHolder {
        TextView tvConntryName, tvCountryCode;
        ImageView imgvCountryFlag;
        RelativeLayout relMainCountryList;


        /**
         * Finds the four row views once per holder and sets the code's semibold typeface;
         * onBindViewHolder sets the name's typeface again on each bind.
         */
        CountryList(View v) {
            super(v);
            relMainCountryList = v.findViewById(R.id.relMainCountryList);
            imgvCountryFlag = v.findViewById(R.id.imgvCountryFlag);

            tvConntryName = v.findViewById(R.id.tvConntryName);
            tvConntryName.setTypeface(JosefinRegular);
            tvCountryCode = v.findViewById(R.id.tvCountryCode);
            tvCountryCode.setTypeface(typeJosefinSemiBold);

        }
    }

    private class CountryListHighLight extends RecyclerView.ViewHolder {
        TextView tvConntryName, tvCountryCode;
        ImageView imgvCountryFlag;
        RelativeLayout relMainCountryList;


        CountryListHighLight(View v) {
            super(v);
            relMainCountryList = v.findViewById(R.id.relMainCountryList);
            imgvCountryFlag = v.findViewById(R.id.imgvCountryFlag);

            tvConntryName = v.findViewById(R.id.tvConntryName);
            tvConntryName.setTypeface(JosefinRegular);
            tvCountryCode = v.findViewById(R.id.tvCountryCode);
            tvCountryCode.setTypeface(typeJosefinSemiBold);

        }
    }

}
