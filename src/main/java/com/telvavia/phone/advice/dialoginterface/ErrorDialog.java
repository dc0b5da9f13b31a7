/*
 * Plain Dialog subclass that adds nothing beyond its context-only constructor.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class ErrorDialog extends Dialog {

    public ErrorDialog(@NonNull Context context) {
        super(context);
    }

}
