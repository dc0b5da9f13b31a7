/*
 * Sends view clicks to static handlers on ThingsToKnowDialog, with an integer type that is fixed
 * when the listener is built. Each instance targets one dialog.
 */
package com.telvavia.phone.advice.multiQueue.dialogs;

import android.view.View;

public final class ThingsToKnowClickListener implements View.OnClickListener {
    public final int type;
    public final ThingsToKnowDialog dialog;

    public ThingsToKnowClickListener(ThingsToKnowDialog thingsToKnowDialog, int i) {
        this.type = i;
        this.dialog = thingsToKnowDialog;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 maps to the first button; any other value maps to the second.
        switch (this.type) {
            case 0:
                ThingsToKnowDialog.onFirstButtonClick(this.dialog, view);
                return;
            default:
                ThingsToKnowDialog.onSecondButtonClick(this.dialog, view);
                return;
        }
    }
}
