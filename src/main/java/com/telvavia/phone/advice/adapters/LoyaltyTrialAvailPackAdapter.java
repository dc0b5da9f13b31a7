/*
 * Binds a list of LoyaltyModel entries into rows that show a recharge label and an availability
 * text. An available entry gets a green text colour and the avail_me image, and any other entry
 * gets red text and the unlock image. The adapter keeps references to the caller's list, listener,
 * context and typeface as passed, without copying the list. Each row tap passes the entry's
 * availability flag, id, points and recharge label to the LoginUserTrialPackClickListener, so
 * unavailable entries are reported too and the listener decides what to do with them.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.beans.LoyaltyModel;
import com.telvavia.phone.advice.interfaces.LoginUserTrialPackClickListener;

import java.util.ArrayList;

public class LoyaltyTrialAvailPackAdapter extends RecyclerView.Adapter<LoyaltyTrialAvailPackAdapter.LoyaltyTrialAvailPackViewHolder> {
    /**
     * Backs every row; getItemCount returns its size, so a null list fails as soon as the
     * RecyclerView asks for the count.
     */
    private ArrayList<LoyaltyModel> mLoyaltyPointResponseBody;
    private LoginUserTrialPackClickListener mLoyaltyTrialPackClickListener;
    private Context mContext;
    /**
     * Supplied by the caller rather than loaded from assets here, and applied to both texts on
     * every bind.
     */
    private Typeface mRegularFont;

    public LoyaltyTrialAvailPackAdapter(LoginUserTrialPackClickListener loyaltyTrialPackClickListener, ArrayList<LoyaltyModel> loyaltyPointResponseBody, Context context, Typeface regularFont) {
        mLoyaltyPointResponseBody = loyaltyPointResponseBody;
        mLoyaltyTrialPackClickListener = loyaltyTrialPackClickListener;
        mContext = context;
        mRegularFont = regularFont;
    }

    @NonNull
    @Override
    public LoyaltyTrialAvailPackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still gives the row correct layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trial_avail_pack, parent, false);
        return new LoyaltyTrialAvailPackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyTrialAvailPackViewHolder holder, int position) {
        holder.mLoyaltyTextView.setText(mLoyaltyPointResponseBody.get(position).getmLoyaltyRecharge());
        holder.mLoyaltyTextView.setTypeface(mRegularFont);
        holder.mLoyaltyAvailText.setText(mLoyaltyPointResponseBody.get(position).getmAvailText());
        holder.mLoyaltyAvailText.setTypeface(mRegularFont);
        // Both branches set the colour and the image, because a recycled holder otherwise keeps
        // whatever the previous row it showed had set.
        if (mLoyaltyPointResponseBody.get(position).isAvail() == true) {
            holder.mLoyaltyAvailText.setTextColor(ContextCompat.getColor(mContext,R.color.loyalty_green));
            holder.mLockUnlockImage.setImageResource(R.drawable.avail_me);
        }else{
            holder.mLoyaltyAvailText.setTextColor(ContextCompat.getColor(mContext,R.color.red));
            holder.mLockUnlockImage.setImageResource(R.drawable.unlock);
        }
        // The lambda reads the four values from the list only when the row is tapped, using the
        // position this row was bound with.
        holder.mItemTrialPackRelative.setOnClickListener(view -> mLoyaltyTrialPackClickListener.onLoginUserTrialPackClick(mLoyaltyPointResponseBody.get(position).isAvail(), mLoyaltyPointResponseBody.get(position).getmLoyaltyId(), mLoyaltyPointResponseBody.get(position).getmLoyaltyPoint(),mLoyaltyPointResponseBody.get(position).getmLoyaltyRecharge()));
    }

    @Override
    public int getItemCount() {
        return mLoyaltyPointResponseBody.size();
    }

    /**
     * Looks up its four views once, so each bind only sets values without repeating findViewById.
     */
    static class LoyaltyTrialAvailPackViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mItemTrialPackRelative;
        private TextView mLoyaltyTextView,mLoyaltyAvailText;
        private ImageView mLockUnlockImage;
        LoyaltyTrialAvailPackViewHolder(View itemView) {
            super(itemView);
            mLoyaltyTextView = itemView.findViewById(R.id.trial_pack_text);
            mLockUnlockImage = itemView.findViewById(R.id.lock_unlock_image);
            mLoyaltyAvailText = itemView.findViewById(R.id.trial_avail_pack_text);
            mItemTrialPackRelative = itemView.findViewById(R.id.item_trial_pack_relative);
        }
    }


}
