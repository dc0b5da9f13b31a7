/*
 * Lists recharge history entries, one row per ListRecharge, and each row has a collapsed summary
 * and a hidden details panel. onBindViewHolder fills every text field from the entry's amounts,
 * recharge type, order id and created date. It replaces the exact value string "0" with "-" in
 * several fields. Each ViewHolder is its own click listener for the chevron image and the row
 * layout. A tap on either one swaps the details panel and the summary, but only while the shared
 * network flag in CommenUtil is set. Every bind resets the row to collapsed.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.rechargehistory.beanrecharge.ListRecharge;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so onBindViewHolder receives the base holder
 * type and casts it to the inner ViewHolder at each use.
 */
public class RcharHistory_Adapter extends RecyclerView.Adapter {
    private Context context;
    private List<ListRecharge> notificationHistorData;
    /**
     * False means the last tap expanded a row. This field belongs to the adapter, so every row
     * shares it; a tap decides by the tapped row's own details panel visibility.
     */
    private boolean flag = true;
    private Typeface typeJosefinSemiBold;

    public RcharHistory_Adapter(Context context, List<ListRecharge> notificationHistorData) {
        this.notificationHistorData = notificationHistorData;
        this.context = context;
        typeJosefinSemiBold = Typeface.createFromAsset(this.context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharg_history_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v); // pass the view to View Holder
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The pack name is shown when present. Otherwise the recharge amount string stands in for
        // it.
        if (notificationHistorData.get(position).getPackName() != null) {
            ((ViewHolder) holder).callpack.setText(notificationHistorData.get(position).getPackName());
        } else {
            ((ViewHolder) holder).callpack.setText(notificationHistorData.get(position).getRechargeAmount().getValueStr());
        }

        // Only the exact string "0" counts as no discount and shows "-". A value written any other
        // way, such as "0.00", is shown as it is.
        if (notificationHistorData.get(position).getDiscountAmount().getValueStr().equalsIgnoreCase("0")) {
            ((ViewHolder) holder).discount.setText("-");
        } else {
            ((ViewHolder) holder).discount.setText(notificationHistorData.get(position).getDiscountAmount().getValueStr());
        }
        ((ViewHolder) holder).bonus.setText("-");
        if (notificationHistorData.get(position).getRechargeType() != null) {
            if (notificationHistorData.get(position).getRechargeType().equalsIgnoreCase("UserRechargePack")) {
                ((ViewHolder) holder).bonus.setText("-");
            } else {
                ((ViewHolder) holder).bonus.setText(notificationHistorData.get(position).getRechargeAmount().getValueStr());
            }
        } else {
            ((ViewHolder) holder).bonus.setText(notificationHistorData.get(position).getRechargeAmount().getValueStr());
        }
        ((ViewHolder) holder).amountpaid.setText(notificationHistorData.get(position).getPaybleAmount().getValueStr());
        ((ViewHolder) holder).tvSetTranId.setText(notificationHistorData.get(position).getOrderId());
        ((ViewHolder) holder).imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
        ((ViewHolder) holder).tvSetDate.setText(notificationHistorData.get(position).getCreatedDate().getDateStr() + " | " + notificationHistorData.get(position).getCreatedDate().getTimeStr());
        ((ViewHolder) holder).tvSetDaten.setText("Date & Time");
        // A recharge amount string of "0" blanks the label to "-". Otherwise the currency decides
        // the wording.
        if (notificationHistorData.get(position).getRechargeAmount().getValueStr().equalsIgnoreCase("0")) {
            ((ViewHolder) holder).tvChargesforName.setText("-");
        } else {
            // For INR the label is "Recharge for Rs " followed by the base amount's raw
            // getValue(). For any other currency it uses the formatted getValueStr() with no
            // prefix.
            if (notificationHistorData.get(position).getRechargeAmount().getCurrency().toString().equalsIgnoreCase("INR")) {
                ((ViewHolder) holder).tvChargesforName.setText("Recharge for Rs " + notificationHistorData.get(position).getBaseAmount().getValue());
            } else {
                ((ViewHolder) holder).tvChargesforName.setText("Recharge for " + notificationHistorData.get(position).getBaseAmount().getValueStr());
            }
        }
        ((ViewHolder) holder).tvDate.setText(notificationHistorData.get(position).getCreatedDate().getDateStr());
        // The debit column follows the same rule as the label above: "-" for the string "0", else
        // the recharge amount string.
        if (notificationHistorData.get(position).getRechargeAmount().getValueStr().equalsIgnoreCase("0")) {
            ((ViewHolder) holder).tvSetDebit.setText("-");
        } else {
            ((ViewHolder) holder).tvSetDebit.setText(notificationHistorData.get(position).getRechargeAmount().getValueStr());
        }
        ((ViewHolder) holder).textView.setText(notificationHistorData.get(position).getCreatedDate().getTimeStr());
        ((ViewHolder) holder).imgvPlusExpande.setOnClickListener((ViewHolder) holder);
        ((ViewHolder) holder).RelativeLayoutn.setOnClickListener((ViewHolder) holder);
        ((ViewHolder) holder).RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
        ((ViewHolder) holder).linearLayout1.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return notificationHistorData.size();
    }

    /**
     * Inner and not static, so it reaches the adapter's context, typeface and flag field.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView callpack;
        TextView discount;
        TextView bonus;
        TextView amountpaid;
        TextView tvDate;
        TextView tvSetDaten;
        TextView tvSetDebit;
        TextView tvSetTranId;
        TextView tvChargesforName;
        TextView textView;
        ImageView imgvPlusExpande;
        TextView tvSetDetail;
        RelativeLayout RelativeLayoutToDisplayDetails;
        LinearLayout linearLayout1;
        TextView tvSetDate;
        RelativeLayout RelativeLayoutn;

        public ViewHolder(View view) {
            super(view);
            ((TextView) view.findViewById(R.id.tvvamountpaid)).setTypeface(typeJosefinSemiBold);
            ((TextView) view.findViewById(R.id.bonus)).setTypeface(typeJosefinSemiBold);
            ((TextView) view.findViewById(R.id.discount)).setTypeface(typeJosefinSemiBold);
            ((TextView) view.findViewById(R.id.tvvcallpack)).setTypeface(typeJosefinSemiBold);
            ((TextView) view.findViewById(R.id.tvTranId)).setTypeface(typeJosefinSemiBold);
            tvSetTranId = (TextView) view.findViewById(R.id.tvSetTranId);
            tvSetTranId.setTypeface(typeJosefinSemiBold);
            imgvPlusExpande = (ImageView) view.findViewById(R.id.imgvPlusExpande);
            tvChargesforName = (TextView) view.findViewById(R.id.tvChargesforName);
            tvChargesforName.setTypeface(typeJosefinSemiBold);
            linearLayout1 = (LinearLayout) view.findViewById(R.id.linearLayout1);
            tvSetDate = (TextView) view.findViewById(R.id.tvSetDate);
            tvSetDate.setTypeface(typeJosefinSemiBold);
            tvSetDaten = (TextView) view.findViewById(R.id.tvDatetoday);
            tvSetDaten.setTypeface(typeJosefinSemiBold);
            tvSetDebit = (TextView) view.findViewById(R.id.tvSetDebit);
            tvSetDebit.setTypeface(typeJosefinSemiBold);
            textView = (TextView) view.findViewById(R.id.textView);
            textView.setTypeface(typeJosefinSemiBold);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            tvDate.setTypeface(typeJosefinSemiBold);
            callpack = (TextView) view.findViewById(R.id.tvcallpack);
            callpack.setTypeface(typeJosefinSemiBold);
            discount = (TextView) view.findViewById(R.id.tvdiscount);
            discount.setTypeface(typeJosefinSemiBold);
            bonus = (TextView) view.findViewById(R.id.tvbonus);
            bonus.setTypeface(typeJosefinSemiBold);
            amountpaid = (TextView) view.findViewById(R.id.tvamountpaid);
            amountpaid.setTypeface(typeJosefinSemiBold);
            RelativeLayoutToDisplayDetails = (RelativeLayout) view.findViewById(R.id.RelativeLayoutToDisplayDetails);
            RelativeLayoutn = (RelativeLayout) view.findViewById(R.id.RelativeLayout);
        }

        @Override
        public void onClick(View v) {
            // Both cases do the same toggle, so a tap on the row or on the chevron has the same
            // effect.
            switch (v.getId()) {
                case R.id.RelativeLayout: {
                    // Toggling is blocked when the static network flag in CommenUtil is false, and
                    // a short toast is shown instead.
                    if (CommenUtil.networkConnectionCheck) {
                        // The details panel's current visibility decides the direction: not
                        // visible means expand, with the up chevron, the details shown and the
                        // summary hidden. A second tap reverses all three.
                        if (RelativeLayoutToDisplayDetails.getVisibility() != View.VISIBLE) {
                            imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_up_black_48dp));
                            RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.GONE);
                            flag = false;
                        } else {
                            imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
                            linearLayout1.setVisibility(View.VISIBLE);
                            RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
                            flag = true;
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case R.id.imgvPlusExpande: {
                    if (CommenUtil.networkConnectionCheck) {
                        // Same toggle as the row layout case: the visibility of this row's details
                        // panel picks expand or collapse.
                        if (RelativeLayoutToDisplayDetails.getVisibility() != View.VISIBLE) {
                            imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_up_black_48dp));
                            RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.GONE);
                            flag = false;
                        } else {
                            imgvPlusExpande.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_down_black_48dp));
                            linearLayout1.setVisibility(View.VISIBLE);
                            RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
                            flag = true;
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    }
}
