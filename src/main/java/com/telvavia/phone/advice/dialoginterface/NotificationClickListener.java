/*
 * Handles clicks in NotificationItemDataDialog, chosen by the index given at construction: 0 is
 * attached to the description text and 1 to the close button. Index 0 passes the notification's
 * description URL and the dialog's item index to the listener, cast to NotificationFragment, and
 * leaves the dialog open. A null URL does nothing. Any other index dismisses the dialog.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;

import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationList;
import com.telvavia.phone.advice.fragmentsclass.NotificationFragment;

public final class NotificationClickListener implements View.OnClickListener {
    public final int index;
    public final NotificationItemDataDialog dialog;

    public NotificationClickListener(NotificationItemDataDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        NotificationItemDataDialog dialog = this.dialog;
        switch (index) {
            case 0:
                NotificationList notification = dialog.notification;
                if (notification.getDescriptionUrl() != null) {
                    String descriptionUrl = notification.getDescriptionUrl();
                    ((NotificationFragment) dialog.listener)
                            .onNotificationClicked(dialog.index, descriptionUrl);
                }
                break;

            default:
                // Just dismiss the dialog
                dialog.dismiss();
                break;
        }
    }
}
