/*
 * Forwards a click to DialogLiveShowAccept's accept or decline handler, with the choice fixed by
 * the action code stored at construction.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import android.view.View;

public final class DialogLiveShowAcceptClickListener implements View.OnClickListener {
    public final int action;
    public final DialogLiveShowAccept owner;

    public DialogLiveShowAcceptClickListener(DialogLiveShowAccept dialogLiveShowAccept, int i) {
        this.action = i;
        this.owner = dialogLiveShowAccept;
    }

    public final void onClick(View view) {
        // Code 0 accepts; any other value, whether 1 or negative, declines, so no code is left
        // without a handler.
        switch (this.action) {
            case 0:
                DialogLiveShowAccept.onAcceptClick(this.owner, view);
                return;
            default:
                DialogLiveShowAccept.onDeclineClick(this.owner, view);
                return;
        }
    }
}
