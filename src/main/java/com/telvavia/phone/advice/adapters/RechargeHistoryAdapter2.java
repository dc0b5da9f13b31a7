package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.rechargehistory.ListRecharge;

import java.util.ArrayList;

/**
 * The recharge history rows: the pack, the amount paid, the date and time, the status and the
 * order id of each recharge. The list is the fragment's own, appended to as pages arrive.
 */
public class RechargeHistoryAdapter2 extends RecyclerView.Adapter<RechargeHistoryAdapter2.ViewHolder> {
    private final Context context;
    private final ArrayList items;

    public RechargeHistoryAdapter2(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListRecharge item = (ListRecharge) items.get(position);
        holder.packName.setText(item.getPackName());
        // Amounts come with their display text; a missing amount leaves the row's amount empty.
        holder.amount.setText(item.getPaybleAmount() != null ? item.getPaybleAmount().getValueStr() : "");
        holder.date.setText(item.getCreatedDate() != null ? item.getCreatedDate().getDateStr() + " " + item.getCreatedDate().getTimeStr() : "");
        holder.status.setText(item.getTransactionStatus());
        holder.orderId.setText(item.getOrderId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView packName, amount, date, status, orderId;

        ViewHolder(View itemView) {
            super(itemView);
            packName = itemView.findViewById(R.id.rechargePackName);
            amount = itemView.findViewById(R.id.rechargeAmount);
            date = itemView.findViewById(R.id.rechargeDate);
            status = itemView.findViewById(R.id.rechargeStatus);
            orderId = itemView.findViewById(R.id.rechargeOrderId);
        }
    }
}
