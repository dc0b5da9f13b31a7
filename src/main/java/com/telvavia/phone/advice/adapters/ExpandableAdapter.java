/*
 * Shows ListRecharge entries as expandable rows built from row_expandable. onCreateViewHolder
 * inflates the layout, checks that each required child view exists and wraps them in an
 * ExpandableItemBinding inside an ExpandableViewHolder. onBindViewHolder then fills that binding
 * from the entry at the same position, choosing text, dashes and section visibility by recharge
 * type and by whether amounts equal "0". The list is held by reference, so the item count and the
 * bound data reflect the caller's list as it stands, and the RecyclerView sees changes only after
 * it is notified.
 */
package com.telvavia.phone.advice.adapters;

import app.binding.ExpandableItemBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.datetime.MiscUtils;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.rechargehistory.ListRecharge;

import java.util.ArrayList;
import java.util.List;

public final class ExpandableAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, not a copy; bind positions index it directly.
     */
    public final List<ListRecharge> rechargeList;
    /**
     * Used to resolve strings and drawables while binding rows.
     */
    public final Context context;
    public boolean enabled = true;
    public final Typeface typeface;

    public ExpandableAdapter(FragmentActivity activity, ArrayList<ListRecharge> mBalanceHistory) {
        rechargeList = mBalanceHistory;
        context = activity;

        // createFromAsset throws if the font asset is missing, so adapter construction fails
        // instead of a later bind.
        typeface = Typeface.createFromAsset(activity.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The root view is later cast to RelativeLayout when the binding is built, so the layout's
        // root must be one or a ClassCastException follows.
        View view = MiscUtils.inflateLayout(viewGroup, R.layout.row_expandable, viewGroup, false);
        // Binds the row by hand; the first missing view is reported by its resource name.
        int id;
        // Each step assigns id before its lookup and breaks out on null, so after a break id still
        // holds the view that was not found; the return inside the block is reached only when
        // every check passes.
        missingId:
        {
            // findChildViewById searches the row's descendants for the id and returns null when
            // none matches.
            id = 2131361819;
            RelativeLayout layoutExpandable = ViewBindings.findChildViewById(view, id);
            if (layoutExpandable == null) {
                break missingId;
            }
            // The order of these checks decides which view is reported when several are missing:
            // the earliest one in this sequence wins.
            id = 2131361824;
            RelativeLayout upcomingView = ViewBindings.findChildViewById(view, id);
            if (upcomingView == null) {
                break missingId;
            }
            id = 2131362055;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131362643;
            TextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = 2131363409;
            ImageView expandableButton = ViewBindings.findChildViewById(view, id);
            if (expandableButton == null) {
                break missingId;
            }
            id = 2131363923;
            // Some views are only checked for presence and are not passed to the binding; a layout
            // missing any of them still fails here.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131363924;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131363929;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131363930;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131363931;
            LinearLayout tvFileStatus = ViewBindings.findChildViewById(view, id);
            if (tvFileStatus == null) {
                break missingId;
            }
            id = 2131363932;
            LinearLayout layoutLastReviewedDate = ViewBindings.findChildViewById(view, id);
            if (layoutLastReviewedDate == null) {
                break missingId;
            }
            id = 2131363933;
            LinearLayout tvLastReviewedDate = ViewBindings.findChildViewById(view, id);
            if (tvLastReviewedDate == null) {
                break missingId;
            }
            id = 2131363934;
            LinearLayout layoutFileStatus = ViewBindings.findChildViewById(view, id);
            if (layoutFileStatus == null) {
                break missingId;
            }
            id = 2131363935;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131363966;
            LinearLayout consultationView = ViewBindings.findChildViewById(view, id);
            if (consultationView == null) {
                break missingId;
            }
            id = 2131363993;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131365342;
            TextView tvConsultationTime = ViewBindings.findChildViewById(view, id);
            if (tvConsultationTime == null) {
                break missingId;
            }
            id = 2131365690;
            TextView tvBaseAmount = ViewBindings.findChildViewById(view, id);
            if (tvBaseAmount == null) {
                break missingId;
            }
            id = 2131365734;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131365735;
            TextView tvConsultationDate = ViewBindings.findChildViewById(view, id);
            if (tvConsultationDate == null) {
                break missingId;
            }
            id = 2131365738;
            TextView tvOrderPlaced = ViewBindings.findChildViewById(view, id);
            if (tvOrderPlaced == null) {
                break missingId;
            }
            id = 2131366161;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131366193;
            TextView tvCreatedDateTime = ViewBindings.findChildViewById(view, id);
            if (tvCreatedDateTime == null) {
                break missingId;
            }
            id = 2131366194;
            TextView tvCurrentAmount = ViewBindings.findChildViewById(view, id);
            if (tvCurrentAmount == null) {
                break missingId;
            }
            id = 2131366195;
            TextView tvOrderId = ViewBindings.findChildViewById(view, id);
            if (tvOrderId == null) {
                break missingId;
            }
            id = 2131366314;
            TextView tvPlanType = ViewBindings.findChildViewById(view, id);
            if (tvPlanType == null) {
                break missingId;
            }
            id = 2131366713;
            TextView tvRechargeAmount = ViewBindings.findChildViewById(view, id);
            if (tvRechargeAmount == null) {
                break missingId;
            }
            id = 2131366715;
            TextView tvAmount = ViewBindings.findChildViewById(view, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = 2131366717;
            TextView tvPlanName = ViewBindings.findChildViewById(view, id);
            if (tvPlanName == null) {
                break missingId;
            }
            id = 2131366720;
            TextView tvDiscountAmount = ViewBindings.findChildViewById(view, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }
            id = 2131366755;
            TextView detailLabel = ViewBindings.findChildViewById(view, id);
            if (detailLabel == null) {
                break missingId;
            }
            id = 2131366756;
            TextView detailValue = ViewBindings.findChildViewById(view, id);
            if (detailValue == null) {
                break missingId;
            }
            id = 2131366952;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            // Arguments must follow ExpandableItemBinding's constructor order. Many share a type
            // (TextView, LinearLayout), so a swapped pair still compiles but sends data to the
            // wrong view.
            ExpandableItemBinding binding = new ExpandableItemBinding((RelativeLayout) view,
                    layoutExpandable, upcomingView, titleText, subtitleText, expandableButton,
                    tvFileStatus, layoutLastReviewedDate, tvLastReviewedDate, layoutFileStatus,
                    consultationView, tvConsultationTime, tvBaseAmount, tvConsultationDate, tvOrderPlaced,
                    tvCreatedDateTime, tvCurrentAmount, tvOrderId, tvPlanType, tvRechargeAmount,
                    tvAmount, tvPlanName, tvDiscountAmount, detailLabel, detailValue);
            // onBindViewHolder reads every field it fills through this holder's binding.
            return new ExpandableViewHolder(this, binding);
        }
        // Reached only through a break. getResourceName yields a "package:type/entry" string, and
        // it throws Resources.NotFoundException if id is not a valid resource.
        String resourceName = view.getResources().getResourceName(id);
        // Failing here means a mismatched layout breaks when the holder is created rather than at
        // its first bind.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder builds an ExpandableViewHolder for every view
        // type; a second holder type would make it throw ClassCastException.
        final ExpandableViewHolder holder = (ExpandableViewHolder) viewHolder;
        // Without a pack name, the plan name shows the recharge amount's string value instead.
        if (rechargeList.get(position).getPackName() != null){
            holder.binding.tvPlanName.setText(rechargeList.get(position).getPackName());
        }else{
            holder.binding.tvPlanName.setText(rechargeList.get(position).getRechargeAmount().getValueStr());

        }

        // The compare is an exact string match that ignores case: "0" shows "-", "25" shows "25",
        // and "0.00" does not match, so it is shown as is.
        if (rechargeList.get(position).getDiscountAmount().getValueStr().equalsIgnoreCase("0")) {
            holder.binding.tvDiscountAmount.setText("-");
        } else {
            holder.binding.tvDiscountAmount.setText(rechargeList.get(position).getDiscountAmount().getValueStr());
        }
        // Handle RechargePack and Non-RechargePack display
        if(rechargeList.get(position).getRechargeType() != null && rechargeList.get(position).getRechargeType().equalsIgnoreCase("UserRechargePack")) {
            // Amount shows a dash, label switches to the plan name
            holder.binding.tvAmount.setText("-");
            // The type match ignores case, and a null type takes the else branch, so a row with no
            // type is treated as a non-pack row.
            holder.binding.tvPlanType.setText(R.string.label_plan_name);
            // Show FileStatus and LastReviewedDate for UserRechargePack
            holder.binding.layoutFileStatus.setVisibility(View.VISIBLE);
            // Both branches set all four views' visibility and both labels, because a recycled
            // holder keeps whatever the previous row left; setting them in only one branch would
            // carry state from one row to the next.
            holder.binding.layoutLastReviewedDate.setVisibility(View.VISIBLE);
            holder.binding.tvFileStatus.setVisibility(View.VISIBLE);
            holder.binding.tvLastReviewedDate.setVisibility(View.VISIBLE);

        } else {
            holder.binding.tvAmount.setText(rechargeList.get(position).getRechargeAmount().getValueStr());
            holder.binding.tvPlanType.setText(R.string.plan_validity);
            // Hide FileStatus and LastReviewedDate for Non-RechargePack
            holder.binding.layoutFileStatus.setVisibility(View.GONE);
            holder.binding.layoutLastReviewedDate.setVisibility(View.GONE);
            holder.binding.tvFileStatus.setVisibility(View.GONE);
            holder.binding.tvLastReviewedDate.setVisibility(View.GONE);
        }

        // Set PayableAmount
        holder.binding.tvRechargeAmount.setText(rechargeList.get(position).getPaybleAmount().getValueStr());

        // Set OrderId
        holder.binding.tvOrderId.setText(rechargeList.get(position).getOrderId());
        holder.binding.expandableButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_call_service));
        // The date and time strings are joined with " | ", e.g. dateStr D and timeStr T give "D |
        // T".
        holder.binding.tvCreatedDateTime.setText(rechargeList.get(position).getCreatedDate().getDateStr() + " | " + rechargeList.get(position).getCreatedDate().getTimeStr());
        // The title is a fixed string resource, the same on every row.
        String strTitle = context.getResources().getString(R.string.order_placed);
        holder.binding.tvOrderPlaced.setText(strTitle);
        // Whether the base amount shows a dash depends on the recharge amount, not on the base
        // amount it would display.
        if (rechargeList.get(position).getRechargeAmount().getValueStr().equalsIgnoreCase("0")) {
            holder.binding.tvBaseAmount.setText("-");
        } else {
            if (rechargeList.get(position).getRechargeType() != null && rechargeList.get(position).getRechargeType().equalsIgnoreCase("Cashback")) {
                // Currency "INR" (any case) prints getValue() through toString, while other
                // currencies print getValueStr(); both Cashback forms put "Rs " before the value.
                if (rechargeList.get(position).getRechargeAmount().getCurrency().equalsIgnoreCase("INR")) {
                    // FROM_HTML_MODE_LEGACY turns the font tag into a colour span, e.g. label L
                    // and value 50 give "L Rs 50" with "Rs 50" in green. The label text is parsed
                    // as HTML too, so markup in it would be interpreted.
                    holder.binding.tvBaseAmount.setText(HtmlCompat.fromHtml(context.getResources().getString(R.string.base_amount) + " <font color=#3D9C6C>" + "Rs " + rechargeList.get(position).getBaseAmount().getValue().toString() + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.binding.tvBaseAmount.setText(HtmlCompat.fromHtml(context.getResources().getString(R.string.base_amount) + " <font color=#3D9C6C>" + "Rs " + rechargeList.get(position).getBaseAmount().getValueStr().toString() + "</font>", HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
            } else {
                if (rechargeList.get(position).getRechargeAmount().getCurrency().equalsIgnoreCase("INR")) {
                    // Non-Cashback rows use plain text, the inr_symbol string followed by a space
                    // and the value, with no colouring.
                    holder.binding.tvBaseAmount.setText(context.getResources().getString(R.string.inr_symbol) + " " + rechargeList.get(position).getBaseAmount().getValue().toString());
                } else {
                    holder.binding.tvBaseAmount.setText(context.getResources().getString(R.string.inr_symbol) + " " + rechargeList.get(position).getBaseAmount().getValueStr().toString());
                }
            }
        }
        // The same createdDate also fills the separate consultation date and time fields,
        // alongside the combined line above.
        holder.binding.tvConsultationDate.setText(rechargeList.get(position).getCreatedDate().getDateStr());

        // The same "0"-to-dash rule as the base amount, applied to the current amount.
        if (rechargeList.get(position).getRechargeAmount().getValueStr().equalsIgnoreCase("0")) {
            holder.binding.tvCurrentAmount.setText("-");
        } else {
            holder.binding.tvCurrentAmount.setText(rechargeList.get(position).getRechargeAmount().getValueStr());

        }
        holder.binding.tvConsultationTime.setText(rechargeList.get(position).getCreatedDate().getTimeStr());
        // The button and the whole header row share the holder as their click listener, which
        // compiles only because the holder is a View.OnClickListener; a tap on either goes to the
        // same handler.
        holder.binding.expandableButton.setOnClickListener(holder);
        holder.binding.layoutExpandable.setOnClickListener(holder);
        // These two sections are set on every bind, so a recycled row always hides the upcoming
        // view and shows the consultation view.
        holder.binding.upcomingView.setVisibility(View.GONE);
        holder.binding.consultationView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count follows the live list size, so the list must not change without notifying the
        // adapter, or a bind may receive a position past the end.
        return rechargeList.size();
    }
}
