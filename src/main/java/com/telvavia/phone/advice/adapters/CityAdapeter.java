/*
 * Lists City names for picking one and passes the tapped city with its position to a
 * CityClickLisner. The constructor loads two typefaces from assets, and each holder uses the
 * regular one for its text. Each holder registers itself once as the click handler for its row
 * container. A tap goes through onClick, which reads the static network flag in CommenUtil before
 * calling the listener, or shows a no-connection toast when the flag is false.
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
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.City;
import com.telvavia.phone.advice.interfaces.CityClickLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class CityAdapeter extends RecyclerView.Adapter {
    private ArrayList<City> cityData;
    CityClickLisner lisner;
    private Context context;
    private Typeface JosefinRegular;
    Typeface typeJosefinSemiBold;


    //constructior
    public CityAdapeter(Context con, ArrayList<City> city, CityClickLisner cityClickLisner) {
        this.cityData = city;
        this.lisner = cityClickLisner;
        context = con;
        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public int getItemCount() {
        return cityData.size();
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
        ((MyViewHolder) myViewHolder).tvCityCountryState.setText(cityData.get(i).getName());


    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCityCountryState ;
        RelativeLayout relCityCountryState;

        /**
         * The click handler is attached once per holder here rather than on every bind, so onClick
         * must find the current position itself.
         */
        private MyViewHolder(View itemView) {
            super(itemView);
            tvCityCountryState = itemView.findViewById(R.id.tvCityCountryState);
            tvCityCountryState.setTypeface(JosefinRegular);
            relCityCountryState = itemView.findViewById(R.id.relCityCountryState);
            relCityCountryState.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Read at tap time, so a row that moved after list changes reports its current index.
            int pos = getAdapterPosition();
            if (view.getId() == R.id.relCityCountryState) {
                // networkConnectionCheck is a static field read as it stands; no connectivity
                // query happens here.
                if (CommenUtil.networkConnectionCheck) {
                    if (lisner != null) {
                        // NO_POSITION, for a row being removed or not yet laid out, and indexes
                        // past the list end are dropped, so a tap never reads outside cityData.
                        if (pos != RecyclerView.NO_POSITION && pos < cityData.size()){
                            lisner.clickCity(pos, cityData.get(pos));
                        }
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
