/*
 * Lists CountryList entries by name for picking one and reports the tapped country's id, name and
 * phone code to a CountryClickLisner. The constructor loads one semibold typeface that every
 * holder applies to its text. Each holder registers itself once as the click handler for its row
 * container. A tap goes through onClick, which checks the position and then the static network
 * flag in CommenUtil. If the flag is true it calls the listener, and otherwise it shows a
 * no-connection toast.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.CountryList;
import com.telvavia.phone.advice.interfaces.CountryClickLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class CountryAdapeter extends RecyclerView.Adapter {
    private ArrayList<CountryList> CountryData;
    CountryClickLisner lisner;
    private Context context;
    Typeface typeJosefinSemiBold;
    private int previousSelected;


    //constructior
    public CountryAdapeter(Context con, ArrayList<CountryList> data, CountryClickLisner clickLisner) {
        this.CountryData = data;
        this.lisner = clickLisner;
        context = con;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public int getItemCount() {
        return CountryData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // infalte the item Layout
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.citystatecountrylistandapter, viewGroup, false);
        MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder myViewHolder, final int position) {


        // Text comes from the holder's adapter position, the same lookup the holder uses in
        // onClick.
        final int i = myViewHolder.getAdapterPosition();
        ((MyViewHolder) myViewHolder).tvCityCountryState.setText(CountryData.get(i).getName());


    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCityCountryState;
        RelativeLayout relCityCountryState;

        /**
         * Shares the city list's row layout, so it finds the same view ids; the click handler is
         * set once per holder, not per bind.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            tvCityCountryState = itemView.findViewById(R.id.tvCityCountryState);
            tvCityCountryState.setTypeface(typeJosefinSemiBold);
            relCityCountryState = itemView.findViewById(R.id.relCityCountryState);
            relCityCountryState.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // The early return on NO_POSITION comes before the network check, so a tap on a row
            // being removed shows no toast either.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }

            if (view.getId() == R.id.relCityCountryState) {
                if (CommenUtil.networkConnectionCheck) {
                    if (lisner != null) {
                        // Id, name and phone code are passed as separate values rather than the
                        // bean, all read from the entry at the tap-time position.
                        lisner.clickCountry(pos, CountryData.get(pos).getCountryId(), CountryData.get(pos).getName(),CountryData.get(pos).getPhoneCode());
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }
}
