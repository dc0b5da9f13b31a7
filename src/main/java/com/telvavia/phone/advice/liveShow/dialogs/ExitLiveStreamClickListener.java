/*
 * Dispatches clicks for three buttons of ExitLiveStreamDialog to its static handlers, keyed by the
 * action code passed in when the listener is built.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import android.view.View;

public final class ExitLiveStreamClickListener implements View.OnClickListener {
    public final int action;
    public final ExitLiveStreamDialog owner;

    public ExitLiveStreamClickListener(ExitLiveStreamDialog exitLiveStreamDialog, int i) {
        this.action = i;
        this.owner = exitLiveStreamDialog;
    }

    public final void onClick(View view) {
        int i = this.action;
        ExitLiveStreamDialog exitLiveStreamDialog = this.owner;
        // Code 0 goes to onCloseClick and 1 to onLeaveClick; every other value, for example 2,
        // goes to onContinueClick, which is the fallback.
        switch (i) {
            case 0:
                ExitLiveStreamDialog.onCloseClick(exitLiveStreamDialog, view);
                return;
            case 1:
                ExitLiveStreamDialog.onLeaveClick(exitLiveStreamDialog, view);
                return;
            default:
                ExitLiveStreamDialog.onContinueClick(exitLiveStreamDialog, view);
                return;
        }
    }
}
