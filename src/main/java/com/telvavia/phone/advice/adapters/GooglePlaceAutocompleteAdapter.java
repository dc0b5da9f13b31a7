/*
 * Shows place predictions as rows, each with the primary text in a semibold font and the secondary
 * text in a light font. Tapping a row passes its position and prediction to the listener. The
 * adapter keeps the caller's list by reference, and clearList empties that same list and refreshes
 * the view.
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
import com.telvavia.phone.advice.beans.PlaceAutocomplete;
import com.telvavia.phone.advice.interfaces.GooglePlaceOnClickListener;

import java.util.ArrayList;

/**
 * RecyclerView adapter for the autocomplete places API results.
 */
public class GooglePlaceAutocompleteAdapter extends RecyclerView.Adapter<GooglePlaceAutocompleteAdapter.PlaceViewHolder> {
    private Context mContext;
    private ArrayList<PlaceAutocomplete> mResultList;
    private GooglePlaceOnClickListener mListener;
    Typeface typeJosefinSemiBold;

    private Typeface JosefinLight;

    public GooglePlaceAutocompleteAdapter(Context context, ArrayList<PlaceAutocomplete> resultList,GooglePlaceOnClickListener mlisner) {
        mContext = context;
        // Both fonts are loaded once per adapter and reused by every row.
        JosefinLight = Typeface.createFromAsset(context.getAssets(), "OPENSANS-LIGHT.TTF");
        typeJosefinSemiBold = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        this.mListener = mlisner;
        mResultList = resultList;
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View convertView = layoutInflater.inflate(R.layout.placeautocompleteadapterscreen, parent, false);
        return new PlaceViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {

        // The position is captured when the row is bound, and the click lambda below uses that
        // captured value rather than reading it again on tap.
        int pos = holder.getAdapterPosition();
        holder.mAddress.setText(mResultList.get(pos).getPrimaryText());
        holder.tvSeconderyText.setText(mResultList.get(pos).getSecondaryText());
        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // entry. The bounds check drops taps whose captured position is no longer valid: for
        // example, after clearList the size is 0, so pos 2 fails 2 < 0 and no callback is made.
        holder.mParentLayout.setOnClickListener(v -> {
            if (mListener!= null && pos >= 0 && pos < mResultList.size()) {
                mListener.onPlaceClick(pos, mResultList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mResultList.size();
    }

    public void clearList() {
        // The clear and full refresh happen only for a non-null, non-empty list; otherwise the
        // call does nothing.
        if (mResultList != null && mResultList.size() > 0) {
            mResultList.clear();
            notifyDataSetChanged();
        }
    }

    // Provide a reference to the views for each data item
    class PlaceViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mParentLayout;
        TextView mAddress, tvSeconderyText;

        PlaceViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder; predictedRow is the row that receives the click
            // listener in onBindViewHolder.
            mParentLayout = itemView.findViewById(R.id.predictedRow);
            mAddress = itemView.findViewById(R.id.address);
            mAddress.setTypeface(typeJosefinSemiBold);

            tvSeconderyText = itemView.findViewById(R.id.tvSeconderyText);
            tvSeconderyText.setTypeface(JosefinLight);
        }
    }
}
