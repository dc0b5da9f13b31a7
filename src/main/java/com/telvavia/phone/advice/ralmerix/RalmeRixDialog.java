/*
 * Shows an untitled dialog with a transparent window background, using two text labels as buttons.
 * Confirm calls the ConfirmWhatsAppClick callback passed to the constructor and leaves the dialog
 * open. Dismiss only closes the dialog.
 */
package com.telvavia.phone.advice.ralmerix;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.telvavia.phone.advice.R;

public class RalmeRixDialog extends AlertDialog {

    private final ConfirmWhatsAppClick mConfirmwhatsappclick;

    public RalmeRixDialog(Context context, ConfirmWhatsAppClick mConfirmwhatsappclick) {
        super(context);
        this.mConfirmwhatsappclick = mConfirmwhatsappclick;
    }

    /**
     * findViewById finds the labels only once the layout is set, so this must run after
     * setContentView; onCreate keeps that order.
     */
    private void init() {
        TextView buttonConfirm = findViewById(R.id.labelOne);
        TextView buttonDismiss = findViewById(R.id.labelThree);

        buttonConfirm.setOnClickListener(v -> onConfirmClicked(v));
        buttonDismiss.setOnClickListener(v -> onDismissClicked(v));

    }

    /**
     * The dialog stays open after confirm, so closing it is left to the callback.
     */
    public void onConfirmClicked(View v) {
        mConfirmwhatsappclick.getConfirmWhatsAppClick();
    }

    public void onDismissClicked(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature can only be requested before content is installed, and AlertDialog's
        // own onCreate installs content, so this call must come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // dialog animation style
            getWindow().getAttributes().windowAnimations = 2132084005;
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(2131559321);
        init();
    }
}
