/*
 * Serves as the single click handler for a family of dialogs, with actionId selecting which dialog
 * type this.dialog is cast to and what the click does. Several cases just dismiss; others log
 * analytics, call back into an activity or listener held by the dialog, or navigate. Because each
 * case casts unconditionally, actionId must match the dialog's class or the click throws
 * ClassCastException. The last case converts the time held by a SelectTimeDialog, kept current by
 * TimePickerChangeListener, into 12-hour text.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.javaclass.MyWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.paymentmodule.NewWalletActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.listeners4.TimeSelectionListener;
import app.callbacks.CommonUtils;
import crash.CrashReporter;
import app.preferences.AppPreferences;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Values 0 to 10 pick specific dialogs; any other value is handled as the time-selection
     * confirm.
     */
    public final int actionId;
    public final Dialog dialog;

    public DialogClickListener2(Dialog dialog, int i) {
        this.actionId = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Dialog astroDialog = this.dialog;
                ((AstrologerBusyDialog) astroDialog).dismiss();
                break;

            case 1:
                AvailPointDialog availPointDialog = (AvailPointDialog) this.dialog;
                availPointDialog.getClass();
                // Analytics errors are recorded but never block the dismiss that follows.
                try {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(availPointDialog.context);
                    Bundle bundle = new Bundle();
                    analytics.a(bundle, "Avail_Dialog_Cancel_Click");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                availPointDialog.dismiss();
                break;

            case 2:
                int i = ChatEarlyDisconnectDialog.STATE_IDLE;
                ChatEarlyDisconnectDialog chatDialog = (ChatEarlyDisconnectDialog) this.dialog;
                chatDialog.dismiss();
                break;

            case 3:
                int nextIndex = ChatMsgTemplateDialog.INITIAL_INDEX;
                Dialog msgDialog = this.dialog;
                ((ChatMsgTemplateDialog) msgDialog).dismiss();
                break;

            case 4:
                ChatScreenErrorDialog errorDialog = (ChatScreenErrorDialog) this.dialog;
                // The retry works on the chat activity reached through the dialog's callback, not
                // on the dialog itself.
                ChatScreenActivity activity = errorDialog.callback.activity;
                com.instabug.bug.SharedHelpers.logEvent(activity.firebaseAnalytics, "chat_retry_click");

                // This static flag is set elsewhere, LanguageSelectionDialog.onCreate being one
                // place; with no connection only a toast is shown, and the dialog is dismissed
                // either way.
                if (AdviceUtils.isNetworkConnected) {
                    Dialog chatErrorDialog = activity.errorDialog;
                    if (chatErrorDialog != null && !chatErrorDialog.isShowing()) {
                        activity.errorDialog.dismiss();
                    }

                    String message = errorDialog.message;
                    // The dialog's message names which step failed, and each group restarts from
                    // that step: channel errors refetch the channel, the init error reconnects,
                    // the connect error resubscribes. Any other message retries nothing but is
                    // still logged below.
                    switch (message) {
                        case "sendBirdChannelRefresh":
                        case "sendBirdJoinChannelError":
                        case "sendBirdGetChannelError":
                            activity.fetchChannel();
                            break;
                        case "sendBirdInitError":
                            activity.connectSendBird("setSendBirdConnection");
                            break;
                        case "sendBirdConnectError":
                            activity.subscribeUserChannel();
                            break;
                    }

                    FirebaseAnalytics analytics2 = activity.firebaseAnalytics;
                    // The second event appends the activity's queue position to the event name, so
                    // queue position 3 gives chat_retry_click_3.
                    com.instabug.bug.SharedHelpers.logEvent(analytics2, "chat_retry_click_" + activity.queuePosition);
                } else {
                    Toast.makeText(activity, "No internet connection.", Toast.LENGTH_SHORT).show();
                }

                errorDialog.dismiss();
                break;

            case 5:
                InfoDialog infoDialog = (InfoDialog) this.dialog;
                String title = infoDialog.title;
                String subtitle = infoDialog.subtitle;
                // The listener receives the title and subtitle stored on the dialog before it
                // closes.
                infoDialog.listener.onChatConfirm(title, subtitle);
                infoDialog.dismiss();
                break;

            case 6:
                ChatendInternet chatEndDialog = (ChatendInternet) this.dialog;
                // The listener must be the ChatScreenActivity itself; the remark is set before
                // endChatSession is called, so it is already in place when the session ends.
                ChatScreenActivity screen = (ChatScreenActivity) chatEndDialog.listener;
                screen.leaveRemark = "AstroInternetissue";
                screen.endChatSession();
                chatEndDialog.dismiss();
                break;

            case 7:
                Dialog infoDialog2 = this.dialog;
                ((InfoDialog2) infoDialog2).dismiss();
                break;

            case 8:
                QueueJoinConfirmDialog queueDialog = (QueueJoinConfirmDialog) this.dialog;
                String callType = queueDialog.callType;
                // The cancel event is logged only for chat; a null call type skips logging but
                // still dismisses.
                if (callType != null && callType.equalsIgnoreCase("Chat")) {
                    try {
                        FirebaseAnalytics analytics3 = queueDialog.analytics;
                        Bundle bundle2 = new Bundle();
                        analytics3.a(bundle2, "Chat_Now_Dialog_Cancel_Click");
                    } catch (Exception e2) {
                        CrashReporter.getInstance().recordException(e2);
                    }
                }
                queueDialog.dismiss();
                break;

            case 9:
                Dialog imageDialog = this.dialog;
                ((ImageTextDialog) imageDialog).dismiss();
                break;

            case 10:
                RedeemResponseDialog redeemDialog = (RedeemResponseDialog) this.dialog;
                boolean success = redeemDialog.success;
                if (success) {
                    // The static refresh flag is set only on success and is never cleared here.
                    AdviceUtils.refreshWallet = Boolean.TRUE;
                }

                // The dialog's listener must be a UserLoyaltyStatusActivity, since it is cast
                // unconditionally.
                UserLoyaltyStatusActivity loyaltyActivity = (UserLoyaltyStatusActivity) redeemDialog.listener;
                loyaltyActivity.getClass();

                // On success the target is MyWallet when useMyWallet is set; otherwise it is
                // NewWalletActivity when the saved country short name is IN, ignoring case, and
                // MyWallet in every other case. Without success the click just dismisses.
                if (success) {
                    if (AdviceUtils.useMyWallet) {
                        Intent toWalletIntent = new Intent(loyaltyActivity, MyWallet.class);
                        toWalletIntent.putExtra("from", "Loyalty Redeem Success");
                        loyaltyActivity.startActivity(toWalletIntent);
                    } else {
                        if (AppPreferences.getCountryShortName(loyaltyActivity) != null
                                && AppPreferences.getCountryShortName(loyaltyActivity).equalsIgnoreCase("IN")) {
                            Intent walletIntent = new Intent(loyaltyActivity, NewWalletActivity.class);
                            walletIntent.putExtra("from", "Loyalty Redeem Success");
                            loyaltyActivity.startActivity(walletIntent);
                        } else {
                            Intent fallbackIntent = new Intent(loyaltyActivity, MyWallet.class);
                            fallbackIntent.putExtra("from", "Loyalty Redeem Success");
                            loyaltyActivity.startActivity(fallbackIntent);
                        }
                    }
                }

                redeemDialog.dismiss();
                break;

            default:
                SelectTimeDialog selectTimeDialog = (SelectTimeDialog) this.dialog;
                int hour = selectTimeDialog.hour;
                int minute = selectTimeDialog.minute;
                // Worked cases: hour 15 gives 3 PM, hour 0 gives 12 AM, hour 12 gives 12 PM and
                // hour 9 gives 9 AM.
                String amPm;

                // Converts the 24-hour picker value to a 12-hour display
                if (hour > 12) {
                    hour -= 12;
                    amPm = "PM";
                } else if (hour == 0) {
                    hour = 12;
                    amPm = "AM";
                } else {
                    amPm = (hour == 12) ? "PM" : "AM";
                }

                // Minutes below ten go through CommonUtils.appendIntToString with "0"; larger
                // values are used as they are.
                String displayMinute = (minute < 10)
                        ? CommonUtils.appendIntToString(minute, "0")
                        : String.valueOf(minute);
                String formattedTime = hour + ":" + displayMinute + " " + amPm;

                TimeSelectionListener listener = selectTimeDialog.resultListener;
                if (listener != null) {
                    // The listener gets the converted 12-hour hour, not the picker's 24-hour
                    // value, so amPm is needed to tell them apart; for example 15:07 arrives as
                    // hour 3, minute 7, PM.
                    listener.selectedTime(formattedTime, hour, minute, amPm);
                    selectTimeDialog.dismiss();
                } else {
                    // Without a listener the click returns early and the dialog stays open.
                    return;
                }
                break;
        }
    }
}
