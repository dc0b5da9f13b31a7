/*
 * Shows an Express Pass confirmation filled from a Dataresponse, where the message string is both
 * the displayed text and the payment mode. In init, "wallet" (in any case) prices the pass as
 * currency sign plus pass price, and any other message prices it as required loyalty points. The
 * wallet balance and the maximum duration in minutes appear only when their nested fields are
 * present. onCreate logs an open event, inflates the binding and then calls init. Confirm logs an
 * event, passes the message to ExpressJoinConformationinterface and dismisses the dialog.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;

import databinding.ExpressJoinDialogBinding;

public class ExpressJoinConformationDialog extends AlertDialog {
    Dataresponse phoneConsultMainResponse;
    private ExpressJoinDialogBinding binding;
    private final Context mContext;
    /**
     * Must be non-null, because onCreate and init call equalsIgnoreCase on it.
     */
    private String message;
    private FirebaseAnalytics mFirebaseAnalytics;
    private ExpressJoinConformationinterface mExpressJoinConformationinterface;

    public ExpressJoinConformationDialog(@NonNull Context context, Dataresponse phoneConsultMainResponse, String message, ExpressJoinConformationinterface mExpressJoinConformationinterface) {
        super(context);
        this.mContext = context;
        this.phoneConsultMainResponse = phoneConsultMainResponse;
        this.message = message;
        this.mExpressJoinConformationinterface = mExpressJoinConformationinterface;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    // Converts "hh:mm:ss" (or a bare minute count) to total minutes
    private String changeToMin(String time) {
        int hh = 0;
        int mm = 0;
        // Hours are read only from a three-part split. "01:30:59" gives 1*60 + 30 = 90 with the
        // seconds dropped, "45" gives 45, and a two-part "10:20" takes the else branch and gives
        // 10. A non-numeric part throws NumberFormatException, which is not caught here.
        String[] parts = time.split(":");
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

    private void init() {

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-REGULAR.TTF");
        binding.headerText.setTypeface(typeface);

        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.titleText.setText("Express Pass");
        binding.messageText.setText(message);

        if (message.equalsIgnoreCase("wallet")) {
            // Without the full estimate, wallet and amount chain, priceText keeps whatever the
            // layout provides.
            if (phoneConsultMainResponse.getEstimate() != null && phoneConsultMainResponse.getEstimate().getUserWallet() != null && phoneConsultMainResponse.getEstimate().getUserWallet().getAmount() != null)
                binding.priceText.setText(phoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getCurrencySign() + phoneConsultMainResponse.getPassPrice());
        } else {
            // Any message other than wallet, including Loyalty, lands here.
            binding.priceText.setText(phoneConsultMainResponse.getRequiredLoyaltyPoint() + " Points");

        }

        if (phoneConsultMainResponse.getEstimate() != null && phoneConsultMainResponse.getEstimate().getUserWallet() != null && phoneConsultMainResponse.getEstimate().getUserWallet().getAmount() != null &&
                phoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getValueStr() != null) {
            binding.walletText.setText(phoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getValueStr());
        }

        if (phoneConsultMainResponse.getEstimate() != null && phoneConsultMainResponse.getEstimate().getMaxDuration() != null) {
            // The maximum duration goes through changeToMin, so "00:45:00" shows "45 mins.".
            binding.durationText.setText(changeToMin(phoneConsultMainResponse.getEstimate().getMaxDuration()) + " mins.");
        }

        binding.confirmButton.setOnClickListener(v -> {
            try {
                Bundle bundle1 = new Bundle();
                mFirebaseAnalytics.logEvent("ExpressPassJoin_WalletDialog_Confirm", bundle1);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            mExpressJoinConformationinterface.getexpressclickdetails(message);
            dismiss();
        });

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

        // Analytics keys on "Loyalty" while init keys on "wallet", so a message matching neither
        // shows the points price but logs the wallet-dialog event.
        if (message.equalsIgnoreCase("Loyalty")) {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("ExpressPassJoin_LoyalityDialog", bundle);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } else {
            try {
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("ExpressPassJoin_WalletDialog", bundle);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        init();
    }

}
