/*
 * Handles clicks inside MultiQueueNeedRechargeDialog, with the constructor's type deciding the
 * action. Type 0 dismisses the dialog, builds an intent for a wallet screen carrying the dialog's
 * astrologer and filter data, and either gives it to the dialog's rechargeBinding or starts it
 * from the dialog's context. Every other type only dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import app.intent.IntentCallback;
import app.preferences.AppPreferences;

public final class RechargeClickListener implements View.OnClickListener {
    public final int type;
    public final MultiQueueNeedRechargeDialog dialog;

    public RechargeClickListener(MultiQueueNeedRechargeDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context menu;
        switch (this.type) {
            case 0: {
                int defaultValue = MultiQueueNeedRechargeDialog.DEFAULT_VALUE;
                MultiQueueNeedRechargeDialog rechargeDialog = this.dialog;
                // The dialog is dismissed first; its fields are still read afterwards to fill the
                // intent.
                rechargeDialog.dismiss();
                // The global forceMyWallet flag wins. If it is off, a country short name equal to
                // "IN" (any case) opens NewWalletActivity. A missing or different country opens
                // MyWallet. For example, with the flag off and the country "in", NewWalletActivity
                // opens.
                boolean forceMyWallet = AdviceUtils.forceMyWallet;
                // The dialog's fields become extras: note as AstrologerName, extra as Type, label
                // as CategoryName, count as AstrologerLoginId, and filterFields under its own
                // name.
                String firstName = rechargeDialog.note;
                FilterFieldsForAstroList filterFields = rechargeDialog.filterFields;
                String category = rechargeDialog.label;
                String type = rechargeDialog.extra;
                Integer astroId = rechargeDialog.count;
                Intent intent;
                menu = this.dialog.context;
                if (forceMyWallet) {
                    intent = (new Intent(menu, MyWallet.class)).putExtra("AstrologerLoginId", astroId).putExtra("Type", type).putExtra("CategoryName", category).putExtra("filterFields", filterFields).putExtra("AstrologerName", firstName);
                } else if (AppPreferences.getCountryShortName(menu) != null && AppPreferences.getCountryShortName(menu).equalsIgnoreCase("IN")) {
                    intent = (new Intent(menu, NewWalletActivity.class)).putExtra("AstrologerLoginId", astroId).putExtra("Type", type).putExtra("CategoryName", category).putExtra("filterFields", filterFields).putExtra("AstrologerName", firstName);
                } else {
                    intent = (new Intent(menu, MyWallet.class)).putExtra("AstrologerLoginId", astroId).putExtra("Type", type).putExtra("CategoryName", category).putExtra("filterFields", filterFields).putExtra("AstrologerName", firstName);
                }

                // Set after the branch, so each of the three intents carries the same "from"
                // value.
                intent.putExtra("from", "Need Recharge");
                IntentCallback intentCallback = this.dialog.rechargeBinding;
                // When the dialog has an IntentCallback, the intent goes to it and is not started
                // here; startActivity runs only when rechargeBinding is null.
                if (intentCallback != null) {
                    intentCallback.handleIntent(intent);
                } else {
                    menu = this.dialog.context;
                    menu.startActivity(intent);
                }

                return;
            }
            default: {
                // Any type other than 0 just closes the dialog, with no navigation.
                int defaultValue = MultiQueueNeedRechargeDialog.DEFAULT_VALUE;
                MultiQueueNeedRechargeDialog rechargeDialog = this.dialog;
                rechargeDialog.dismiss();
                return;
            }
        }
    }
}
