package com.telvavia.phone.advice.epass.activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

/**
 * Back handling of EPassOrderDetailsActivity: after a purchase, back leads to the pass list rather
 * than to the payment screens behind. The toolbar's navigation icon reaches it through
 * EPassClickDispatcher with any action above 9.
 */
public final class EPassOrderDetailsActivity$1 extends OnBackPressedCallback {
    public final EPassOrderDetailsActivity activity;

    public EPassOrderDetailsActivity$1(EPassOrderDetailsActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.startActivity(new Intent(activity, EPassListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        activity.finish();
    }

    public static void onViewClick(EPassOrderDetailsActivity$1 callback, View view) {
        callback.handleOnBackPressed();
    }
}
