/*
 * Shows a recharge history list of EPassSection entries in a RecyclerView, mixing date header rows
 * with transaction rows, and a pinned header comes from StickyHeaderAdapter. Each entry reports
 * its own view type and the index of its section's header, which the base class uses to choose the
 * header to pin. onCreateViewHolder inflates a header or an item layout by view type.
 * onBindViewHolder fills headers with the entry's date and fills item rows by revealing one of
 * four status layouts through setItemData. Redeemed rows also show a saved time turned into
 * minutes by changeToMin.
 */
package com.telvavia.phone.advice.epass.activity;

import app.binding.ItemBinding2;
import app.binding.RelativeTextBinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.StickyHeaderAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class EPassRechargeHistoryAdapter extends StickyHeaderAdapter {

    /**
     * Held by reference and read on every call, so changes the caller makes to the list appear
     * only after RecyclerView is notified.
     */
    private List<EPassSection> items;

    public EPassRechargeHistoryAdapter(List<EPassSection> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns whatever the entry reports; onCreateViewHolder treats any value other than
        // HEADER as an item row.
        return items.get(position).type();
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // The entry stores its own header's index: items at 5 and 6 under a header at 4 both
        // return 4, and the base class then binds position 4 through onBindHeaderViewHolder.
        return items.get(itemPosition).sectionPosition();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int headerPosition) {
        HeaderViewholder viewHolder = (HeaderViewholder) holder;
        // headerPosition must point at a header entry, because the holder is cast to
        // HeaderViewholder and shows that entry's date.
        viewHolder.binding.dateText.setText(items.get(headerPosition).date());
    }

    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Reuses onCreateViewHolder with the HEADER type, so the pinned header uses the same
        // row_section_epass layout as the headers inside the list.
        return createViewHolder(parent, EPassSection.HEADER);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == EPassSection.HEADER) {
            View itemView = inflater.inflate(R.layout.row_section_epass, parent, false);
            RelativeTextBinding binding = RelativeTextBinding.bind(itemView);
            return new HeaderViewholder(binding);

        } else {
            View itemView = inflater.inflate(R.layout.item_recharge, parent, false);
            ItemBinding2 binding = ItemBinding2.bind(itemView);
            return new ItemViewHolder(binding);
        }


    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 0 is the value of EPassSection.HEADER. A header entry gets only its date text set.
        if (items.get(position).type() == 0) {
            HeaderViewholder viewHolder = (HeaderViewholder) holder;
            viewHolder.binding.dateText.setText(items.get(position).date());
        } else {
            // An item row is bound only when the entry, its itemValue and its status are all
            // non-null. Otherwise the recycled holder keeps whatever it showed before.
            if (items != null) {
                if (items.get(position) != null) {
                    if (items.get(position).itemValue() != null) {
                        if (items.get(position).itemValue().getStatus() != null) {
                            ItemViewHolder vh = (ItemViewHolder) holder;

                            // All four status layouts are hidden first because holders are
                            // recycled. The switch then makes exactly one visible again through
                            // setItemData.
                            vh.binding.giftedLayout.setVisibility(View.GONE);
                            vh.binding.purchaseLayout.setVisibility(View.GONE);
                            vh.binding.redeemedLayout.setVisibility(View.GONE);
                            vh.binding.returnedLayout.setVisibility(View.GONE);

                            String status = items.get(position).itemValue().getStatus();
                            if (status != null) {
                                switch (status) {
                                    case "Gifted":
                                        setItemData(vh.binding.giftedLayout, vh.binding.giftedFromText, items.get(position).itemValue().getPurchasedFrom(),
                                                vh.binding.giftedDateText, items.get(position).itemValue().getTransactionDate(),
                                                vh.binding.giftedQtyText, items.get(position).itemValue().getQuantity());
                                        break;
                                    case "Redeemed":
                                        setItemData(vh.binding.redeemedLayout, vh.binding.redeemedFromText, items.get(position).itemValue().getPurchasedFrom(),
                                                vh.binding.redeemedDateText, items.get(position).itemValue().getTransactionDate(),
                                                vh.binding.redeemedQtyText, items.get(position).itemValue().getQuantity());
                                        // Saved time shows only on Redeemed rows with a non-null
                                        // value. Its toString form is converted, so "01:25:30"
                                        // reads "Saved : 85 mins".
                                        if (items.get(position).itemValue().getSavedTime() != null) {
                                            vh.binding.savedTimeLayout.setVisibility(View.VISIBLE);
                                            vh.binding.savedTimeText.setText("Saved : " + changeToMin(items.get(position).itemValue().getSavedTime().toString()) + " mins");
                                        } else {
                                            vh.binding.savedTimeLayout.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "Returned":
                                        setItemData(vh.binding.returnedLayout, vh.binding.returnedFromText, items.get(position).itemValue().getPurchasedFrom(),
                                                vh.binding.returnedDateText, items.get(position).itemValue().getTransactionDate(),
                                                vh.binding.returnedQtyText, items.get(position).itemValue().getQuantity());
                                        break;
                                    case "Purchase":
                                    // Purchase and any unrecognised status share the purchase
                                    // layout. The match is exact and case-sensitive, so "gifted"
                                    // also lands here.
                                    default:
                                        setItemData(vh.binding.purchaseLayout, vh.binding.purchaseFromText, items.get(position).itemValue().getPurchasedFrom(),
                                                vh.binding.purchaseDateText, items.get(position).itemValue().getTransactionDate(),
                                                vh.binding.purchaseQtyText, items.get(position).itemValue().getQuantity());
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }


    }

    /**
     * Converts a colon-separated time to whole minutes. A non-numeric part throws
     * NumberFormatException.
     */
    private String changeToMin(String savedTime) {
        String[] components = savedTime.split(":");
        int hours = 0;
        int minutes = 0;

        // With three parts (hh:mm:ss) the seconds are dropped, so "02:05:59" gives 2*60+5 = 125.
        // With any other count only the first part counts as minutes, so "25:30" gives 25.
        if (components.length == 3) {
            hours = Integer.parseInt(components[0]);
            minutes = Integer.parseInt(components[1]);
        } else {
            minutes = Integer.parseInt(components[0]);
        }
        int totalMinutes = (hours * 60) + minutes;
        return String.valueOf(totalMinutes);
    }

    /**
     * Keeps the item_recharge binding so the status layouts and texts are reached without view
     * lookups.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemBinding2 binding;

        public ItemViewHolder(ItemBinding2 binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static class HeaderViewholder extends RecyclerView.ViewHolder {
        RelativeTextBinding binding;

        public HeaderViewholder(RelativeTextBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    private String formatDate(String date) {
        // Both patterns use the device's default locale, so month names and the AM/PM marker
        // follow it. parse reads from the start of the string, so text after the seconds, such as
        // fractional digits, is ignored.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMM, hh:mm a", Locale.getDefault());
        try {
            return outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            // A string that does not fit the input pattern is rethrown unchecked and propagates
            // out of onBindViewHolder.
            throw new RuntimeException(e);
        }
    }

    /**
     * The price view receives the formatted transaction date, not a price.
     */
    private void setItemData(ConstraintLayout layout, TextView type, String purchaseFrom, TextView price, String transactionDate, TextView qty, Integer quantity) {
        // Each text below is set only for a non-null value, so a null field leaves the recycled
        // text unchanged.
        layout.setVisibility(View.VISIBLE);

        if (purchaseFrom != null) type.setText(purchaseFrom);
        if (transactionDate != null) price.setText(formatDate(transactionDate));
        if (quantity != null) qty.setText("Qty : " + quantity);
    }


}
