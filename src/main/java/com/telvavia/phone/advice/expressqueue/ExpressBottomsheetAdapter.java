/*
 * Binds a list of queued users into bottom-sheet rows and decides what the row's action button
 * offers. Each row gets an oval initial badge in a randomly picked colour, the user's name, an
 * express-queue marker, and a wait time for express entries. For non-express rows, the button is
 * considered only on the logged-in user's own row. Its visibility depends on
 * AppConstants.queuePosition, the second list entry and flags in the shared
 * GetUserQueListResponse. "Use E-pass" reports through BottomSheetInterface, while "Buy E-Pass"
 * opens ExpressPayDialogJlist or a recharge/payment screen. The dialog answers through
 * getlistclickdetails, which dismisses it and forwards the choice to ExpressBottomsheetInterface.
 */
package com.telvavia.phone.advice.expressqueue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.epass.models.epass_card_deal.UserRechargePack;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.UserListInQueue;
import com.telvavia.phone.advice.expressqueue.dialog.ExpressPayDialogJlist;
import com.telvavia.phone.advice.expressqueue.dialog.Expresspaydialoginterfacelist;
import com.telvavia.phone.advice.javaclass.RechargeWallet;
import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;
import com.telvavia.phone.advice.services.CountryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import constants.AppConstants;

import databinding.ExpressBottomsheetBinding;

public class ExpressBottomsheetAdapter extends RecyclerView.Adapter<ExpressBottomsheetAdapter.ViewHolder> implements Expresspaydialoginterfacelist {
    /**
     * Response shared by every row: its data flags drive button visibility and the payment route,
     * and it is passed unchanged to both callbacks.
     */
    GetUserQueListResponse mGetUserQueListResponse;
    private final ArrayList<UserListInQueue> listdata;
    private final BottomSheetInterface mBottomSheetInterface;
    private final Context context;
    private final UserRechargePack mUserRechargePack;
    private final ExpressBottomsheetInterface mExpressBottomsheetInterface;
    List<String> colors;
    private final FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the most recently opened payment dialog so getlistclickdetails can dismiss it once a
     * choice comes back.
     */
    ExpressPayDialogJlist mExpressPayDialogJlist;

    public ExpressBottomsheetAdapter(Context context, ArrayList<UserListInQueue> listdata, BottomSheetInterface mBottomSheetInterface, UserRechargePack mUserRechargePack, ExpressBottomsheetInterface mExpressBottomsheetInterface, GetUserQueListResponse mGetUserQueListResponse) {
        this.listdata = listdata;
        this.context = context;
        this.mBottomSheetInterface = mBottomSheetInterface;
        this.mUserRechargePack = mUserRechargePack;
        this.mExpressBottomsheetInterface = mExpressBottomsheetInterface;
        this.mGetUserQueListResponse = mGetUserQueListResponse;
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);



    }

    /**
     * Ids are the adapter positions, so an id follows the slot rather than the user in it.
     */
    @Override
    public long getItemId(int position) {

        return position;
    }


    /**
     * Builds a new dialog on each call with this adapter as its listener, so the user's choice
     * returns through getlistclickdetails.
     */
    private void epassdialogcall() {
        mExpressPayDialogJlist = new ExpressPayDialogJlist(context, mGetUserQueListResponse, this);
        mExpressPayDialogJlist.show();
        mFirebaseAnalytics.logEvent("QueueList_BUY_Epass_LorW", new Bundle());
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ExpressBottomsheetBinding binding = ExpressBottomsheetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }


    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the holder's current binding position and uses it for every list lookup below.
        int pos = holder.getBindingAdapterPosition();
        String mname="";
        // A null or whitespace-only name falls back to "GuestUser", so charAt(0) below always has
        // a character; e.g. "   " shows "G".
        if (listdata.get(pos).getUserName()!=null &&!listdata.get(pos).getUserName().trim().isEmpty()){
            mname=listdata.get(pos).getUserName();
        }else {
            mname="GuestUser";
        }
        char firstLetter = mname.charAt(0);

        // Twelve-colour palette, rebuilt on every bind.
        colors = new ArrayList<>();
        colors.add("#5E97F6");
        colors.add("#9CCC65");
        colors.add("#FF8A65");
        colors.add("#9E9E9E");
        colors.add("#9FA8DA");
        colors.add("#90A4AE");
        colors.add("#AED581");
        colors.add("#F6BF26");
        colors.add("#FFA726");
        colors.add("#4DD0E1");
        colors.add("#BA68C8");
        colors.add("#A1887F");
        Random rand = new Random();
        // nextInt(12) yields 0 to 11, so the badge colour is drawn afresh each time a row is bound
        // and can change when it is rebound.
        int randomColor = rand.nextInt(colors.size());

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.parseColor(colors.get(randomColor)));
        holder.binding.initialsText.setBackground(shape);
        holder.binding.initialsText.setText(String.valueOf(firstLetter));
        holder.binding.nameText.setText(mname);
        // Case-sensitive match on the queue type, so getQueueType must be non-null for every row.
        if (listdata.get(pos).getQueueType().equals("Express Queue")) {
            holder.binding.expressQueueIcon.setVisibility(View.VISIBLE);
            holder.binding.expressQueueLabel.setVisibility(View.VISIBLE);


        } else {
            holder.binding.expressQueueIcon.setVisibility(View.GONE);
            holder.binding.expressQueueLabel.setVisibility(View.GONE);
        }
        // Wait time applies only to express rows. A non-null value of "00:00:00" hides it, while a
        // null value leaves the text and visibility as they were.
        if (listdata.get(pos).getQueueType().equalsIgnoreCase("Express Queue")) {
            if (listdata.get(pos).getWaitTime() != null) {
                holder.binding.waitTimeText.setText(listdata.get(pos).getWaitTime());
                if (listdata.get(pos).getWaitTime().equalsIgnoreCase("00:00:00")) {
                    holder.binding.waitTimeText.setVisibility(View.GONE);
                    holder.binding.waitTimeLabel.setVisibility(View.GONE);
                } else {
                    holder.binding.waitTimeText.setVisibility(View.VISIBLE);
                    holder.binding.waitTimeLabel.setVisibility(View.VISIBLE);

                }

            }

        } else {
            // Non-express rows never show a wait time and go on to the action-button rules.
            holder.binding.waitTimeLabel.setVisibility(View.GONE);
            holder.binding.waitTimeText.setVisibility(View.GONE);


            // The button is considered only for the row whose login id equals the stored login id;
            // every other row hides it.
            if (CountryUtils.getLoginId(context).equalsIgnoreCase(listdata.get(pos).getUserLoginId().toString())) {
                if (listdata.get(pos).getQueueType().equalsIgnoreCase("Express Queue")) {
                    holder.binding.actionButton.setVisibility(View.GONE);

                } else if (Integer.parseInt(AppConstants.queuePosition) > 1) {
                    // When the list has fewer than two entries or the second entry's type is null,
                    // this block leaves the button's visibility as it was.
                    if (listdata != null && !listdata.isEmpty() && listdata.size() > 1 && listdata.get(1).getQueueType() != null) {
                        // With an express entry at index 1, the row at index 2 always hides its
                        // button.
                        if (listdata.get(1).getQueueType().equalsIgnoreCase("Express Queue")) {
                            if (pos == 2) {
                                holder.binding.actionButton.setVisibility(View.GONE);
                            } else if (mGetUserQueListResponse.getData().getIsUserAvailableForEpassJoin() >= 2) {
                                holder.binding.actionButton.setVisibility(View.GONE);
                            } else if (mGetUserQueListResponse.getData().getHasAstrologerOptinEpass()) {

                                holder.binding.actionButton.setVisibility(View.VISIBLE);
                            } else {
                                holder.binding.actionButton.setVisibility(View.GONE);

                            }
                        } else if (mGetUserQueListResponse.getData().getIsUserAvailableForEpassJoin() >= 2) {
                            holder.binding.actionButton.setVisibility(View.GONE);
                        } else if (mGetUserQueListResponse.getData().getHasAstrologerOptinEpass()) {

                            holder.binding.actionButton.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.actionButton.setVisibility(View.GONE);

                        }
                    }
                }
                else {
                    holder.binding.actionButton.setVisibility(View.GONE);

                }
            } else {
                holder.binding.actionButton.setVisibility(View.GONE);

            }

            // Sets the button's label, style and click action but leaves the visibility chosen
            // above, except that it hides the button when queuePosition is 1 or less.
            if (listdata.get(pos).getIsExpressPassAvailable()) {
                if (Integer.parseInt(AppConstants.queuePosition) > 1) {
                    holder.binding.actionButton.setText("Use E-pass");
                    holder.binding.actionButton.setBackgroundResource(R.drawable.textfillgreennew);
                    holder.binding.actionButton.setTextColor(context.getResources().getColor(R.color.white));
                    holder.binding.actionButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // Reports "usepass" with the shared response to the sheet's owner and
                            // logs the click.
                            mBottomSheetInterface.onclickbtn("usepass", mGetUserQueListResponse, "Use E-pass");
                            mFirebaseAnalytics.logEvent("QueueList_Use_Epass_Click", new Bundle());
                        }
                    }));
                } else {
                    holder.binding.actionButton.setVisibility(View.GONE);
                }
            } else {
                if (Integer.parseInt(AppConstants.queuePosition) > 1) {
                    holder.binding.actionButton.setText("Buy E-Pass");
                    holder.binding.actionButton.setBackgroundResource(R.drawable.textfill);
                    holder.binding.actionButton.setTextColor(context.getResources().getColor(R.color.Black));
                    holder.binding.actionButton.setOnClickListener(OnSingleClickListener.wrap(new OnSingleClickListener() {
                        @Override
                        public void onSingleClick(View v) {
                            // These three branches together mean "loyalty or wallet payment is
                            // available" and all open the payment dialog; only when both flags are
                            // false does the recharge route run.
                            if (mGetUserQueListResponse.getData().getIsLoyaltyPayableAvailable() && mGetUserQueListResponse.getData().getIsWalletPayableAvailable()) {
                                epassdialogcall();
                            } else if (mGetUserQueListResponse.getData().getIsLoyaltyPayableAvailable() && !mGetUserQueListResponse.getData().getIsWalletPayableAvailable()) {
                                epassdialogcall();
                            } else if (mGetUserQueListResponse.getData().getIsWalletPayableAvailable() && !mGetUserQueListResponse.getData().getIsLoyaltyPayableAvailable()) {
                                epassdialogcall();
                            } else {
                                // When the recharge-wallet flag is set, this goes straight to
                                // RechargeWallet. Otherwise the "IN" country code opens
                                // ExpressPayActivity with the selected pack, and any other or null
                                // code also opens RechargeWallet.
                                if (AppConstants.useRechargeWallet) {
                                    Intent intent = new Intent(context, RechargeWallet.class);
                                    // The recharge route needs mUserRechargePack and its amount to
                                    // be non-null.
                                    intent.putExtra("TotalNumberOfRecharge", mUserRechargePack.getAmount());
                                    intent.putExtra("RechargePackId", mUserRechargePack.getUserRechargePackId());
                                    intent.putExtra("valueSelected", mUserRechargePack.getAmount().getValue());
                                    intent.putExtra("EPassDirection", true);
                                    context.startActivity(intent);
                                } else {
                                    if (CountryUtils.getCountryCode(context) != null && CountryUtils.getCountryCode(context).equalsIgnoreCase("IN")) {
                                        context.startActivity(new Intent(context.getApplicationContext(), ExpressPayActivity.class).putExtra("class", "Expressdialogbottom").putExtra("SelectedUserPackData", mUserRechargePack));
                                    } else {
                                        Intent intent = new Intent(context, RechargeWallet.class);
                                        intent.putExtra("TotalNumberOfRecharge", mUserRechargePack.getAmount());
                                        intent.putExtra("RechargePackId", mUserRechargePack.getUserRechargePackId());
                                        intent.putExtra("valueSelected", mUserRechargePack.getAmount().getValue());
                                        intent.putExtra("EPassDirection", true);
                                        context.startActivity(intent);
                                    }
                                }
                                // An analytics failure is recorded to Crashlytics instead of
                                // escaping the click handler.
                                try {
                                    mFirebaseAnalytics.logEvent("QueueList_BUY_Epass_Recharge", new Bundle());

                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            }try {
                                mFirebaseAnalytics.logEvent("QueueList_BUY_Epass_Click", new Bundle());
                            } catch (Exception e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        }
                    }));
                } else {

                    holder.binding.actionButton.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list reference passed to the constructor, so the
        // caller must notify the adapter after changing it.
        return listdata.size();
    }

    @Override
    public void getlistclickdetails(String clickstatus, String queueinfo) {
        if (mExpressPayDialogJlist != null && mExpressPayDialogJlist.isShowing()) {
            mExpressPayDialogJlist.dismiss();
        }
        mExpressBottomsheetInterface.getbottomsheetinterface(clickstatus, mGetUserQueListResponse);

    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the row's views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ExpressBottomsheetBinding binding;
        public ViewHolder(ExpressBottomsheetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }
    }
}
