package com.telvavia.phone.advice.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** The close button of a custom snackbar: the caller's listener runs, then the snackbar is dismissed. */
public final class SnackbarActionListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final Snackbar snackbar;

    public SnackbarActionListener(View.OnClickListener listener, Snackbar snackbar) {
        this.listener = listener;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        snackbar.dismiss();
    }
}
