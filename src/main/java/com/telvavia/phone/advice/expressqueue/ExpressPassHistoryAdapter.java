/*
 * Binds a list of express-pass history records to RecyclerView rows, one inflated item binding per
 * row. onCreateViewHolder inflates the item layout into a BlogListHolder. onBindViewHolder picks
 * the title, amount, status, colors and icon from each record's status and, for purchases, from
 * its purchase source. parsedateformat turns the record's date string into a short day-month
 * prefix that is joined with the time string. The list passed to the constructor is held by
 * reference and read on every bind, so changes to it show once the adapter is notified.
 */
package com.telvavia.phone.advice.expressqueue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.apicall.expresspasshistoryapicall.expresspasshistorybeans.Listpasshis;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import databinding.ExpressPassHistoryItemBinding;

public class ExpressPassHistoryAdapter extends RecyclerView.Adapter<ExpressPassHistoryAdapter.BlogListHolder> {

    /**
     * Used only to resolve color resources while binding.
     */
    Context context;

    /**
     * Rows are read from this list by index, and getItemCount returns its size, so it must not be
     * null.
     */
    public final ArrayList<Listpasshis> detailsList;

    public ExpressPassHistoryAdapter(Context context, ArrayList<Listpasshis> detailsList) {
        this.context = context;
        this.detailsList = detailsList;
    }

    @Override
    public int getItemCount() {
        return detailsList.size();
    }

    // Converts a date like "Mon, Jan 01, 2019" into "1 Jan, "; returns an empty string if it cannot be parsed
    public String parsedateformat(String time) {

        String inputPattern = "EEE, MMM dd, yyyy";
        String outputPattern = "d MMM, ";

        // Each call builds its own formatters because SimpleDateFormat is not thread-safe. The
        // input format uses English so English day and month names parse under any default
        // locale; the output format uses the default locale.
        DateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        // The pattern ends in ", " so the caller can append the time string directly after the day
        // and month abbreviation.
        DateFormat outformat = new SimpleDateFormat(outputPattern);

        String outputdate;


        try {
            // parse throws ParseException when the leading text does not match the input pattern,
            // and the catch below turns that into an empty result.
            Date date = inputFormat.parse(time);
            outputdate = outformat.format(date);

        } catch (ParseException e) {
            // On a parse failure the caller still appends the time string, so the row shows only
            // the time.
            outputdate = "";
            e.printStackTrace();

        }

        return outputdate;
    }

    @Override
    public void onBindViewHolder(BlogListHolder holder, int position) {

         // The holder's current adapter position is used instead of the passed one; it can be
         // NO_POSITION (-1), which the check below skips.
         int position1 = holder.getBindingAdapterPosition();

        // Null entries are skipped, which leaves the row with whatever its views already hold.
        if (position1 >= 0 && detailsList.get(position1) != null) {


            // Status is matched case-insensitively, and a status that matches none of the four
            // branches leaves the row untouched. Redeem is the only branch that hides the status
            // text and shows the reduced-time layout, so a minutes string of "15" displays as " 15
            // mins".
            if (detailsList.get(position1).getAstroStatus().equalsIgnoreCase("Redeem Pass")) {

                holder.binding.titleText.setText("Express Pass on consultation");
                // Every branch builds the date text the same way: the formatted date prefix
                // followed by the record's time string.
                holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                holder.binding.amountText.setText("Redeemed");
                holder.binding.statusText.setVisibility(View.GONE);
                holder.binding.statusText.setText("");
                holder.binding.reducedTimeLayout.setVisibility(View.VISIBLE);
                holder.binding.reducedTimeText.setText(" " + detailsList.get(position1).getReduceQueueTime().getTimeInMinStr() + " mins");
                holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolorred)));
                holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolorred)));
                holder.binding.iconImage.setImageResource(R.drawable.rockethis);


            } else if (detailsList.get(position1).getAstroStatus().equalsIgnoreCase("Refund Pass")) {

                holder.binding.titleText.setText("Express Pass on consultation");
                holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                holder.binding.amountText.setText("E-Pass");
                holder.binding.statusText.setText("Returned");
                holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                holder.binding.iconImage.setImageResource(R.drawable.rockethis);

            } else if (detailsList.get(position1).getAstroStatus().equalsIgnoreCase("Return Pass")) {

                holder.binding.titleText.setText("Return Express Pass on consultation");
                holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                holder.binding.amountText.setText("E-Pass");
                holder.binding.statusText.setText("Returned");
                holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                holder.binding.iconImage.setImageResource(R.drawable.rockethis);

            } else if (detailsList.get(position1).getAstroStatus().equalsIgnoreCase("BuyEPass")) {

          // Recharge shows the amount with its currency text, while the loyalty and wallet
          // branches show the bare value string.
          if (detailsList.get(position1).getPurchasedFrom().equalsIgnoreCase("Recharge")) {

                    holder.binding.titleText.setText("Purchased Standard Express Pass");
                    holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                    holder.binding.amountText.setText( detailsList.get(position1).getAmount().getValueCurrencyStr());
                    holder.binding.statusText.setText("Purchased");
                    holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                    holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                    holder.binding.iconImage.setImageResource(R.drawable.boxcheck);

                } else if (detailsList.get(position1).getPurchasedFrom().equalsIgnoreCase("Gifted")) {

                    holder.binding.titleText.setText("Free Standard Express Pass");
                    holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                    holder.binding.amountText.setText("FREE");
                    holder.binding.statusText.setText("Gifted");
                    holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolormustard)));
                    holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolormustard)));
                    holder.binding.iconImage.setImageResource(R.drawable.card);

                } else if (detailsList.get(position1).getPurchasedFrom().equalsIgnoreCase("Loyalty Points") || detailsList.get(position1).getPurchasedFrom().equalsIgnoreCase("Loyality Points")) {

                    holder.binding.titleText.setText("Purchased Standard Express Pass");
                    holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                    holder.binding.amountText.setText(detailsList.get(position1).getAmount().getValueStr());
                    holder.binding.statusText.setText("via Loyalty Points");
                    holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                    holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                    holder.binding.iconImage.setImageResource(R.drawable.boxcheck);

                }
               else if (detailsList.get(position1).getPurchasedFrom().equalsIgnoreCase("User Wallet")) {

                    holder.binding.titleText.setText("Purchased Standard Express Pass");
                    holder.binding.dateText.setText(parsedateformat(detailsList.get(position1).getTransactionDate().getDateStr()) + detailsList.get(position1).getTransactionDate().getTimeStr());
                    holder.binding.amountText.setText(detailsList.get(position1).getAmount().getValueStr());
                    holder.binding.statusText.setText("via Wallet");
                    holder.binding.amountText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                    holder.binding.statusText.setTextColor((context.getResources().getColor(R.color.textcolorgreen)));
                    holder.binding.iconImage.setImageResource(R.drawable.boxcheck);

                }

            }

        }

    }

    @NonNull
    @NotNull
    @Override
    public BlogListHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the row view itself.
        ExpressPassHistoryItemBinding callHistoryAdapterBinding =
                ExpressPassHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BlogListHolder(callHistoryAdapterBinding);
    }


    /**
     * The id of a row equals its position.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so a recycled holder is only rebound to a position
     * that returns the same type, which here is the same index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class BlogListHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the inflated item binding whose views onBindViewHolder writes to.
         */
        ExpressPassHistoryItemBinding binding;

        public BlogListHolder(ExpressPassHistoryItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

        }

    }


}
