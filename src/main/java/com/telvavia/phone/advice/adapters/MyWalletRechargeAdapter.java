/*
 * Shows recharge packs as selectable rows that display the currency sign and the whole-number part
 * of the amount. Packs whose id is 15 or 22 use a separate layout and also show the pack name.
 * Single selection is tracked by isPackSelected and previousSelected together with each pack's own
 * selected flag. The first tap marks its row; later taps unmark the previous row, mark the new one
 * and refresh only those rows, and then report the position, id, amount value and value string to
 * the listener. UpdateIsselected lets the caller register an index that was selected beforehand,
 * so that the next tap clears it.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.userrechargepackv2apicall.userrechargepackbean.UserRechargePack;
import com.telvavia.phone.advice.interfaces.MyWalletSelectedRechargPackLisner;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.ArrayList;

public class MyWalletRechargeAdapter extends RecyclerView.Adapter {
    private ArrayList<UserRechargePack> userRechargePack;
    MyWalletSelectedRechargPackLisner lisner;
    /**
     * This stays false until the first tap or an accepted UpdateIsselected call, and it decides
     * whether a previously selected row must be cleared.
     */
    private boolean isPackSelected = false;
    private Integer posetioSelected = 0;
    private boolean isSelected;
    private Context context;
    /**
     * The two view-type values only need to differ and to agree between getItemViewType and
     * onCreateViewHolder.
     */
    private static int NORMAL_LAYOUT = 1;
    private static int OFFER_LAYOUT = 2;
    /**
     * This holds the index whose pack this adapter last marked selected, and it is meaningful only
     * once isPackSelected is true.
     */
    private int previousSelected;
    Typeface typeJosefinSemiBold;

    public MyWalletRechargeAdapter(Context con, ArrayList<UserRechargePack> userRechargePack, MyWalletSelectedRechargPackLisner lisner) {
        this.userRechargePack = userRechargePack;
        this.lisner = lisner;
        this.context = con;
        isPackSelected = false;
        isSelected = false;
        typeJosefinSemiBold = Typeface.createFromAsset(con.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    /**
     * The index is recorded only when the flag is true and the position is in range. With 5 packs,
     * position 5 is ignored and position 2 sets previousSelected to 2. The pack's own flag is not
     * touched, so that row looks selected only if its model's flag is already set.
     */
    public void UpdateIsselected(boolean isSelectedss, Integer position) {
        if (isSelectedss && (position >= 0 && position < userRechargePack.size())) {
            isPackSelected = true;
            previousSelected = position;
        }
    }

    @Override
    public int getItemCount() {
        return userRechargePack.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder;

        // Any type other than NORMAL_LAYOUT inflates the offer layout. Both layouts share
        // MyViewHolder, so each must contain tvRechargText and relRechargePack, which the
        // constructor uses right away.
        if (viewType == NORMAL_LAYOUT) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.walletrechargeadapter, parent, false);
            myViewHolder = new MyViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.walletrechargeadapteronlyoneuse, parent, false);
            myViewHolder = new MyViewHolder(v);


        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // intValue drops the fraction, so an amount of 99.5 is shown as the currency sign followed
        // by 99.
        int pos = holder.getAdapterPosition();
        ((MyViewHolder) holder).tvRechargText.setText("" + userRechargePack.get(pos).getAmount().getCurrencySign() + " " + userRechargePack.get(pos).getAmount().getValue().intValue());

        // The name is written only for the same two ids that getItemViewType sends to the offer
        // layout. Because view types keep holders apart, these rows never reuse a normal row's
        // holder.
        if (userRechargePack.get(position).getUserRechargePackId() == 15) {
            ((MyViewHolder) holder).tvGetRuppee.setText(userRechargePack.get(position).getName());
        }
        if(userRechargePack.get(position).getUserRechargePackId() == 22){
            ((MyViewHolder) holder).tvGetRuppee.setText(userRechargePack.get(position).getName());
        }

        // The background and text colour are set in both branches so that recycled rows reset to
        // match their pack's flag.
        if (userRechargePack.get(pos).isSelected()) {

            ((MyViewHolder) holder).relRechargePack.setBackgroundResource(R.drawable.filterselectratingborderyelowwithyelow);
            ((MyViewHolder) holder).tvRechargText.setTextColor(ContextCompat.getColor(context, R.color.primaryTextColorDark));
        } else {

            ((MyViewHolder) holder).relRechargePack.setBackgroundResource(R.drawable.filterselectratingborder);
            ((MyViewHolder) holder).tvRechargText.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For example, id 22 returns OFFER_LAYOUT and id 7 returns NORMAL_LAYOUT.
        if (userRechargePack.get(position).getUserRechargePackId() == 15) {
            return OFFER_LAYOUT;

        } else if(userRechargePack.get(position).getUserRechargePackId() == 22){
            return OFFER_LAYOUT;
        }else {
            return NORMAL_LAYOUT;
        }

    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvRechargText, tvGetRuppee;
        RelativeLayout relRechargePack;

        private MyViewHolder(View itemView) {
            super(itemView);
            tvRechargText = (TextView) itemView.findViewById(R.id.tvRechargText);
            tvRechargText.setTypeface(typeJosefinSemiBold);
            tvGetRuppee = (TextView) itemView.findViewById(R.id.tvGetRuppee);
            relRechargePack = itemView.findViewById(R.id.relRechargePack);
            relRechargePack.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.relRechargePack: {
                    if (CommenUtil.networkConnectionCheck) {
                        if (lisner != null) {
                            // NO_POSITION comes back while the row is being removed or before a
                            // pending layout completes, so such taps are ignored.
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // The first selection has no earlier row to clear.
                            if (!isPackSelected) {
                                previousSelected = pos;
                                userRechargePack.get(pos).setSelected(true);
                                isPackSelected = true;
                                notifyItemChanged(pos);
                            } else {
                                // The previous row is cleared before the new one is marked.
                                // Tapping the selected row again, say index 3 with
                                // previousSelected 3, sets the flag false and then true, so it
                                // stays selected and is reported again.
                                userRechargePack.get(previousSelected).setSelected(false);
                                notifyItemChanged(previousSelected);
                                if (pos < userRechargePack.size()) {
                                    try {
                                        userRechargePack.get(pos).setSelected(true);
                                        notifyItemChanged(pos);
                                        previousSelected = pos;
                                    } catch (Exception e) {

                                    }
                                }
                            }
                            // The listener is called on every valid tap, including repeat taps on
                            // the row that is already selected.
                            try {
                                lisner.selectedRechargePack(pos, userRechargePack.get(pos).getUserRechargePackId(), userRechargePack.get(pos).getAmount().getValue(), userRechargePack.get(pos).getAmount().getValueStr());
                            } catch (Exception e) {

                            }
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
