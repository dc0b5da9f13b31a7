/*
 * Shows the same Express Pass confirmation layout, filled from a queue-list response instead of a
 * Dataresponse. init reads everything through getData(). It shows AppConstants.CURRENCY_SIGN plus
 * the pass price when the message is "wallet" (in any case) and required loyalty points otherwise,
 * then the wallet amount and the maximum duration in minutes when present. Confirm passes the
 * message, the response and an empty string to ExpressJoinConformationListinterface and then
 * dismisses the dialog. No analytics are logged here.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.expressqueue.ExpressJoinConformationListinterface;
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import utils.AppConstants;

import databinding.ExpressJoinDialogBinding;

public class ExpressJoinconformationDialoglist extends AlertDialog {
    private ExpressJoinDialogBinding binding;
    private final Context mContext;
    /**
     * Must be non-null, since init calls getData() on it without a check. A null Data leaves
     * price, wallet and duration at their layout defaults.
     */
    GetUserQueListResponse mGetUserQueListResponse;
    private ExpressJoinConformationListinterface mExpressJoinConformationListinterface;
    private String message;

    public ExpressJoinconformationDialoglist(@NonNull Context context, GetUserQueListResponse mGetUserQueListResponse, String message, ExpressJoinConformationListinterface mExpressJoinConformationListinterface) {
        super(context);
        this.mContext = context;
        this.mGetUserQueListResponse = mGetUserQueListResponse;
        this.message = message;
        this.mExpressJoinConformationListinterface = mExpressJoinConformationListinterface;
    }

    private void init() {
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        binding.headerText.setTypeface(typeface);
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.titleText.setText("Express Pass");
        binding.messageText.setText(message);
        // When Data is present, message must be non-null, because equalsIgnoreCase is called on
        // it.
        if (mGetUserQueListResponse.getData() != null && message.equalsIgnoreCase("wallet"))
            binding.priceText.setText(AppConstants.CURRENCY_SIGN + mGetUserQueListResponse.getData().getPassPrice().toString());
        else if (mGetUserQueListResponse.getData() != null) {
            binding.priceText.setText(mGetUserQueListResponse.getData().getRequiredLoyaltyPoint() + " Points");

        }
        if (mGetUserQueListResponse.getData() != null && mGetUserQueListResponse.getData().getEstimate() != null && mGetUserQueListResponse.getData().getEstimate().getUserWallet() != null && mGetUserQueListResponse.getData().getEstimate().getUserWallet().getAmount() != null) {
            // Shows the amount object's toString() after the currency sign, rather than the
            // ValueStr used by ExpressJoinConformationDialog.
            binding.walletText.setText(AppConstants.CURRENCY_SIGN + mGetUserQueListResponse.getData().getEstimate().getUserWallet().getAmount().toString());
        }

        if (mGetUserQueListResponse.getData() != null && mGetUserQueListResponse.getData().getEstimate() != null && mGetUserQueListResponse.getData().getEstimate().getMaxDuration() != null) {
            binding.durationText.setText(changeToMin(mGetUserQueListResponse.getData().getEstimate().getMaxDuration()) + " mins.");
        }


        binding.confirmButton.setOnClickListener(v -> {
            // This dialog always passes an empty string as the third argument.
            mExpressJoinConformationListinterface.getexpressclickdetailslist(message, mGetUserQueListResponse, "");
            dismiss();
        });

    }
    // Converts "hh:mm:ss" (or a bare minute count) to total minutes
    public String changeToMin(String time) {
        int hh = 0;
        int mm = 0;
        String[] parts = time.split(":");
        // Follows the same rule as the private copy in ExpressJoinConformationDialog: "02:05:00"
        // gives 125, "30" gives 30, and "10:20" gives 10.
        if (parts.length == 3) {
            hh = Integer.parseInt(parts[0]);
            mm = Integer.parseInt(parts[1]);
        } else {
            mm = Integer.parseInt(parts[0]);
        }
        int totaltime = 0;
        totaltime = mm + (hh * 60);
        return String.valueOf(totaltime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        binding = ExpressJoinDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }
}
