/*
 * Handles clicks on LoyaltyBonusDialog. Mode 0 serves the main button: when its buttonText equals
 * "Check Now" in any letter case it opens the user's loyalty page, and otherwise the
 * winning-points screen, each paired with its own event name passed to FirebaseAnalytics. Any
 * other mode only passes a close event name. Every path ends by dismissing the dialog, and
 * exceptions from the analytics calls go to CrashReporter instead of stopping that dismiss.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.listeners4.LoyaltyNavigationListener;
import crash.CrashReporter;

public final class LoyaltyClickListener implements View.OnClickListener {
    public final int mode;
    public final LoyaltyBonusDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                LoyaltyBonusDialog loyaltyBonusDialog = this.dialog;
                // Any text other than "Check Now", such as "Claim Now", takes the else branch; a
                // null buttonText would throw here.
                boolean isCheckNow = loyaltyBonusDialog.buttonText.equalsIgnoreCase("Check Now");
                Context context = loyaltyBonusDialog.context;
                LoyaltyNavigationListener loyaltyNavigationListener = loyaltyBonusDialog.listener;
                // In this branch navigation comes before the analytics call; in the else branch it
                // comes after.
                if (isCheckNow) {
                    loyaltyNavigationListener.goToUserMyLoyalty();
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        Bundle bundle = new Bundle();
                        firebaseAnalytics.a(bundle, "Loyalty_Check_Now_Click");
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                    }
                } else {
                    try {
                        FirebaseAnalytics firebaseAnalytics2 = FirebaseAnalytics.getInstance(context);
                        Bundle bundle2 = new Bundle();
                        firebaseAnalytics2.a(bundle2, "Loyalty_Claim_Now_Click");
                    } catch (Exception e2) {
                        CrashReporter.getInstance().recordException(e2);
                    }
                    loyaltyNavigationListener.goToWiningLoyaltyPointScreen();
                }
                // Dismissal sits outside both branches, so the dialog closes whichever screen was
                // opened.
                loyaltyBonusDialog.dismiss();
                break;
            default:
                LoyaltyBonusDialog loyaltyBonusDialog2 = this.dialog;
                // The close path needs only the context, for FirebaseAnalytics, and never touches
                // the navigation listener.
                loyaltyBonusDialog2.getClass();
                try {
                    FirebaseAnalytics firebaseAnalytics3 = FirebaseAnalytics.getInstance(loyaltyBonusDialog2.context);
                    Bundle bundle3 = new Bundle();
                    firebaseAnalytics3.a(bundle3, "Loyalty_Check_Claim_Close");
                } catch (Exception e3) {
                    CrashReporter.getInstance().recordException(e3);
                }
                loyaltyBonusDialog2.dismiss();
                break;
        }
    }

    public LoyaltyClickListener(LoyaltyBonusDialog loyaltyBonusDialog, int mode) {
        this.mode = mode;
        this.dialog = loyaltyBonusDialog;
    }
}
