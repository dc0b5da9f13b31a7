package com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The free five minutes offer dialog: its close button only dismisses it; its consult button
 * dismisses it and runs the consult step the opener gave.
 */
public class FreeFiveMinsDialog extends Dialog {
    public final Runnable onConsult;

    public FreeFiveMinsDialog(@NonNull Context context, Runnable onConsult) {
        super(context);
        this.onConsult = onConsult;
    }

    public static void onCloseClick(FreeFiveMinsDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onConsultClick(FreeFiveMinsDialog dialog, View view) {
        dialog.dismiss();
        if (dialog.onConsult != null) {
            dialog.onConsult.run();
        }
    }
}
