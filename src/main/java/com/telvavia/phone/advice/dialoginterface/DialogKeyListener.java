/*
 * Key listener for dialogs, with behaviour chosen by a type code. Codes 0 and any code other than
 * 1 consume the back key (key code 4 is KeyEvent.KEYCODE_BACK) so it cannot close the dialog. Code
 * 1 defers to ExitLiveStreamDialog.onBackKey.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.telvavia.phone.advice.liveShow.dialogs.ExitLiveStreamDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int type;

    public DialogKeyListener(int i) {
        this.type = i;
    }

    @Override 
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (this.type) {
            case 0:
                // Consume the back key
                if (keyCode == 4) {
                    event.getAction();
                    return true;
                }
                break;
            case 1:
                return ExitLiveStreamDialog.onBackKey(dialog, keyCode, event);
            default:
                if (keyCode == 4) {
                    event.getAction();
                    return true;
                }
                break;
        }
        // Returning false leaves every key except back to the dialog's default handling.
        return false;
    }
}
