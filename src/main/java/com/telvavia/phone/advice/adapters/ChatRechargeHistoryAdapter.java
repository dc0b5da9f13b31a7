/*
 * Fills a chat-history list with one row per ChatHistoryBean, showing the date, the astrologer's
 * name, the charge and the duration. onCreateViewHolder inflates the row, and the ViewHolder
 * applies the two typefaces that the constructor loads once. onBindViewHolder fills the text and,
 * only for active entries, wires the delete and view-more actions. Delete goes back through
 * DeleteChatInterface with the chat log id and row position, while view-more starts
 * ChatHistoryActivity with room, date, duration and name extras. updateUI lets the owner swap in
 * one changed bean and sets the adapter-wide IsCheck value that the next bind of a pending row
 * reads.
 */
package com.telvavia.phone.advice.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryBean;
import com.telvavia.phone.advice.dialoginterface.AstroChatConsultationDialog;
import com.telvavia.phone.advice.dialoginterface.ViewRatingDialog;
import com.telvavia.phone.advice.interfaces.DeleteChatInterface;
import com.telvavia.phone.advice.interfaces.OnClickUpdateChatRatingUi;
import com.telvavia.phone.advice.javaclass.ChatHistoryActivity;
import com.telvavia.phone.advice.utils.CommenUtil;

import java.util.List;

public class ChatRechargeHistoryAdapter extends RecyclerView.Adapter {

    ViewRatingDialog viewRatingDialog;
    /**
     * Shared by every row holder rather than kept per row, so a toggle in one row decides what the
     * next click in any other row does.
     */
    boolean flag = true;
    /**
     * Adapter-wide value set by updateUI; while it is false, each bind of a row whose review
     * status is pending clears that bean's check state.
     */
    Boolean IsCheck = false;
    /**
     * Held by reference, so updateUI writes into the caller's list and getItemCount follows its
     * size.
     */
    private List<ChatHistoryBean> userHistoryData;
    private AstroChatConsultationDialog astrologerReviewDialog;
    private Typeface typeJosefinSemiBold;
    private Typeface JosefinSansBold;
    private DeleteChatInterface mDeleteChatInterface;
    Context context;
    OnClickUpdateChatRatingUi monClickUpdateRatingUiInterface;

    /**
     * Typefaces are created from assets once here and reused by every holder instead of on each
     * inflate; the context's assets must contain those file names.
     */
    public ChatRechargeHistoryAdapter(Context con, List<ChatHistoryBean> userdata, DeleteChatInterface mDeleteChatInterface, OnClickUpdateChatRatingUi monClickUpdateRatingUiInterface) {
        this.userHistoryData = userdata;
        this.context = con;
        typeJosefinSemiBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-SEMIBOLD.TTF");
        JosefinSansBold = Typeface.createFromAsset(context.getAssets(), "OPENSANS-BOLD.TTF");
        this.mDeleteChatInterface = mDeleteChatInterface;
        this.monClickUpdateRatingUiInterface = monClickUpdateRatingUiInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_recharge_item, viewGroup, false);
        return new ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder myViewHolder = (ViewHolder) viewHolder;

        // The position is also captured by the click listeners below, so they act on the index
        // this row had when it was last bound.
        myViewHolder.tvDate.setText(userHistoryData.get(position).getCreatedDate().getDateStr());
        // With a null last name only the first name is shown, so the text never ends in a literal
        // "null".
        if (userHistoryData.get(position).getAstrologerLastName() != null)
            myViewHolder.tvChargesforName.setText(userHistoryData.get(position).getAstrologerFirstName() + " " + userHistoryData.get(position).getAstrologerLastName());
        else
            myViewHolder.tvChargesforName.setText(userHistoryData.get(position).getAstrologerFirstName());

        // The test is on the chat charge string but the value shown is the amount: charge "0"
        // shows "-", while charge "10" with amount "25" shows "25".
        if(userHistoryData.get(position).getChatCharge().getValueStr().equalsIgnoreCase("0")){
            myViewHolder.tvRuppeCharges.setText("-");
        }
        else {
        myViewHolder.tvRuppeCharges.setText(userHistoryData.get(position).getAmount().getValueStr());
        }


        // Matching ignores case, so "Pending" and "PENDING" also take this branch.
        if (userHistoryData.get(position).getReviewStatus().equalsIgnoreCase("pending")) {
            if (!IsCheck)
                userHistoryData.get(position).setisCheck(false);
        } else if (userHistoryData.get(position).getReviewStatus().equalsIgnoreCase("Done")) {

        } else if (userHistoryData.get(position).getReviewStatus().equalsIgnoreCase("NotAllowed")) {

        }

        myViewHolder.textView.setText(userHistoryData.get(position).getDuration());

        // Inactive entries hide both actions and drop their listeners, because a recycled holder
        // may still carry listeners from an active row bound earlier.
        if (!userHistoryData.get(position).getIsActive()) {
            myViewHolder.delete_chat_card.setVisibility(View.GONE);
            myViewHolder.delete_chat_card.setOnClickListener(null);
            myViewHolder.mViewMoreRelative.setVisibility(View.GONE);
            myViewHolder.mViewMoreRelative.setOnClickListener(null);
        } else {
            myViewHolder.delete_chat_card.setVisibility(View.VISIBLE);
            myViewHolder.mViewMoreRelative.setVisibility(View.VISIBLE);
            myViewHolder.delete_chat_card.setOnClickListener(view -> {
                // The owner behind the interface handles removal; this adapter does not change its
                // own list here.
                mDeleteChatInterface.onDeleteChatClick(userHistoryData.get(position).getChatLogId(), position);
            });

            myViewHolder.mViewMoreRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's context starts the activity; the name extra follows the same
                    // null-last-name rule as the row title.
                    Intent intent=new Intent(context, ChatHistoryActivity.class);
                    intent.putExtra("RoomId",userHistoryData.get(position).getChatRoomId());
                    intent.putExtra("Date",userHistoryData.get(position).getCreatedDate().getDateStr());
                    intent.putExtra("Time",userHistoryData.get(position).getDuration());
                    if (userHistoryData.get(position).getAstrologerLastName() != null)
                        intent.putExtra("AstroName",userHistoryData.get(position).getAstrologerFirstName() + " " + userHistoryData.get(position).getAstrologerLastName());
                    else
                        intent.putExtra("AstroName",userHistoryData.get(position).getAstrologerFirstName());
                    context.startActivity(intent);

                }
            });
        }


    }


    @Override
    public int getItemCount() {
        return userHistoryData.size();

    }

    /**
     * Replaces the bean at position and rebinds only that row; position must lie inside the list
     * or set throws.
     */
    public void updateUI(ChatHistoryBean data, int position, Boolean IsCheck) {

        this.IsCheck = IsCheck;
        userHistoryData.set(position, data);
        notifyItemChanged(position);

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvDate, tvRuppeCharges, tvChargesforName, textView, delete_chat_card, mViewMoreRelative;
        RelativeLayout RelativeLayoutToDisplayDetails;
        LinearLayout linearLayout1;

        public ViewHolder(View itemView) {
            super(itemView);
            mViewMoreRelative = itemView.findViewById(R.id.view_more_relative);
            delete_chat_card = itemView.findViewById(R.id.delete_chat_card);
            tvChargesforName = itemView.findViewById(R.id.tvChargesforName);
            tvChargesforName.setTypeface(JosefinSansBold);
            tvRuppeCharges = itemView.findViewById(R.id.tvRuppeCharges);
            tvRuppeCharges.setTypeface(typeJosefinSemiBold);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvDate.setTypeface(typeJosefinSemiBold);
            textView = itemView.findViewById(R.id.textView);
            textView.setTypeface(typeJosefinSemiBold);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.RelativeLayout) {
                if (CommenUtil.networkConnectionCheck) {
                    // The first click shows the details layout and hides linearLayout1, the next
                    // click reverses it, and so on, alternating through the shared flag.
                    if (flag) {
                        RelativeLayoutToDisplayDetails.setVisibility(View.VISIBLE);
                        linearLayout1.setVisibility(View.GONE);

                        flag = false;
                    } else {
                        linearLayout1.setVisibility(View.VISIBLE);
                        RelativeLayoutToDisplayDetails.setVisibility(View.GONE);
                        flag = true;
                    }
                } else {
                    // Without network a toast is shown instead and flag keeps its value.
                    Toast.makeText(context, context.getResources().getString(R.string.NoInternetConnection), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
