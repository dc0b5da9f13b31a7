/*
 * Shows bonus packs as RecyclerView rows whose border reflects each model's selected flag, and
 * turns a tap into a single selection. Tapping an unselected row first reports that pack's bonus
 * price to the click interface. It then clears every model's flag, marks the tapped one and
 * redraws all rows. Tapping the already selected row does nothing. The flags live on the models in
 * the list handed to the constructor, so the caller reads the same selection.
 */
package com.telvavia.phone.advice.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LoyaltyBonusPackModel;
import com.telvavia.phone.advice.interfaces.LoyaltyBonusPackClickInterface;

import java.util.ArrayList;

public class LoyaltyBonusPackAdapter extends RecyclerView.Adapter<LoyaltyBonusPackAdapter.LoyaltyTrialPackViewHolder> {

    /**
     * The caller's list, kept by reference; taps change the selected flags on its models.
     */
    private ArrayList<LoyaltyBonusPackModel> mLoyaltyPointResponseBody;
    /**
     * Receives the bonus price of a newly chosen pack.
     */
    private LoyaltyBonusPackClickInterface mLoyaltyTrialPackClickListener;

    public LoyaltyBonusPackAdapter(LoyaltyBonusPackClickInterface mLoyaltyBonusPackClickInterface,
                                   ArrayList<LoyaltyBonusPackModel> mLoyaltyBonusPackModel) {
        this.mLoyaltyPointResponseBody = mLoyaltyBonusPackModel;
        this.mLoyaltyTrialPackClickListener = mLoyaltyBonusPackClickInterface;
    }


    @NonNull
    @Override
    public LoyaltyTrialPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_trial_pack, parent, false);
        return new LoyaltyTrialPackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LoyaltyTrialPackViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The selected flag picks the highlighted or plain border; both branches set it because a
        // recycled holder still carries the background of the row it showed before.
        if (mLoyaltyPointResponseBody.get(position).isSelected()) {
            holder.mLoyaltyTrialPackRelative.setBackgroundResource(R.drawable.filterselectratingborderyelowwithyelow);
        } else {
            holder.mLoyaltyTrialPackRelative.setBackgroundResource(R.drawable.filterselectratingborder);
        }

        holder.mLoyaltyTextView.setText(mLoyaltyPointResponseBody.get(position).getmLoyaltyPoint());
        // The listener is replaced on every bind and uses the position captured at bind time.
        holder.mLoyaltyTrialPackRelative.setOnClickListener(v -> {
            if (!mLoyaltyPointResponseBody.get(position).isSelected()) {
                // The callback runs before the flags change, so the old selection is still stored
                // on the models while the listener runs.
                mLoyaltyTrialPackClickListener.onBonusPackClick(mLoyaltyPointResponseBody.get(position).getmLoyaltyBonusPrice());

                // Clearing every flag before setting one leaves a single selected pack; with A
                // selected and B tapped, A is cleared and B is set.
                for (LoyaltyBonusPackModel loyaltyBonusPackModel : mLoyaltyPointResponseBody) {
                    loyaltyBonusPackModel.setSelected(false);
                }

                mLoyaltyPointResponseBody.get(position).setSelected(true);

                // The whole list is redrawn since both the old and the new selected rows need a
                // new border.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLoyaltyPointResponseBody.size();
    }


    /**
     * Looks up the text and container views once for each inflated row.
     */
    static class LoyaltyTrialPackViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLoyaltyTrialPackRelative;
        private TextView mLoyaltyTextView;

        LoyaltyTrialPackViewHolder(@NonNull View itemView) {
            super(itemView);
            mLoyaltyTextView = itemView.findViewById(R.id.trial_pack_text);
            mLoyaltyTrialPackRelative = itemView.findViewById(R.id.item_trial_pack_relative);
        }
    }
}
