/*
 * Shows a list of queue entries as RecyclerView rows, each with a name, an initial letter, an
 * e-pass label and, on at most the rows matching the summary's login id, a wait-time range. The
 * constructor stores the list and a status summary by reference and loads two typefaces once.
 * onBindViewHolder styles each row by comparing the entry's login id with the stored app user id
 * and with the summary's login id. onCreateViewHolder inflates the row layout, checks every
 * required child view, and wraps the binding in a ChildViewHolder.
 */
package com.telvavia.phone.advice.multiQueue;

import binding.MultiQueueChildItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserAstroQueueSummaryItem;
import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueStatusSummary;

import app.preferences.AppPreferences;

import java.util.List;

public class MultiQueueChildAdapter extends RecyclerView.Adapter<MultiQueueChildAdapter.ChildViewHolder> {
    private Context context;
    /**
     * The typefaces are loaded once per adapter, so binding a row never reads font assets.
     */
    private Typeface typeFaceRegular, typeFaceSemiBold;
    /**
     * The list is held by reference, not copied, and getItemCount calls size() on it, so it must
     * not be null.
     */
    private List<UserAstroQueueSummaryItem> userAstrologerQueueSummary;
    /**
     * This may be null; onBindViewHolder tests for null before reading it.
     */
    private UserQueueStatusSummary userQueueStatusSummary;

    public MultiQueueChildAdapter(Context context, List<UserAstroQueueSummaryItem> userAstrologerQueueSummary, UserQueueStatusSummary userAstroQueueSummaryItem) {
        this.context = context;
        this.userAstrologerQueueSummary = userAstrologerQueueSummary;
        this.userQueueStatusSummary = userAstroQueueSummaryItem;
        // Typeface.createFromAsset throws if the font file is not in assets, so a missing font
        // makes the constructor fail rather than a later bind.
        typeFaceRegular = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        typeFaceSemiBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");

    }

    /**
     * The holder keeps the binding so that binding a row can reach its child views without looking
     * them up again.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        MultiQueueChildItemBinding itemBinding;

        public ChildViewHolder(@NonNull MultiQueueChildItemBinding itemView) {
            super(itemView.rootView);
            this.itemBinding = itemView;
        }
    }

    @Override
    public int getItemCount() {
        return userAstrologerQueueSummary.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the row's position, not the entry itself, so an entry that moves gets a new
        // id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a recycled holder only goes back to the position
        // it was made for; onCreateViewHolder ignores the value.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder holder, int position) {
        UserAstroQueueSummaryItem astroQueueSummaryItem = userAstrologerQueueSummary.get(position);
        // The stored id is parsed on every bind and throws if it is not numeric. For example, a
        // stored "1024" and an entry id of 1024 select the first style set, which marks the app
        // user's own row.
        if (astroQueueSummaryItem.getUserLoginId() == Integer.parseInt(AppPreferences.getUserLoginId(context))) {
            holder.itemBinding.itemLayout.setBackground(ContextCompat.getDrawable(context, 2131231048));
            holder.itemBinding.initialText.setBackground(ContextCompat.getDrawable(context, 2131231031));
            holder.itemBinding.initialText.setTextColor(ContextCompat.getColor(context, 2131101507));
        } else {
            holder.itemBinding.itemLayout.setBackground(ContextCompat.getDrawable(context, 2131231052));
            holder.itemBinding.initialText.setBackground(ContextCompat.getDrawable(context, 2131231037));
            holder.itemBinding.initialText.setTextColor(ContextCompat.getColor(context, 2131101279));
        }
        // A null or blank name shows a fallback label and "A". Otherwise the initial comes from
        // the trimmed name, while the full name is shown untrimmed, so " sam" displays as " sam"
        // with the initial "S".
        if (astroQueueSummaryItem.getUserName() != null && !astroQueueSummaryItem.getUserName().trim().isEmpty()) {
            holder.itemBinding.userNameText.setText(astroQueueSummaryItem.getUserName());
            holder.itemBinding.initialText.setText(astroQueueSummaryItem.getUserName().trim().substring(0, 1).toUpperCase());
        } else {
            holder.itemBinding.userNameText.setText("Astroyogi User");
            holder.itemBinding.initialText.setText("A");
        }
        // Both branches set visibility because a holder is rebound when the data changes; without
        // the else, a row could keep the label from its earlier bind.
        if (astroQueueSummaryItem.isEpass()) {
            holder.itemBinding.ePassLabel.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.ePassLabel.setVisibility(View.GONE);
        }
        // The wait time appears only on the entry whose login id matches the summary, and only
        // when the upper limit is nonzero, which is treated as having no estimate. The range text
        // comes ready-made from the summary.
        if (userQueueStatusSummary != null && astroQueueSummaryItem.getUserLoginId() == userQueueStatusSummary.getUserLoginId() && userQueueStatusSummary.getWaitTimeUpperLimit() != 0) {
            holder.itemBinding.waitTimeText.setVisibility(View.VISIBLE);
            holder.itemBinding.waitTimeText.setText(userQueueStatusSummary.getStrWaitTimeRange());
            holder.itemBinding.userNameText.setTextColor(Color.parseColor("#3C3C3C"));
            holder.itemBinding.waitTimeMarker.setVisibility(View.VISIBLE);
            holder.itemBinding.userNameText.setTypeface(typeFaceSemiBold);
        } else {
            // Resets the colour, typeface and hidden views so a row that no longer matches loses
            // the highlight.
            holder.itemBinding.waitTimeText.setVisibility(View.GONE);
            holder.itemBinding.userNameText.setTextColor(Color.parseColor("#707070"));
            holder.itemBinding.waitTimeMarker.setVisibility(View.GONE);
            holder.itemBinding.userNameText.setTypeface(typeFaceRegular);
        }
    }

    @NonNull
    @Override
    public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the view to RecyclerView, which adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(2131559086, parent, false);
        // The cast requires the layout's root to be a RelativeLayout and throws ClassCastException
        // otherwise.
        RelativeLayout root = (RelativeLayout) itemView;
        // Every required child view must exist; otherwise the missing id is reported.
        int i = 2131362747;
        // Some ids are only checked for presence and are not kept; only the root and five text
        // views reach the binding.
        if (ViewBindings.findChildViewById(itemView, 2131362747) != null) {
            i = 2131362748;
            TextView ePassLabel = ViewBindings.findChildViewById(itemView, 2131362748);
            if (ePassLabel != null) {
                i = 2131362876;
                TextView initialText = ViewBindings.findChildViewById(itemView, 2131362876);
                if (initialText != null) {
                    i = 2131364084;
                    if (ViewBindings.findChildViewById(itemView, 2131364084) != null) {
                        i = 2131364239;
                        if (ViewBindings.findChildViewById(itemView, 2131364239) != null) {
                            i = 2131365106;
                            TextView userNameText = ViewBindings.findChildViewById(itemView, 2131365106);
                            if (userNameText != null) {
                                i = 2131365894;
                                if (ViewBindings.findChildViewById(itemView, 2131365894) != null) {
                                    i = 2131366357;
                                    TextView waitTimeText = ViewBindings.findChildViewById(itemView, 2131366357);
                                    if (waitTimeText != null) {
                                        i = 2131366378;
                                        TextView waitTimeMarker = ViewBindings.findChildViewById(itemView, 2131366378);
                                        if (waitTimeMarker != null) {
                                            i = 2131367099;
                                            if (ViewBindings.findChildViewById(itemView, 2131367099) != null) {
                                                i = 2131367101;
                                                if (ViewBindings.findChildViewById(itemView, 2131367101) != null) {
                                                    i = 2131367102;
                                                    if (ViewBindings.findChildViewById(itemView, 2131367102) != null) {
                                                        MultiQueueChildItemBinding binding = new MultiQueueChildItemBinding((RelativeLayout) itemView, root, ePassLabel, initialText, userNameText, waitTimeText, waitTimeMarker);
                                                        return new ChildViewHolder(binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null; getResourceName turns the numeric
        // id into its resource name for the exception message.
        String missingId = itemView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
