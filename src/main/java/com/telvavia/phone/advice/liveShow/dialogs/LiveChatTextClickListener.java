/*
 * Connects a click to LiveChatTextDialog's cancel or send handler, selected by the integer action
 * code kept from the constructor.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

import android.view.View;

public final class LiveChatTextClickListener implements View.OnClickListener {
    public final int action;
    public final LiveChatTextDialog owner;

    public LiveChatTextClickListener(LiveChatTextDialog liveChatTextDialog, int i) {
        this.action = i;
        this.owner = liveChatTextDialog;
    }

    public final void onClick(View view) {
        // Code 0 cancels; any other code sends, so a listener built with 1 reaches onSendClick.
        switch (this.action) {
            case 0:
                LiveChatTextDialog.onCancelClick(this.owner, view);
                return;
            default:
                LiveChatTextDialog.onSendClick(this.owner, view);
                return;
        }
    }
}
