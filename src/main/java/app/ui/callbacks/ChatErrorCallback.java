/*
 * Routes the result of chat SDK operations to a chat screen; the mode passed to the constructor
 * picks the behaviour, and the target object is cast to match it. A null SendbirdException means
 * success. Modes 0, 3 and 4 request review authorization. Mode 1 follows a channel refresh and
 * mode 2 a channel join, and each retries through an error dialog a limited number of times before
 * ending the chat. Any other mode forwards success to a wrapped ErrorCallback. Modes 1 and 2 share
 * the screen's queuePosition as their failure counter, and only a successful join resets it.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import chat.ErrorCallback;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;
import com.telvavia.phone.advice.multiQueue.apiCall.mQUserAcceptChat.MqUserAcceptChatApiCall;
import com.instabug.bug.SharedHelpers;
import com.sendbird.android.exception.SendbirdException;
import com.telvavia.phone.advice.utils.AdviceUtils;
import app.preferences.AppPreferences;

import java.util.Timer;

public final class ChatErrorCallback implements ErrorCallback {
    public final int mode;
    public final Object target;

    public ChatErrorCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // chat.ErrorCallback
    public final void onResult(SendbirdException sendbirdException) {
        Object obj = this.target;
        switch (this.mode) {
            // Authorization is requested on success, or on failure only when the exception's a
            // field equals 400201; every other error is ignored.
            case 0:
                int i = ChatScreenActivity.INITIAL_STATE;
                ChatScreenActivity chatScreenActivity1 = (ChatScreenActivity) obj;
                if (sendbirdException != null) {
                    if (sendbirdException.a == 400201) {
                        chatScreenActivity1.requestReviewAuthorization();
                    }
                } else {
                    chatScreenActivity1.requestReviewAuthorization();
                }
                return;
            case 1:
                int i1 = ChatScreenActivity.INITIAL_STATE;
                ChatScreenActivity chatScreenActivity = (ChatScreenActivity) obj;
                if (sendbirdException != null) {
                    sendbirdException.printStackTrace();
                    int position = chatScreenActivity.queuePosition;
                    // queuePosition counts failures. Starting from 0, the first and second
                    // failures each show the retry dialog and raise it to 1 and then 2, and the
                    // third failure ends the chat.
                    if (position <= 1) {
                        chatScreenActivity.queuePosition = position + 1;
                        chatScreenActivity.showErrorDialog("sendBirdChannelRefresh");
                        // The chat id goes into the bundle only when one is set; a zero id skips
                        // that call entirely.
                        if (chatScreenActivity.chatLogId != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatId", chatScreenActivity.chatLogId);
                            chatScreenActivity.firebaseAnalytics.a(bundle, "refresh_retry_dialog");
                            return;
                        }
                        return;
                    } else if (AdviceUtils.isNetworkAvailable) {
                        chatScreenActivity.leaveRemark = "sendBirdChannelRefresh";
                        chatScreenActivity.endChatSession();
                        return;
                    } else {
                        Toast.makeText(chatScreenActivity, "There is some network issue please try with good internet connection.", Toast.LENGTH_SHORT).show();
                        chatScreenActivity.endChatAndExit();
                        return;
                    }
                }
                // The refresh succeeded. The null check keeps a single timer per screen, and that
                // timer fires ActionTimerTask at once and then every 2000 ms.
                if (chatScreenActivity.refreshTimer == null) {
                    Timer timer = new Timer();
                    chatScreenActivity.refreshTimer = timer;
                    timer.scheduleAtFixedRate(new ActionTimerTask(chatScreenActivity, 0), 0L, 2000L);
                }
                // Messages are then reloaded, with MessageListCallback in mode 2 receiving the
                // result.
                chatScreenActivity.messageAdapter.loadMessages(new MessageListCallback(chatScreenActivity, 2));
                return;
            case 2:
                ChatScreenActivity chatScreenActivity2 = (ChatScreenActivity) obj;
                if (sendbirdException != null) {
                    // A failed join drops the stored channel before going through the same retry
                    // handling as mode 1.
                    chatScreenActivity2.sendBirdChannel = null;
                    int i2 = chatScreenActivity2.queuePosition;
                    if (i2 <= 1) {
                        chatScreenActivity2.queuePosition = i2 + 1;
                        chatScreenActivity2.showErrorDialog("sendBirdJoinChannelError");
                        if (chatScreenActivity2.chatLogId != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("chatId", chatScreenActivity2.chatLogId);
                            chatScreenActivity2.firebaseAnalytics.a(bundle, "join_retry_dialog");
                            return;
                        }
                        return;
                    } else if (AdviceUtils.isNetworkAvailable) {
                        chatScreenActivity2.leaveRemark = "sendBirdJoinChannelError";
                        chatScreenActivity2.endChatSession();
                        return;
                    } else {
                        Toast.makeText(chatScreenActivity2, "There is some network issue please try with good internet connection.", Toast.LENGTH_SHORT).show();
                        chatScreenActivity2.endChatAndExit();
                        return;
                    }
                }
                // A successful join clears the failure count, so later refresh or join errors get
                // their retries again.
                chatScreenActivity2.queuePosition = 0;
                // When showEndConfirm is false, the join still counts as a success but the user
                // only sees a connection warning.
                if (chatScreenActivity2.showEndConfirm) {
                    if (chatScreenActivity2.acceptedFromQueue) {
                        chatScreenActivity2.acceptedFromQueue = true;
                        // A chat accepted from the queue asks for the active call chat, but only
                        // when the logged-in user id is non-empty and activeCallChatApi exists;
                        // otherwise nothing follows.
                        String loggedInUserId = AppPreferences.getUserLoginId(chatScreenActivity2);
                        if (chatScreenActivity2.activeCallChatApi != null && loggedInUserId != null && !loggedInUserId.isEmpty()) {
                            chatScreenActivity2.requestActiveCallChat(loggedInUserId);
                            return;
                        }
                        return;
                    }
                    // Otherwise acceptance is sent for the current chat status with TRUE, and with
                    // no stored status nothing is sent.
                    MqUserAcceptChatApiCall mqUserAcceptChatApiCall = new MqUserAcceptChatApiCall(chatScreenActivity2, chatScreenActivity2);
                    ChatStatusPusherResponse chatStatusPusherResponse = chatScreenActivity2.activeChatStatus;
                    if (chatStatusPusherResponse != null) {
                        mqUserAcceptChatApiCall.mqUserAcceptChat(chatStatusPusherResponse, Boolean.TRUE);
                        if (chatScreenActivity2.chatLogId != 0) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("chatId", chatScreenActivity2.chatLogId);
                            chatScreenActivity2.firebaseAnalytics.a(bundle2, "user_Chat_Connected_Successfully");
                        }
                        SharedHelpers.logEvent(chatScreenActivity2.firebaseAnalytics, "MQ_User_Accept_Chat_Api_Call");
                        return;
                    }
                    return;
                }
                Toast.makeText(chatScreenActivity2, "Please check your internet connection.", Toast.LENGTH_SHORT).show();
                return;
            // Same rule as mode 0: authorize on success or on the 400201 value only.
            case 3:
                int i3 = ChatScreenActivity.INITIAL_STATE;
                ChatScreenActivity chatScreenActivity3 = (ChatScreenActivity) obj;
                if (sendbirdException != null) {
                    if (sendbirdException.a == 400201) {
                        chatScreenActivity3.requestReviewAuthorization();
                    }
                } else {
                    chatScreenActivity3.requestReviewAuthorization();
                }
                return;
            case 4:
                int i4 = ChatScreenActivity.INITIAL_STATE;
                ChatScreenActivity chatScreenActivity4 = (ChatScreenActivity) obj;
                if (sendbirdException != null) {
                    if (sendbirdException.a == 400201) {
                        chatScreenActivity4.requestReviewAuthorization();
                    }
                } else {
                    chatScreenActivity4.requestReviewAuthorization();
                }
                return;
            default:
                // Here the target is another ErrorCallback. Success is forwarded as null whatever
                // the incoming exception was, and a null target is skipped.
                ErrorCallback errorCallback = (ErrorCallback) obj;
                if (errorCallback != null) {
                    errorCallback.onResult(null);
                    return;
                }
                return;
        }
    }
}
