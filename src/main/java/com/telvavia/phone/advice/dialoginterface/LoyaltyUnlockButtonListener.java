/*
 * Click handler for LoyaltyUnlockDialog's two views. Action 0 closes the dialog, and any other
 * action opens a wallet screen and then closes the dialog. Both paths first make a
 * FirebaseAnalytics call with their own label string. That call sits inside a try block that
 * passes any exception to CrashReporter, so a failure there never stops the click from completing.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.preferences.AppPreferences;
import reporting.CrashReporter;

public final class LoyaltyUnlockButtonListener implements View.OnClickListener{

    public final int action;
    public final LoyaltyUnlockDialog dialog;

    public LoyaltyUnlockButtonListener(LoyaltyUnlockDialog dialog, int action){
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        switch (action){

            case 0:

                LoyaltyUnlockDialog dialog1 = this.dialog;

                try {
                    FirebaseAnalytics.getInstance(dialog1.context).a(new Bundle(),"Loyalty_Unlock_Dialog_Close");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }

                dialog1.dismiss();
                break;

            default:

                LoyaltyUnlockDialog dialog2 = this.dialog;
                Context context = dialog2.context;

                try {
                    FirebaseAnalytics.getInstance(context).a(new Bundle(),"Loyalty_Unlock_Dialog_Click");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                Intent i;
                // If AdviceUtils.useMyWallet is set, MyWallet opens. Otherwise a stored country
                // short name equal to IN in any letter case opens NewWalletActivity, and a null or
                // different value falls back to MyWallet. For example, flag false and a stored in
                // opens NewWalletActivity.
                if (AdviceUtils.useMyWallet) {
                    i = new Intent(context, MyWallet.class);
                } else if (AppPreferences.getCountryShortName(context)!=null && AppPreferences.getCountryShortName(context).equalsIgnoreCase("IN")) {
                    i = new Intent(context, NewWalletActivity.class);

                } else {
                    i = new Intent(context, MyWallet.class);
                }

                // The from extra marks the unlock button as the source; the dialog is dismissed
                // only after startActivity returns.
                i.putExtra("from", "Unlock Recharge Button");
                context.startActivity(i);
                dialog2.dismiss();
                break;
        }
    }
}
