/*
 * Lists claimable bonus packs in a RecyclerView. The selected pack gets a yellow border, a
 * different text color and a semibold font, and every other pack gets a white border, the primary
 * text color and a regular font. A tap on an unselected row reports its bonus price to the click
 * interface, clears the selected flag on every model, sets it on the tapped one and redraws the
 * list. Tapping the selected row does nothing. Row text is parsed as HTML, and the selection flags
 * are stored on the models in the list passed to the constructor.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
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
import com.telvavia.phone.advice.beans.LoyaltyBonusPackModel;
import com.telvavia.phone.advice.interfaces.LoyaltyBonusPackClickInterface;

import java.util.ArrayList;

public class LoyaltyClaimPackAdapter extends RecyclerView.Adapter<LoyaltyClaimPackAdapter.LoyaltyClaimPackViewHolder> {

    private ArrayList<LoyaltyBonusPackModel> mLoyaltyPointResponseBody;
    private LoyaltyBonusPackClickInterface mLoyaltyTrialPackClickListener;
    /**
     * Needed to resolve colors at bind time and to load the fonts.
     */
    private Context mContext;
    /**
     * Both fonts are created from assets once in the constructor and shared by all rows.
     */
    private Typeface mRegularFont, mSemiBoldFont;

    public LoyaltyClaimPackAdapter(Context mContext, LoyaltyBonusPackClickInterface mLoyaltyBonusPackClickInterface,
                                   ArrayList<LoyaltyBonusPackModel> mLoyaltyBonusPackModel) {
        this.mLoyaltyPointResponseBody = mLoyaltyBonusPackModel;
        this.mLoyaltyTrialPackClickListener = mLoyaltyBonusPackClickInterface;
        this.mContext = mContext;
        mRegularFont = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        mSemiBoldFont = Typeface.createFromAsset(this.mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }


    @NonNull
    @Override
    public LoyaltyClaimPackAdapter.LoyaltyClaimPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_loyalty_claim_pack, parent, false);
        return new LoyaltyClaimPackAdapter.LoyaltyClaimPackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoyaltyClaimPackAdapter.LoyaltyClaimPackViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Border, color and font are all set in both branches, so a recycled holder never keeps
        // the look of the row it showed before.
        if (mLoyaltyPointResponseBody.get(position).isSelected()) {
            holder.mLoyaltyTrialPackRelative.setBackgroundResource(R.drawable.corner_border_yellow_drawable);
            holder.mLoyaltyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.navigationdrawerbackground));
            holder.mLoyaltyTextView.setTypeface(mSemiBoldFont);
        } else {
            holder.mLoyaltyTrialPackRelative.setBackgroundResource(R.drawable.corner_border_white_drawable);
            holder.mLoyaltyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.textColorPrimary));
            holder.mLoyaltyTextView.setTypeface(mRegularFont);
        }

        // Html.fromHtml renders any markup in the point text instead of showing the tags.
        holder.mLoyaltyTextView.setText(Html.fromHtml(mLoyaltyPointResponseBody.get(position).getmLoyaltyPoint()));
        holder.mLoyaltyTrialPackRelative.setOnClickListener(v -> {
            if (!mLoyaltyPointResponseBody.get(position).isSelected()) {
                // The price is reported before the flags are cleared, while the old selection is
                // still stored.
                mLoyaltyTrialPackClickListener.onBonusPackClick(mLoyaltyPointResponseBody.get(position).getmLoyaltyBonusPrice());

                // Resetting all flags and then setting one leaves exactly one selected pack; with
                // three packs and index 0 selected, tapping index 2 clears 0 and sets 2.
                for (LoyaltyBonusPackModel loyaltyBonusPackModel : mLoyaltyPointResponseBody) {
                    loyaltyBonusPackModel.setSelected(false);
                }

                mLoyaltyPointResponseBody.get(position).setSelected(true);

                // Every row is redrawn because both the old and the new selection need new
                // styling.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLoyaltyPointResponseBody.size();
    }


    /**
     * Looks up the text and container once per inflated row, by the same ids that the trial pack
     * holder uses.
     */
    static class LoyaltyClaimPackViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLoyaltyTrialPackRelative;
        private TextView mLoyaltyTextView;

        LoyaltyClaimPackViewHolder(@NonNull View itemView) {
            super(itemView);
            mLoyaltyTextView = itemView.findViewById(R.id.trial_pack_text);
            mLoyaltyTrialPackRelative = itemView.findViewById(R.id.item_trial_pack_relative);
        }
    }
}
