/*
 * Shows a payment-choice dialog for an express queue pass, filling price, required points and
 * balances from a consult-validation response and letting the user pay by loyalty points or by
 * wallet. The constructor stores the response, the callback and the analytics instance. onCreate
 * inflates the layout into the binding, logs the open event and then calls init, which reads the
 * response and wires the buttons. A tap on an active pay button sends a fixed string to the
 * ExpresspayDialoginterface callback and then logs an analytics event. Within this class, only the
 * close button dismisses the dialog.
 */
package com.telvavia.phone.advice.expressqueue.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.apicall.phoneconsultvalidate.phoneconsultvalidatebean.Dataresponse;

import databinding.ExpressPayDialogBinding;

public class ExpressPayDialogJ extends AlertDialog {
    private final Context mContext;
    /**
     * Set only in onCreate, so init and every listener that touches views must run after onCreate.
     */
    private ExpressPayDialogBinding binding;
    /**
     * May be null; init then leaves every text and button as the layout defines them.
     */
    Dataresponse phoneConsultMainResponse;
    ExpresspayDialoginterface mExpresspayDialoginterface;
    private final FirebaseAnalytics mFirebaseAnalytics;


    public ExpressPayDialogJ(Context context, Dataresponse phoneConsultMainResponse, ExpresspayDialoginterface ExpresspayDialoginterface) {
        super(context);
        mContext = context;
        this.phoneConsultMainResponse = phoneConsultMainResponse;
        this.mExpresspayDialoginterface = ExpresspayDialoginterface;
        // Obtained in the constructor so it is ready for the open event logged in onCreate.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    private void init() {
        // The semi-bold font is loaded from the app's assets each time init runs.
        Typeface boldtext = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");


        // Close only dismisses; it does not notify the callback.
        binding.closeButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.titleText.setTypeface(boldtext);
        binding.balanceText.setTypeface(boldtext);
        binding.loyaltyBalanceText.setTypeface(boldtext);

        if (phoneConsultMainResponse != null) {
            if (phoneConsultMainResponse.getRequiredLoyaltyPoint() != null) {
                // Shows the raw count, e.g. 200 required points becomes "200".
                binding.requiredPointsText.setText(phoneConsultMainResponse.getRequiredLoyaltyPoint().toString());
            }
            if (phoneConsultMainResponse.getAvailableLoyaltyPoint() != null) {
                // E.g. 350 available points shows "My Loyalty points 350".
                binding.loyaltyBalanceText.setText("My Loyalty points " + phoneConsultMainResponse.getAvailableLoyaltyPoint().toString());
            }

            if (phoneConsultMainResponse.getPassPrice() != null) {
                // The prefix is the currency sign of the user's wallet amount from the response,
                // not a constant; e.g. sign "$" and pass price 49 gives "$49".
                binding.priceText.setText((phoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getCurrencySign())+(phoneConsultMainResponse.getPassPrice().toString()));
            }
            if (phoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getValueStr() != null) {
                // E.g. a value string "120" shows "Current Balance 120/-".
                binding.balanceText.setText("Current Balance " + phoneConsultMainResponse.getEstimate().getUserWallet().getAmount().getValueStr() + "/-");
            }

            // The two availability flags pick one of three layouts: loyalty only, wallet only, or
            // both. Peach marks an active button and grey an inactive one, and only active buttons
            // get a click listener, so tapping a grey button does nothing. When both flags are
            // false no branch runs, and both buttons keep their layout backgrounds and get no
            // listeners.
            if (phoneConsultMainResponse.getIsLoyaltyPayableAvailable() && !phoneConsultMainResponse.getIsWalletPayableAvailable()) {
                binding.loyaltyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));
                binding.walletButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.greyexpressqueback));

                binding.loyaltyButton.setOnClickListener(view -> {
                    // The receiver tells the loyalty choice apart by comparing against this exact
                    // string.
                    mExpresspayDialoginterface.getclickdetails("paybyloyaltypoints");
                    // The callback runs before logging, and any analytics exception is caught and
                    // sent to Crashlytics, so the payment choice has already been delivered.
                    try{
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle);
                    }catch (Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }


                });

            } else if (phoneConsultMainResponse.getIsWalletPayableAvailable() && !phoneConsultMainResponse.getIsLoyaltyPayableAvailable()) {
                binding.walletButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));
                binding.loyaltyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.greyexpressqueback));

                binding.walletButton.setOnClickListener(view -> {
                    mExpresspayDialoginterface.getclickdetails("paybywallet");
                    try{
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle);
                    }catch (Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });


            } else if (phoneConsultMainResponse.getIsWalletPayableAvailable() && phoneConsultMainResponse.getIsLoyaltyPayableAvailable()) {
                // Both payment paths are open, so both buttons are highlighted and each gets the
                // same listener as in its single-option branch.
                binding.walletButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));
                binding.loyaltyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));


                binding.loyaltyButton.setOnClickListener(view -> {
                    mExpresspayDialoginterface.getclickdetails("paybyloyaltypoints");
                    try{
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle);
                    }catch (Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });

                binding.walletButton.setOnClickListener(view -> {
                    mExpresspayDialoginterface.getclickdetails("paybywallet");
                    try{
                        Bundle bundle = new Bundle();
                        mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle);
                    }catch (Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });

            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before content is added, which happens in
        // setContentView below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Applies the shared dialog animation style to this window.
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        // init dereferences binding, so it is called only after this inflation and setContentView.
        binding = ExpressPayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try{
            Bundle bundle = new Bundle();
            // Logs that the dialog opened; an exception is recorded rather than thrown, so init
            // still runs.
            mFirebaseAnalytics.logEvent("Express_LandW_Dialog", bundle);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        init();
    }


}
