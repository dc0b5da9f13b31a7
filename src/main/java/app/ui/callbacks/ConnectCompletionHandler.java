/*
 * Handles the result of connecting to the chat service, with branch picking the receiver. For
 * branch 0 the target is a ChatScreenActivity. On failure it shows a reconnect dialog a limited
 * number of times and then either ends the session with a remark or shows a toast and exits. On
 * success it enables the input controls and loads the channel. Any other branch reports only the
 * outcome to a ChatScreenListener.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.sendbird.android.exception.SendbirdException;

import callback.ConnectCallback;
import sendbird.chat.ChatInitializer;

public final class ConnectCompletionHandler implements ConnectCallback {
    // Selects which connect callback this instance runs.
    public final int branch;
    /**
     * ChatScreenActivity for branch 0; for other branches a ChatScreenListener, which may be null.
     */
    public final Object target;

    public ConnectCompletionHandler(Object target, int branch) {
        this.target = target;
        this.branch = branch;
    }

    @Override
    public final void onConnected(app.participant.User user, SendbirdException e) {
        switch (branch) {
            case 0: {
                ChatScreenActivity activity = (ChatScreenActivity) target;
                if (e != null) {
                    e.printStackTrace();
                    int retryCount = activity.queuePosition;
                    // Offers a reconnect (the error dialog) while queuePosition is at most 1,
                    // incrementing it first. For example, starting from 0 this gives two retries
                    // before falling through.
                    if (retryCount <= 1) {
                        activity.queuePosition = retryCount + 1;
                        activity.showErrorDialog("sendBirdConnectError");
                        // A chatLogId of 0 skips the analytics event; the dialog is still shown.
                        if (activity.chatLogId != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatId", activity.chatLogId);
                            activity.firebaseAnalytics.logEvent(bundle, "sendbird_connect_retry_dialog");
                        }
                    } else if (AdviceUtils.isChatFallbackEnabled) {
                        activity.leaveRemark = "sendBirdConnectError";
                        activity.endChatSession();
                    } else {
                        Toast.makeText(activity,
                                "There is some network issue please try with good internet connection.", Toast.LENGTH_SHORT).show();
                        activity.endChatAndExit();
                    }
                } else {
                    // Inputs become clickable before the channel is fetched and the connected hook
                    // runs.
                    activity.binding.sendButton.setClickable(true);
                    activity.binding.attachButton.setClickable(true);
                    activity.binding.messageInput.setClickable(true);
                    activity.fetchChannel();
                    activity.onSendbirdConnected();
                }
                break;
            }
            default:
                // Any branch other than 0 handles a ChatScreenListener target.
                if (e != null) {
                    e.printStackTrace();
                    if (target != null) {
                        ((ChatScreenListener) target).onConnectionResult(true);
                    }
                } else {
                    // On success the listener receives false, and a null target is skipped. On
                    // error the stack trace is printed and the listener receives true.
                    ChatScreenListener listener = (ChatScreenListener) target;
                    if (listener != null) {
                        listener.onConnectionResult(false);
                    }
                }
        }
    }
}
