/*
 * Shows a login prompt dialog with close and login buttons. It logs an analytics event when
 * created and when either button is pressed. Login passes the constructor's source and tag to the
 * listener's checkIfUserLogin and then dismisses; close only dismisses. Outside touches do not
 * cancel it.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import bindings.IplShowDialogBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.R;

import listeners.IplLoginListener;

public class IPLShowDialog extends AlertDialog{

    private final IplLoginListener listener;
    private final String source;
    private final String tag;
    private final FirebaseAnalytics analytics;

    public IPLShowDialog(@NonNull Context context, IplLoginListener iplLoginListener, String s, String tag) {
        super(context);
        this.listener = iplLoginListener;
        this.source = s;
        this.tag = tag;
        // The analytics instance is fetched once at construction and reused by all three events.
        analytics = FirebaseAnalytics.getInstance(context);
    }

    private void onCloseClick(View view) {
        Bundle bundle = new Bundle();
        analytics.logEvent("IPl_Dialog_Close", bundle);
        dismiss();

    }

    private void onLoginClick(View view) {
        Bundle bundle = new Bundle();
        analytics.logEvent("IPl_Dialog_Click", bundle);
        listener.checkIfUserLogin(source, tag);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own shape and background show
            // without the default dialog frame.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Clearing these flags lets the dialog window take focus and show the soft keyboard
            // for its views.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        }
        IplShowDialogBinding binding = IplShowDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);

        Bundle bundle = new Bundle();

        // onCreate runs the first time the dialog is shown, so this screen event is logged once
        // per dialog instance.
        analytics.logEvent("IPl_Dialog_Screen", bundle);

        binding.closeButton.setOnClickListener(this::onCloseClick);

        binding.loginButton.setOnClickListener(this::onLoginClick);
    }
}
