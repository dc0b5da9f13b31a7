package com.telvavia.phone.advice.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.telvavia.phone.advice.R;

/**
 * The shared error popup: a heading, a message and an OK button. The button hands over to the
 * listener, which decides what closing means (each host dismisses the dialog there).
 */
public class CommonHeadingErrorDialog extends Dialog {
    public final ErrorDismissListener listener;
    public final ErrorDismissListener errorListener;

    public CommonHeadingErrorDialog(Context context, ErrorDismissListener listener) {
        super(context);
        this.listener = listener;
        this.errorListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common_heading_error);
        setCancelable(false);
        findViewById(R.id.common_error_ok).setOnClickListener(v -> {
            if (listener != null) {
                listener.onErrorDismiss();
            }
        });
    }
}
