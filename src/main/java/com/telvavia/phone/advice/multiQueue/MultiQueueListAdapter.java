/*
 * Binds each queue entry from the queue-summary call to a card row, and picks which buttons,
 * labels, colours and note text show from the entry's status id, consultation type and
 * express-pass flags. Taps on the row's controls go to a ParentItemClickListener as a position
 * plus a MultiQueueAction, so the host decides what each action does. The same adapter serves a
 * vertical list and, when isFromList is false, full-height carousel pages. Binding also writes
 * shared values in AdviceUtils: the selected call charge, and the tooltip-shown flag and
 * preference set when the tooltip popup opens over the first row's options icon.
 */
package com.telvavia.phone.advice.multiQueue;

import cache.CacheStrategy;

import app.binding.MultiQueueItemBinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.DispatchRunnable;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.ResponseItem;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.DrawableSpan;

import app.preferences.AppPreferences;

import app.support.TaskHolder;

import java.util.ArrayList;

public class MultiQueueListAdapter extends RecyclerView.Adapter<MultiQueueListAdapter.ListViewHolder> {
    private Context context;
    private ParentItemClickListener listener;
    private ArrayList<ResponseItem> astrologerQueueList;
    /**
     * Gate set through setToolTip; only list mode checks it before opening the tooltip, and
     * carousel mode ignores it.
     */
    boolean checkToolTip = false;
    /**
     * True for the vertical list; false makes rows fill their parent and drops the checkToolTip
     * requirement for the tooltip.
     */
    boolean isFromList;

    public MultiQueueListAdapter(Context context,
                                 ArrayList<ResponseItem> astrologerQueueList,
                                 ParentItemClickListener listener,
                                 boolean isFromList) {
        this.context = context;
        this.astrologerQueueList = astrologerQueueList;
        this.listener = listener;
        this.isFromList = isFromList;
    }

    @Override
    public int getItemCount() {
        return astrologerQueueList.size();
    }


    /**
     * Clearing empties the previous list object itself before the reference is swapped, so any
     * other holder of that old list sees it emptied; the adapter then reads only the new list, and
     * notifyDataSetChanged rebinds every row.
     */
    public void refreshList(ArrayList<ResponseItem> astrologerQueueList) {
        if (!this.astrologerQueueList.isEmpty()) {
            this.astrologerQueueList.clear();
        }
        this.astrologerQueueList = astrologerQueueList;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows so the first row can open the tooltip once the flag is true.
     */
    public void setToolTip(boolean checkToolTip) {
        this.checkToolTip = checkToolTip;
        notifyDataSetChanged();
    }

    /**
     * Ids are simply positions, so an id follows the slot rather than the entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a holder created for one
     * position is only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.multi_queue_item, parent, false);
        // Outside the list the rows are the home carousel's pages, which ViewPager2 wants filling it.
        if (!isFromList) view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        return new ListViewHolder(MultiQueueItemBinding.bind(view));
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        // The entry is looked up by the holder's current adapter position rather than the position
        // argument; the click handlers below look the position up again when tapped.
        ResponseItem singleItem = astrologerQueueList.get(holder.getBindingAdapterPosition());
        //Hide all status views
        holder.binding.ongoingStatusText.setVisibility(View.GONE);
        holder.binding.unavailableLabel.setVisibility(View.GONE);
        holder.binding.rechargeButton.setVisibility(View.GONE);
        holder.binding.reactivateCallButton.setVisibility(View.GONE);
        holder.binding.reactivateChatButton.setVisibility(View.GONE);
        holder.binding.resumeButton.setVisibility(View.GONE);
        holder.binding.upgradeExpressPassButton.setVisibility(View.GONE);
        // The name's alpha is restored here because only status 7 dims it.
        holder.binding.astrologerNameText.setAlpha(1.0f);
        // Strip colour defaults by consultation type; statuses 22, 25 and 26 overwrite it below.
        if (singleItem.getConsultationType().equalsIgnoreCase("Call")) {
            holder.binding.consultationTypeStrip.setBackgroundColor(Color.parseColor("#009053"));
        } else {
            holder.binding.consultationTypeStrip.setBackgroundColor(Color.parseColor("#FFCC00"));
        }
        // The default card colour is the disabled amber; only ongoing statuses 1 and 17 replace
        // it.
        holder.binding.cardLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.multi_queue_amber_yellow_disabled));
        holder.binding.moreOptionsIcon.setVisibility(View.VISIBLE);
        // In each branch, setHideShowQueueNoteStatus sets the note layout first and
        // showInfoMessage then overrides it, so where both are called the note shows only if the
        // entry has a non-empty message.
        switch (singleItem.getQueueStatusId()) {
            case 17:
            case 1:
                // Ongoing consultation
                if (singleItem.getQueueNumber() == 0) {
                    holder.binding.moreOptionsIcon.setVisibility(View.INVISIBLE);
                }
                holder.binding.ongoingStatusText.setVisibility(View.VISIBLE);
                setHideShowQueueNoteStatus(holder, View.GONE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                if (singleItem.getConsultationType().equalsIgnoreCase("Call")) {
                    holder.binding.ongoingStatusText.setText("Ongoing Call..");
                    holder.binding.cardLayout.setBackgroundColor(Color.parseColor("#E8FFF5"));
                } else {
                    holder.binding.ongoingStatusText.setText("Ongoing Chat..");
                    holder.binding.cardLayout.setBackgroundColor(Color.parseColor("#FFFAE5"));
                }
                break;
            // Status 19 shows Resume together with the charge, queue position and wait time.
            case 19:
                holder.binding.resumeButton.setVisibility(View.VISIBLE);
                setHideShowQueueNoteStatus(holder, View.VISIBLE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                setQueueStatusData(singleItem, holder);
                break;
            // Status 7 greys the name to half alpha; the icon block further down also switches to
            // the disabled call or chat icon for this id.
            case 7:
                holder.binding.unavailableLabel.setVisibility(View.VISIBLE);
                holder.binding.astrologerNameText.setAlpha(0.5f);
                setHideShowQueueNoteStatus(holder, View.GONE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                break;
            // A consultation type other than Call or Chat shows neither reactivate button.
            case 22: // Call Disconnected
                if (singleItem.getConsultationType().equalsIgnoreCase("Call")) {
                    holder.binding.reactivateCallButton.setVisibility(View.VISIBLE);
                } else if (singleItem.getConsultationType().equalsIgnoreCase("Chat")) {
                    holder.binding.reactivateChatButton.setVisibility(View.VISIBLE);
                }
                setHideShowQueueNoteStatus(holder, View.GONE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                holder.binding.consultationTypeStrip.setBackgroundColor(Color.parseColor("#FFCB00"));
                break;
            case 25: // Insufficient Wallet Balance
                holder.binding.rechargeButton.setVisibility(View.VISIBLE);
                setHideShowQueueNoteStatus(holder, View.VISIBLE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                setQueueStatusData(singleItem, holder);
                holder.binding.consultationTypeStrip.setBackgroundColor(Color.parseColor("#D53A32"));
                break;
            case 27: // Astrologer Deactivated Temporarily
                holder.binding.resumeButton.setVisibility(View.VISIBLE);
                setHideShowQueueNoteStatus(holder, View.GONE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                break;
            case 26: // High Demand Recharge
                holder.binding.rechargeButton.setVisibility(View.VISIBLE);
                setHideShowQueueNoteStatus(holder, View.GONE, View.VISIBLE);
                showInfoMessage(singleItem, holder);
                holder.binding.consultationTypeStrip.setBackgroundColor(Color.parseColor("#D53A32"));
                break;
            // Express-pass holders get the status row with no note; entries that can upgrade get
            // the upgrade button and the message; all others get only the status row. Every
            // default case then fills charge, queue number and wait time.
            default: // Active Queue Scenario Without any Status
                if (singleItem.isEpass()) {
                    setHideShowQueueNoteStatus(holder, View.VISIBLE, View.GONE);
                } else if (singleItem.isEpassUpgradeble()) {
                    holder.binding.upgradeExpressPassButton.setVisibility(View.VISIBLE);
                    setHideShowQueueNoteStatus(holder, View.VISIBLE, View.VISIBLE);
                    showInfoMessage(singleItem, holder);
                } else {
                    setHideShowQueueNoteStatus(holder, View.VISIBLE, View.GONE);
                }
                setQueueStatusData(singleItem, holder);
                break;
        }
        // The label depends only on isEpass, independent of the status branch above.
        if (singleItem.isEpass()) {
            holder.binding.expressPassLabel.setVisibility(View.VISIBLE);
        } else {
            holder.binding.expressPassLabel.setVisibility(View.GONE);
        }
        //MAIN ACTIVE LAYOUT DATA BIND
        holder.binding.astrologerNameText.setText(singleItem.getAstrologerName());
        // The image URL is the base URL string resource with the profile image path appended; the
        // default image serves as both placeholder and error image, and override asks Glide for an
        // 80 by 80 pixel result.
        Glide.with(context)
                .load(context.getResources().getString(R.string.mainImageUrl) + singleItem.getProfileImage())
                .centerCrop()
                .placeholder(R.drawable.ic_defaultmysterious)
                .diskCacheStrategy(CacheStrategy.DEFAULT)
                .error(R.drawable.ic_defaultmysterious)
                .override(80, 80)
                .into(holder.binding.profileImage);
        // The icon follows consultation type, with status 7 picking the disabled variant; any
        // other type leaves whatever icon the view already shows.
        if (singleItem.getConsultationType().equalsIgnoreCase("Call")) {
            if (singleItem.getQueueStatusId() == 7) {
                holder.binding.consultationTypeIcon.setImageResource(R.drawable.ic_call_disbled);
            } else {
                holder.binding.consultationTypeIcon.setImageResource(R.drawable.ic_audiocall);
            }
        } else if (singleItem.getConsultationType().equalsIgnoreCase("Chat")) {
            if (singleItem.getQueueStatusId() == 7) {
                holder.binding.consultationTypeIcon.setImageResource(R.drawable.ic_chat);
            } else {
                holder.binding.consultationTypeIcon.setImageResource(R.drawable.ic_chat_enable);
            }
        }
        // Handlers are set again on every bind; each reads holder.getBindingAdapterPosition() when
        // tapped, so it reports the row's current position, while singleItem is the entry captured
        // at bind time.
        holder.binding.reactivateChatButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.ReActivateChat);
            }
        }));
        holder.binding.reactivateCallButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.ReActivateCall);
            }
        }));
        holder.binding.moreOptionsIcon.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Ongoing entries (1 and 17) ignore taps on the options icon and on the details
                // area, so no sub-list opens for them.
                if (singleItem.getQueueStatusId() != 1 && singleItem.getQueueStatusId() != 17)
                    listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.SubList);

            }
        }));

        holder.binding.queueDetailsLayout.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (singleItem.getQueueStatusId() != 1 && singleItem.getQueueStatusId() != 17)
                    listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.SubList);
            }
        }));
        holder.binding.upgradeExpressPassButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.MultiQueueEPass);
            }
        }));
        holder.binding.rechargeButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The tapped row's name and charge are stored in AdviceUtils before the listener
                // runs, replacing the charge that setQueueStatusData left from whichever row was
                // bound last.
                AdviceUtils.selectedAstrologerName = astrologerQueueList.get(holder.getBindingAdapterPosition()).getAstrologerName();
                AdviceUtils.selectedCallCharge = astrologerQueueList.get(holder.getBindingAdapterPosition()).getCallCharge();
                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.MultiQueueRecharge);
            }
        }));
        holder.binding.resumeButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.MultiQueueResume);
            }
        }));
        holder.binding.profileImage.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.AstrologerProfile);
            }
        }));
        holder.binding.astrologerNameText.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onParentItemClick(holder.getBindingAdapterPosition(), MultiQueueAction.AstrologerProfile);
            }
        }));


        // The tooltip is tried only on the first row and only while AdviceUtils.toolTipShown is
        // false and toolTipEnabled is true; list mode also needs checkToolTip. Because
        // openPopupWindow sets toolTipShown, later binds do not open it again.
        if (isFromList) {
            if (holder.getBindingAdapterPosition() == 0 && !AdviceUtils.toolTipShown && AdviceUtils.toolTipEnabled && checkToolTip) {
                openPopupWindow(holder.binding.moreOptionsIcon);
            }
        } else {
            if (holder.getBindingAdapterPosition() == 0 && !AdviceUtils.toolTipShown && AdviceUtils.toolTipEnabled) {
                openPopupWindow(holder.binding.moreOptionsIcon);
            }
        }
    }

    /**
     * The first argument sets the queue status row and the second sets the note row.
     */
    private void setHideShowQueueNoteStatus(ListViewHolder holder, int view, int view2) {
        holder.binding.queueStatusLayout.setVisibility(view);
        holder.binding.queueNoteLayout.setVisibility(view2);
    }

    /**
     * Fills the charge, queue position and wait time; it also overwrites
     * AdviceUtils.selectedCallCharge, so after a full bind that value belongs to the last row that
     * reached here.
     */
    private void setQueueStatusData(ResponseItem singleItem, ListViewHolder holder) {
        // Currency INR gets the rupee icon; any other currency code gets the dollar icon.
        if (singleItem.getCurrency().equalsIgnoreCase("INR")) {
            holder.binding.callChargeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_rupee), null, null, null);
        } else {
            holder.binding.callChargeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.dollar_sign), null, null, null);
        }
        // A fractional part keeps the decimal: 12.5 gives 12.5 - 12 = 0.5 > 0 and shows
        // "12.5/min"; 12.0 gives 0 and shows "12/min" through the int cast.
        if (singleItem.getCallCharge() - (int) singleItem.getCallCharge() > 0) {
            AdviceUtils.selectedCallCharge = singleItem.getCallCharge();
            holder.binding.callChargeText.setText(singleItem.getCallCharge() + "/min");
        } else {
            AdviceUtils.selectedCallCharge = (int) singleItem.getCallCharge();
            holder.binding.callChargeText.setText((int) singleItem.getCallCharge() + "/min");
        }
        // Position 0 reads "Next"; 3 reads "3".
        if (singleItem.getQueueNumber() == 0) {
            holder.binding.queueNumberText.setText("Next");
        } else {
            holder.binding.queueNumberText.setText(singleItem.getQueueNumber() + "");
        }
        // Example: lower limit 5 and upper limit 10 show "5 - 10 mins".
        holder.binding.waitTimeText.setText(singleItem.getWaitTimeLowerLimit() + " - " + singleItem.getWaitTimeUpperLimit() + " mins");
    }

    /**
     * The note shows only for a non-null, non-empty message, rendered with Html.fromHtml so tags
     * in the server text become formatting; this visibility overrides what
     * setHideShowQueueNoteStatus set.
     */
    private void showInfoMessage(ResponseItem singleItem, ListViewHolder holder) {
        if (singleItem.getQueueStatusMessage() != null && !singleItem.getQueueStatusMessage().isEmpty()) {
            holder.binding.queueNoteLayout.setVisibility(View.VISIBLE);
            holder.binding.queueNoteText.setText(Html.fromHtml(singleItem.getQueueStatusMessage()));
        } else {
            holder.binding.queueNoteLayout.setVisibility(View.GONE);
        }
    }

    public static class ListViewHolder extends RecyclerView.ViewHolder {
        MultiQueueItemBinding binding;

        public ListViewHolder(@NonNull MultiQueueItemBinding binding) {
            // The row's view is the binding's root (its rootLayout is a child of that root, so
            // RecyclerView would refuse it as already attached).
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Dismisses the given popup.
     */
    public static void onPopupViewClick(PopupWindow popupWindow, View view) {
        popupWindow.dismiss();
    }

    private void openPopupWindow(View view) {
        TaskHolder taskHolder;
        try {
            // The preference and flag are set before anything is inflated, so the tooltip counts
            // as shown even if a later step throws and the catch swallows it.
            AppPreferences.setMqToolTip(context, true);
            AdviceUtils.toolTipShown = true;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            taskHolder = TaskHolder.inflateSimpleBinding(inflater);
            ConstraintLayout layout = (ConstraintLayout) taskHolder.primary;
            // Measuring with UNSPECIFIED lets the layout work out its natural size before it is
            // handed to the PopupWindow.
            layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.threedot);
            DrawableSpan newlineSpan = new DrawableSpan();
            newlineSpan.drawable = drawable;
            // Bounds are set to the drawable's intrinsic size so it has a size to draw at inside
            // the text.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Spannable newR = Spannable.Factory.getInstance().newSpannable("Tap on   or anywhere on card to View Queue list, Apply express pass, Exit queue or Pause your queue.");
            // The span covers index 7 only, the middle of the three spaces after "Tap on", so the
            // three-dot icon appears inside the sentence in place of that space.
            newR.setSpan(newlineSpan, 7, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The final true makes the popup focusable.
            final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            ((TextView) taskHolder.tertiary).setText(newR);
            ((ImageView) taskHolder.secondary).setOnClickListener(v -> popupWindow.dismiss());
            // A DispatchRunnable holding the popup is posted on the main looper to run 5000 ms
            // later.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(popupWindow, 3), 5000);
            int x = 0;
            int y = -520;
            // showAsDropDown places the popup under the anchor, and the yoff of -520 pixels moves
            // it 520 pixels up from there.
            popupWindow.showAsDropDown(view, x, y, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
