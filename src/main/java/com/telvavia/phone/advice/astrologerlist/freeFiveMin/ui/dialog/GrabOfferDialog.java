package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The grab-offer dialog: one button dismisses it and closes the screen that owns it, the other
 * only dismisses it.
 */
public class GrabOfferDialog extends Dialog {

    public GrabOfferDialog(@NonNull Context context) {
        super(context);
    }

    public static void onCloseActivityClick(GrabOfferDialog dialog, View view) {
        dialog.dismiss();
        Activity owner = dialog.getOwnerActivity();
        if (owner != null) {
            owner.finish();
        }
    }

    public static void onDismissClick(GrabOfferDialog dialog, View view) {
        dialog.dismiss();
    }
}
