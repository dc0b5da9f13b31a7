/*
 * Shows a list of state or province names in a RecyclerView, one row per StateProvince in the
 * caller's list. A tap on a row sends its position and item to the StateClickLisaner, but only
 * while the shared network flag in CommenUtil is set; otherwise a short no-connection toast is
 * shown. Typefaces are loaded once in the constructor, and each holder applies the regular one
 * when it is created.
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
import com.telvavia.phone.advice.apicall.usermydetail.getbirthdetailedit.userbirthbeandata.StateProvince;
import com.telvavia.phone.advice.interfaces.StateClickLisaner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class StateAdapeter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<StateProvince> StateData;
    private int previousSelected;
    StateClickLisaner lisner;
    Typeface JosefinRegular,typeJosefinSemiBold;


    /**
     * Keeps the caller's list object itself, so later changes to it appear after a notify call.
     * Fonts are read from assets once here, so holders never reload them.
     */
    public StateAdapeter(Context context, ArrayList<StateProvince> stateData, StateClickLisaner lisner) {
        StateData = stateData;
        this.lisner = lisner;
        this.context = context;
        JosefinRegular = Typeface.createFromAsset(context.getAssets(), "OPENSANS-REGULAR.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");

    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return StateData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.citystatecountrylistandapter, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Reads the holder's adapter position rather than the passed position. In a normal bind
        // both hold the same index.
        int Selectedpos = holder.getAdapterPosition();

        ((MyViewHolder) holder).tvCityCountryState.setText(StateData.get(Selectedpos).getName());

    }


    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvCityCountryState;
        RelativeLayout relCityCountryState;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvCityCountryState = (TextView) itemView.findViewById(R.id.tvCityCountryState);
            // The font is set only once per holder because every row uses it. Binding only changes
            // the text.
            tvCityCountryState.setTypeface(JosefinRegular);
            relCityCountryState = (RelativeLayout) itemView.findViewById(R.id.relCityCountryState);
            // The whole row layout is the click target, so taps on its padding count too.
            relCityCountryState.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int Selectpostion = getAdapterPosition();
            // NO_POSITION (-1) occurs while the row is being removed or laid out. Returning here
            // keeps StateData.get(-1) from throwing.
            if (Selectpostion == RecyclerView.NO_POSITION) return;

            if (view.getId() == R.id.relCityCountryState){

                // The static flag is read at tap time, so a change in connectivity takes effect on
                // the next tap without rebinding.
                if (CommenUtil.networkConnectionCheck) {
                    if (lisner != null) {
                        // Passes both the index and the StateProvince object, so the listener can
                        // use the item without looking it up again.
                        lisner.clickState(Selectpostion,StateData.get(Selectpostion));
                    }
                }else {
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


}
