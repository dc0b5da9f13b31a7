/*
 * Forwards a click on FreeConsultationMissOutDialog to its listener's isGrabOffer: mode 0 passes
 * false and any other mode passes true. The dialog is not dismissed here.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;

public final class GrabOfferClickListener implements View.OnClickListener {
    public final int mode;
    public final FreeConsultationMissOutDialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.dialog.listener.isGrabOffer(false);
                break;
            default:
                this.dialog.listener.isGrabOffer(true);
                break;
        }
    }

    public GrabOfferClickListener(FreeConsultationMissOutDialog freeConsultationMissOutDialog, int mode) {
        this.mode = mode;
        this.dialog = freeConsultationMissOutDialog;
    }
}
