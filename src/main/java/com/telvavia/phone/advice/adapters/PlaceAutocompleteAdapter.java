/*
 * Shows place-search results in a RecyclerView, one row per MainDataPlace, and reports taps
 * through ClickOnPlaceInterFace with the row index and its item. The constructor loads two fonts
 * from assets once. Each PlaceViewHolder is an inner class, so it can read those fonts and applies
 * them to its two text views when created. onBindViewHolder builds a comma-joined primary label
 * from the item's AddressNew and puts the display name on the secondary line. clearList empties
 * the held list and triggers a full rebind.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.AddressNew;
import com.telvavia.phone.advice.apicall.placeapicall.placeapinewcall.placebean.MainDataPlace;
import com.telvavia.phone.advice.interfaces.ClickOnPlaceInterFace;

import java.util.ArrayList;

public class PlaceAutocompleteAdapter
        extends RecyclerView.Adapter<PlaceAutocompleteAdapter.PlaceViewHolder> {

    private Context mContext;
    private Typeface JosefinLight;
    private ClickOnPlaceInterFace mListener;
    /**
     * Holds the caller's list by reference with no copy, so clearList also empties the caller's
     * list, and the caller's own changes appear after a notify.
     */
    private ArrayList<MainDataPlace> mResultList;
    Typeface typeJosefinSemiBold;

    public PlaceAutocompleteAdapter(Context mContext, ArrayList<MainDataPlace> mResultList, ClickOnPlaceInterFace mListener) {
        this.mContext = mContext;
        // Fonts are created once here rather than per row, because every view holder reuses these
        // two instances.
        JosefinLight = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(this.mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        this.mListener=mListener;
        this.mResultList=mResultList;
    }

    @Override
    public PlaceAutocompleteAdapter.PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View convertView = layoutInflater.inflate(R.layout.placeautocompleteadapterscreen, viewGroup, false);
        return new PlaceViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PlaceAutocompleteAdapter.PlaceViewHolder mPredictionHolder, int i) {
        // The index is read once and captured by the click listener below. The listener therefore
        // reports the position the row had when it was last bound.
        final int position = mPredictionHolder.getAdapterPosition();
        AddressNew address = mResultList.get(position).getAddress();
        StringBuffer stringBuffer=new StringBuffer();
        String type=mResultList.get(position).getType();
        if(address!=null) {
            if(type!=null){
                // The type check ignores case, so "city", "TOWN" or "Locality" all prefer the
                // address name. For example, type "city" with name Pune, state Maharashtra and
                // country India gives "Pune,Maharashtra,India".
                if(type.equalsIgnoreCase("City") || type.equalsIgnoreCase("Town") || type.equalsIgnoreCase("Locality")){
                    if(address.getName()!=null){
                        stringBuffer.append(address.getName());
                    }
                }
            }
            // Runs when no name was taken above. It takes the first non-null part in this order:
            // city, county, state district, city district, town, village, then name.
            if(stringBuffer.toString().isEmpty()){
                if(address.getCity()!=null){
                    stringBuffer.append(address.getCity());
                }else if(address.getCounty()!=null){
                    stringBuffer.append(address.getCounty());
                }else if(address.getStateDistrict()!=null){
                    stringBuffer.append(address.getStateDistrict());
                }else if(address.getCity_district()!=null){
                    stringBuffer.append(address.getCity_district());
                }else if(address.getTown()!=null){
                    stringBuffer.append(address.getTown());
                }
                else if(address.getVillage()!=null){
                    stringBuffer.append(address.getVillage());
                }else if(address.getName()!=null){
                    stringBuffer.append(address.getName());                }
            }
            // State and country are each added with a leading comma, and no space. If the chain
            // above found nothing, the text starts with the comma before the state.
            if(address.getState()!=null){
                stringBuffer.append(",");
                stringBuffer.append(address.getState());
            }
            if(address.getCountry()!=null) {
                stringBuffer.append(",");
                stringBuffer.append(address.getCountry());
            }
            mPredictionHolder.mAddress.setText(stringBuffer);
            mPredictionHolder.mAddress.setVisibility(View.VISIBLE);
        } else {
            // A row with no address hides the primary line, so only the display name below is left
            // visible.
            mPredictionHolder.mAddress.setVisibility(View.GONE);
        }
        mPredictionHolder.tvSeconderyText.setText(mResultList.get(position).getDisplayName());

        mPredictionHolder.mParentLayout.setOnClickListener(view -> {
            if(mListener!=null){
                // The bounds check keeps the click from reading past the end if the list shrank
                // after this row was bound, for example after clearList.
                if (position >= 0 && position < mResultList.size()) {
                    mListener.onPlaceClick(position, mResultList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public void clearList(){
        // An empty list is left alone, which skips an unneeded full rebind.
        if (mResultList!=null && mResultList.size()>0){
            mResultList.clear();
            notifyDataSetChanged();
        }
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder  {
        TextView mAddress,tvSeconderyText;
        RelativeLayout mParentLayout;
        PlaceViewHolder(View itemView) {
            super(itemView);
            mParentLayout = itemView.findViewById(R.id.predictedRow);
            mAddress=itemView.findViewById(R.id.address);
            mAddress.setTypeface(typeJosefinSemiBold);
            tvSeconderyText=itemView.findViewById(R.id.tvSeconderyText);
            tvSeconderyText.setTypeface(JosefinLight);
        }
    }
}
