/*
 * Sends a click to one of two static handlers on MQEPassPaymentOptionBottomSheet, picked by the
 * index given at construction.
 */
package com.telvavia.phone.advice.epass.dialog;

import android.view.View;

public final class MQEPassPaymentOptionClickListener implements View.OnClickListener {
    public final int index;
    public final MQEPassPaymentOptionBottomSheet sheet;

    public MQEPassPaymentOptionClickListener(MQEPassPaymentOptionBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to the loyalty handler, and every other value, for example 1 or -1, goes to
        // the wallet handler.
        switch (this.index) {
            case 0:
                MQEPassPaymentOptionBottomSheet.onPayByLoyaltyClick(sheet, view);
                return;
            default:
                MQEPassPaymentOptionBottomSheet.onPayByWalletClick(sheet, view);
                return;
        }
    }
}
