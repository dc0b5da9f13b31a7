package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;

import java.util.ArrayList;

/**
 * Shows a list of HTML strings in rows whose two border drawables alternate.
 */
public class LoyaltyPointsAdapter extends RecyclerView.Adapter<LoyaltyPointsAdapter.GainPointsViewHolder> {

    private ArrayList<String> mLoyaltyPointResponseBody;
    private Typeface mRegularFont;
    private Context mContext;

    /**
     * The typeface comes from the caller rather than being loaded from assets here.
     */
    public LoyaltyPointsAdapter(ArrayList<String> loyaltyPointResponseBody, Context mContext,
                                Typeface regularFont) {
        this.mLoyaltyPointResponseBody = loyaltyPointResponseBody;
        this.mRegularFont = regularFont;
        this.mContext = mContext;
    }

    /**
     * In this method, we inflate the item view
     *
     * @param parent   Parent view
     * @param viewType viewType is not used
     * @return returning view holder
     */
    @NonNull
    @Override
    public GainPointsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_loyalty_text, parent, false);
        return new GainPointsViewHolder(view);
    }

    /**
     * Binding the data of ArrayList by position (wise)
     *
     * @param holder   View Holder
     * @param position position of the ArrayList
     */
    @Override
    public void onBindViewHolder(@NonNull GainPointsViewHolder holder, int position) {

        // Even positions (0, 2, 4…) get one border and odd positions get the other. Both branches
        // set a drawable, so a recycled holder never keeps the wrong one.
        if(position %2 ==0){
                  holder.mPointsRelative.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_drawable_without_bottom));
             } else {
                  holder.mPointsRelative.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_without_left_bottom_drawable));
             }

        // Each string is parsed as HTML, so markup in it is rendered rather than shown literally.
        holder.mLoyaltyTextView.setText(Html.fromHtml(mLoyaltyPointResponseBody.get(position)));
        holder.mLoyaltyTextView.setTypeface(mRegularFont);
    }

    /**
     * get the size of the ArrayList that we are attaching in the constructor
     *
     * @return ArrayList size
     */
    @Override
    public int getItemCount() {
        return mLoyaltyPointResponseBody.size();
    }

    static class GainPointsViewHolder extends RecyclerView.ViewHolder {
        private TextView mLoyaltyTextView;
        private RelativeLayout mPointsRelative;

        GainPointsViewHolder(View itemView) {
            super(itemView);

            mLoyaltyTextView = itemView.findViewById(R.id.loyalty_text_view);
            mPointsRelative = itemView.findViewById(R.id.points_relative);
        }
    }
}
