/*
 * Builds a two-button permission prompt from a heading, an HTML body and button labels supplied by
 * the caller, laid out through StatsRowBinding. onCreate inflates the binding and sets it as the
 * content before init fills it, because init reads every label from binding. Neither button closes
 * the dialog itself. Each one forwards to the CallPermissionInterface listener, which decides what
 * happens next.
 */
package com.telvavia.phone.advice.voip.dialogs;

import app.binding.StatsRowBinding;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;

public class PermissionSettingDialog extends AlertDialog {

    private final Context context;
    private StatsRowBinding binding;
    private final String headingText, cancelButtonText, okButtonText,permissionText;
    private CallPermissionInterface listener;

    public PermissionSettingDialog(@NonNull Context context, String headingText, String permissionText, String cancelButtonText, String okButtonText, CallPermissionInterface listener) {
        super(context);
        this.context = context;
        this.headingText = headingText;
        this.permissionText = permissionText;
        this.cancelButtonText = cancelButtonText;
        this.okButtonText = okButtonText;
        this.listener = listener;
    }

    private void init() {
        // Both fonts are loaded from app assets on every onCreate; createFromAsset throws if an
        // asset file is missing.
        Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-REGULAR.TTF");
        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "OPEN-SANS-SEMI-BOLD.TTF");
        binding.labelTwo.setTypeface(typefaceBold);
        binding.labelFour.setTypeface(typefaceRegular);
        binding.labelThree.setTypeface(typefaceBold);
        binding.labelOne.setTypeface(typefaceBold);
        binding.labelTwo.setText(headingText);
        // permissionText is parsed as HTML, so any markup in it is rendered rather than shown as
        // text.
        binding.labelFour.setText(Html.fromHtml(permissionText));
        // labelOne is the cancel button and labelThree the allow button; the click handlers below
        // keep the same pairing.
        binding.labelOne.setText(cancelButtonText);
        binding.labelThree.setText(okButtonText);
        binding.labelOne.setOnClickListener(view -> onCloseClicked(view));
        binding.labelThree.setOnClickListener(view -> onAllowClicked(view));
    }

    private void onCloseClicked(View view) {
        listener.onCloseCalled();
    }

    private void onAllowClicked(View view){
        listener.onAllowPermissionCalled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // dialog animation style
            getWindow().getAttributes().windowAnimations = 2132084005;
        }
        // binding must be set before init runs, since init reads its labels.
        binding = StatsRowBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        init();
    }
}
