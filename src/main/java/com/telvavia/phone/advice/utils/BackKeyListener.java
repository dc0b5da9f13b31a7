/*
 * Dialog key listener that consumes only the action-1 event of key code 4. Null events and all
 * other keys pass through unhandled.
 */
package com.telvavia.phone.advice.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return keyEvent != null && keyCode == 4 && keyEvent.getAction() == 1;
    }
}
