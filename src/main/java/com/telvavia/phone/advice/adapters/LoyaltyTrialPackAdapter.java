/*
 * Shows trial packs as a single-selection list whose selection state lives in each LoyaltyModel's
 * selected flag. The selected entry is drawn semi-bold in the navigation drawer background colour,
 * and the others are drawn regular in the primary text colour. Tapping an unselected row reports
 * its points to the listener, clears the flag on every model, sets it on the tapped one and
 * redraws all rows. Tapping the row that is already selected does nothing.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LoyaltyModel;
import com.telvavia.phone.advice.interfaces.LoyaltyTrialPackClickListener;

import java.util.ArrayList;

public class LoyaltyTrialPackAdapter extends RecyclerView.Adapter<LoyaltyTrialPackAdapter.LoyaltyTrialPackViewHolder> {
    private ArrayList<LoyaltyModel> mLoyaltyPointResponseBody;
    private LoyaltyTrialPackClickListener mLoyaltyTrialPackClickListener;
    private Context mContext;
    private Typeface mRegularFont;
    private Typeface mSemiBoldFont;

    public LoyaltyTrialPackAdapter(Context context, LoyaltyTrialPackClickListener loyaltyTrialPackClickListener, ArrayList<LoyaltyModel> loyaltyPointResponseBody) {
        mLoyaltyPointResponseBody = loyaltyPointResponseBody;
        mLoyaltyTrialPackClickListener = loyaltyTrialPackClickListener;
        mContext = context;
        // Both fonts are loaded once per adapter in the constructor, and the asset names must
        // match files in the app's assets or construction fails.
        mRegularFont = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        mSemiBoldFont = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @NonNull
    @Override
    public LoyaltyTrialPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trial_pack, parent, false);
        return new LoyaltyTrialPackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyTrialPackViewHolder holder, int position) {
        // The colour and typeface are set in both branches so that a recycled holder never keeps
        // the previous row's look.
        if (mLoyaltyPointResponseBody.get(position).isSelected() == true) {
            holder.mLoyaltyTextView.setTextColor(ContextCompat.getColor(mContext,R.color.navigationdrawerbackground));
            holder.mLoyaltyTextView.setTypeface(mSemiBoldFont);
        }else{
            holder.mLoyaltyTextView.setTextColor(ContextCompat.getColor(mContext,R.color.textColorPrimary));
            holder.mLoyaltyTextView.setTypeface(mRegularFont);
        }
        holder.mLoyaltyTextView.setText(mLoyaltyPointResponseBody.get(position).getmLoyaltyRecharge());
        holder.mLoyaltyTrialPackRelative.setOnClickListener(view -> {
            // This guard makes a repeat tap on the selected row a no-op, with no listener call and
            // no redraw.
            if (mLoyaltyPointResponseBody.get(position).isSelected() == false) {

                // The listener runs before the flags change, so at that moment the models still
                // carry the old selection.
                mLoyaltyTrialPackClickListener.onTrialPackClick(mLoyaltyPointResponseBody.get(position).getmLoyaltyPoint());
                // Clearing every entry keeps at most one selected, even if the list arrived with
                // several flags set; for example, flags [true, false, true] with a tap on index 1
                // become [false, true, false].
                for (LoyaltyModel trialPackBean : mLoyaltyPointResponseBody) {
                    trialPackBean.setSelected(false);
                }
                mLoyaltyPointResponseBody.get(position).setSelected(true);
                // A full refresh is needed because the previously selected row, wherever it sits,
                // must be redrawn in the regular style.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mLoyaltyPointResponseBody.size();
    }

    static class LoyaltyTrialPackViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLoyaltyTrialPackRelative;
        private TextView mLoyaltyTextView;
        LoyaltyTrialPackViewHolder(View itemView) {
            super(itemView);
            mLoyaltyTextView = itemView.findViewById(R.id.trial_pack_text);
            mLoyaltyTrialPackRelative = itemView.findViewById(R.id.item_trial_pack_relative);
        }
    }

}
