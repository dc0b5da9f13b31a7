/*
 * Shows the same express pass payment layout as ExpressPayDialogJ, but fills it from a user queue
 * list response and reports choices through Expresspaydialoginterfacelist. The constructor stores
 * the response and callback. onCreate inflates the binding and logs the open event, then init
 * fills the texts and wires the buttons from the response's data object. This dialog differs from
 * the single-consult one in three ways: the currency sign is a constant, the balance uses the
 * amount object's toString, and the callback receives an empty payable price.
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
import com.telvavia.phone.advice.expressqueue.apicall.getusersinqueuelistjava.userquelistbean.GetUserQueListResponse;

import constants.AppConstants;

import databinding.ExpressPayDialogBinding;

public class ExpressPayDialogJlist extends AlertDialog {

    /**
     * Read through getData() on every access in init; that data object holds the prices, balances
     * and both availability flags.
     */
    GetUserQueListResponse mGetUserQueListResponse;
    Expresspaydialoginterfacelist mExpresspaydialoginterfacelist;
    private final Context mContext;
    private ExpressPayDialogBinding binding;
    /**
     * Created in the constructor so the open event in onCreate can use it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public ExpressPayDialogJlist(Context context, GetUserQueListResponse mGetUserQueListResponse, Expresspaydialoginterfacelist expresspaydialoginterfacelist)
    {
        super(context);
        mContext = context;
        this.mGetUserQueListResponse = mGetUserQueListResponse;
        this.mExpresspaydialoginterfacelist = expresspaydialoginterfacelist;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
    }

    private void init()
    {
        // Same semi-bold asset font as the other express pay dialog, applied to the title, balance
        // and loyalty balance texts.
        Typeface boldtext = Typeface.createFromAsset(mContext.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");


        // Dismisses without calling the callback.
        binding.closeButton.setOnClickListener(view -> {
            dismiss();
        });

        binding.titleText.setTypeface(boldtext);
        binding.balanceText.setTypeface(boldtext);
        binding.loyaltyBalanceText.setTypeface(boldtext);

        if (mGetUserQueListResponse.getData().getRequiredLoyaltyPoint() != null) {
            // E.g. 200 required points shows "200".
            binding.requiredPointsText.setText(mGetUserQueListResponse.getData().getRequiredLoyaltyPoint().toString());
        }
        if (mGetUserQueListResponse.getData().getAvailableLoyaltyPoint() != null) {
            binding.loyaltyBalanceText.setText("My Loyalty points " + mGetUserQueListResponse.getData().getAvailableLoyaltyPoint().toString());
        }

        if (mGetUserQueListResponse.getData().getPassPrice() != null) {
            // The prefix comes from AppConstants.CURRENCY_SIGN, not from the response; with a pass
            // price of 49 the text is that sign followed by "49".
            binding.priceText.setText(AppConstants.CURRENCY_SIGN + mGetUserQueListResponse.getData().getPassPrice().toString());
        }
        if (mGetUserQueListResponse.getData().getEstimate().getUserWallet().getAmount() != null) {
            // Uses the amount object's own toString, so the shown balance depends on how that type
            // formats itself, followed by "/-".
            binding.balanceText.setText("Current Balance " + mGetUserQueListResponse.getData().getEstimate().getUserWallet().getAmount().toString() + "/-");
        }

        // The flags choose loyalty only, wallet only or both. The active option is drawn peach and
        // is the only one given a listener, while the inactive one is grey and has no listener. If
        // both flags are false, neither button is styled or wired.
        if (mGetUserQueListResponse.getData().getIsLoyaltyPayableAvailable() && !mGetUserQueListResponse.getData().getIsWalletPayableAvailable()) {
            binding.loyaltyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));
            binding.walletButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.greyexpressqueback));

            binding.loyaltyButton.setOnClickListener(view -> {
                // The second argument is always an empty string here, so receivers cannot take the
                // payable price from this dialog.
                mExpresspaydialoginterfacelist.getlistclickdetails("paybyloyaltypoints","");
                // Logging happens after the callback, and any exception goes to Crashlytics, so
                // the choice is delivered even if analytics throws.
                try{
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle);
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

        } else if (mGetUserQueListResponse.getData().getIsWalletPayableAvailable() && !mGetUserQueListResponse.getData().getIsLoyaltyPayableAvailable()) {
            binding.walletButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));
            binding.loyaltyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.greyexpressqueback));

            binding.walletButton.setOnClickListener(view -> {
                mExpresspaydialoginterfacelist.getlistclickdetails("paybywallet","");
                try{
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle);
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });


        } else if (mGetUserQueListResponse.getData().getIsWalletPayableAvailable() && mGetUserQueListResponse.getData().getIsLoyaltyPayableAvailable()) {
            // Both options are open: both buttons are peach, and each gets the same listener as in
            // its single-option branch.
            binding.walletButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));
            binding.loyaltyButton.setBackground(ContextCompat.getDrawable(mContext, R.drawable.peachexpressqueback));


            binding.loyaltyButton.setOnClickListener(view -> {
                mExpresspaydialoginterfacelist.getlistclickdetails("paybyloyaltypoints","");
                try{
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Loyalty", bundle);
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

            binding.walletButton.setOnClickListener(view -> {
                mExpresspaydialoginterfacelist.getlistclickdetails("paybywallet","");
                try{
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("Express_LandW_Dialog_Wallet", bundle);
                }catch (Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Must come before setContentView below, because the window feature has to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        // init reads binding, so it is called only after this inflation and setContentView.
        binding = ExpressPayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try{
            Bundle bundle = new Bundle();
            // Records that the dialog opened; an exception goes to Crashlytics and init still
            // runs.
            mFirebaseAnalytics.logEvent("Express_LandW_Dialog", bundle);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        init();
    }
}
