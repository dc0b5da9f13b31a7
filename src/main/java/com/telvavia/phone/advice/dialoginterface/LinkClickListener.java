/*
 * Forwards a link tapped inside a notification dialog's description to that dialog's listener,
 * cast to NotificationFragment, together with the dialog's item index. It returns true for every
 * link.
 */
package com.telvavia.phone.advice.dialoginterface;

import com.telvavia.phone.advice.fragmentsclass.NotificationFragment;

import weblinks.Holder;

public final class LinkClickListener implements Holder {
    public final NotificationItemDataDialog dialog;

    public LinkClickListener(NotificationItemDataDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onLinkClicked(String s) {
        ((NotificationFragment) dialog.listener)
                .onNotificationClicked(dialog.index, s);
        return true;
    }
}
