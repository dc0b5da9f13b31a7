/*
 * Untitled dialog whose onCreate inflates a layout and checks five child views by id. It keeps the
 * close image and recharge text in a MultiPurposeHolder and hooks the holder's secondary view to a
 * LoyaltyUnlockButtonListener with action 0 and its tertiary view to one with action 1. A missing
 * view ends onCreate with a NullPointerException that names the first absent id. The stored
 * context is what those listeners read for their analytics call and for starting the wallet
 * screen.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.firebase.analytics.FirebaseAnalytics;

import reporting.CrashReporter;
import app.wrapper.MultiPurposeHolder;

public final class LoyaltyUnlockDialog extends Dialog {

    public final Context context;

    public MultiPurposeHolder binding;

    public LoyaltyUnlockDialog(Context context){
        super(context);
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requested before setContentView below, as the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if(getWindow()!=null) {
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        View root = getLayoutInflater().inflate(2131559300, null, false);
        // Every required child view is checked in turn; the first missing one is reported below
        int missingId = 2131362214;
        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, 2131362214);
        if (closeImage != null) {
            missingId = 2131362310;
            if ((ImageView) ViewBindings.findChildViewById(root, 2131362310) != null) {
                missingId = 2131366110;
                if ((TextView) ViewBindings.findChildViewById(root, 2131366110) != null) {
                    missingId = 2131366243;
                    if ((TextView) ViewBindings.findChildViewById(root, 2131366243) != null) {
                        missingId = 2131366920;
                        TextView rechargeText = (TextView) ViewBindings.findChildViewById(root, 2131366920);
                        if (rechargeText != null) {
                            // Reached only after all five lookups succeed; the cast requires the
                            // layout's root to be a RelativeLayout.
                            RelativeLayout layout = (RelativeLayout) root;
                            // binding stays null until this line, so it is only usable once
                            // onCreate has passed every lookup.
                            binding = new MultiPurposeHolder(layout, closeImage, rechargeText, 13);
                            setContentView(layout);

                            // A failing analytics call is reported rather than thrown, so the
                            // click listeners below are still attached.
                            try {
                                FirebaseAnalytics.getInstance(this.context).a(new Bundle(),"Loyalty_Unlock_Dialog_Screen");
                            } catch (Exception e) {
                                CrashReporter.getInstance().recordException(e);
                            }

                            ((ImageView) binding.secondary).setOnClickListener(new LoyaltyUnlockButtonListener(this, 0));
                            ((TextView) binding.tertiary).setOnClickListener(new LoyaltyUnlockButtonListener(this,1));
                            return;
                        }
                    }
                }
            }
        }
        // missingId is advanced before each lookup, so here it holds the first view not found, and
        // its resource name goes into the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
