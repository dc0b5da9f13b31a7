/*
 * Asks the user to recharge their wallet, using a custom layout inside an AppCompat AlertDialog.
 * Touches outside the dialog do not close it. The recharge button notifies the
 * RechargeWalletInterface and then dismisses. The cancel button only dismisses.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.telvavia.phone.advice.R;

public class RechargeWalletDialog extends AlertDialog {

    private Context mContext;
    private String mAstrologerName;
    private RechargeWalletInterface mRechargeWalletInterface;

    public RechargeWalletDialog(@NonNull Context context, String astrologerName, RechargeWalletInterface rechargeWalletInterface) {
        super(context);
        this.mContext = context;
        this.mRechargeWalletInterface = rechargeWalletInterface;
        this.mAstrologerName = astrologerName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, because AlertDialog's onCreate installs its own content
        // and features cannot be requested afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        // Replaces the content AlertDialog installed with the custom recharge layout.
        setContentView(R.layout.recharge_dialog_layout);
        // Only outside touches are blocked. Back still cancels, since the dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        init();
    }

    private void init() {
        Typeface regularTypeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-REGULAR.TTF");
        Typeface boldTypeface = Typeface.createFromAsset(mContext.getAssets(), "OPENSANS-SEMIBOLD.TTF");

        TextView labelTextView = (TextView) findViewById(R.id.label_text);
        // Every view lookup is null-checked, so a layout lacking one of these ids just skips that
        // styling or button.
        if (labelTextView != null) {
            labelTextView.setTypeface(boldTypeface);
        }

        TextView descTextView = (TextView) findViewById(R.id.accept_chat_text);
        if (descTextView != null) {
            descTextView.setTypeface(regularTypeface);
        }

        Button cancelButton = (Button) findViewById(R.id.cancel_button);
        Button rechargeButton = (Button) findViewById(R.id.recharge_button);
        if (rechargeButton != null) {
            rechargeButton.setOnClickListener(view -> {
                    // The callback runs before dismiss. A null interface would throw on the click,
                    // and the dialog would then stay open.
                    mRechargeWalletInterface.onRechargeWalletClick();
                    dismiss();
            });
        }

        if (cancelButton != null) {
            cancelButton.setOnClickListener(view -> {
                dismiss();
            });
        }
    }
}
