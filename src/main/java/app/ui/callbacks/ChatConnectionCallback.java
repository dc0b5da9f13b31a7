/*
 * Reacts to the outcome of a chat connection attempt for a ChatScreenActivity: failures are
 * counted on the activity's queuePosition and escalate from an error dialog to ending the chat,
 * while a success runs the follow-up named by the action string given at construction.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

import listeners.ChatConnectionListener;

public final class ChatConnectionCallback implements ChatConnectionListener {

    /**
     * Fixed at construction; onConnected matches it exactly, case-sensitive, against two names.
     */
    public final String action;

    public final ChatScreenActivity activity;

    public ChatConnectionCallback(ChatScreenActivity chatScreenActivity, String str) {
        this.activity = chatScreenActivity;
        this.action = str;
    }

    @Override // listeners.ChatConnectionListener
    public final void onConnectFailed() {
        ChatScreenActivity chatScreenActivity = this.activity;
        // With queuePosition at 0, the first two failures raise it to 1 and then 2, and the third
        // takes one of the ending branches below.
        if (chatScreenActivity.queuePosition <= 1) {
            chatScreenActivity.queuePosition++;
            // The error dialog appears only while no channel exists; with a channel set, an early
            // failure just raises the counter.
            if (chatScreenActivity.sendBirdChannel == null) {
                chatScreenActivity.showErrorDialog("sendBirdInitError");
                if (chatScreenActivity.chatLogId != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("chatId", chatScreenActivity.chatLogId);
                    chatScreenActivity.firebaseAnalytics.logEvent(bundle, "sendbird_connect_retry_dialog");
                }
            }
        } else if (AdviceUtils.autoEndChatOnError) {
            chatScreenActivity.leaveRemark = "sendBirdConnectError";
            chatScreenActivity.endChatSession();
        } else {
            Toast.makeText(chatScreenActivity, "There is some network issue please try with good internet connection.", Toast.LENGTH_SHORT).show();
            chatScreenActivity.endChatAndExit();
        }
    }

    @Override // listeners.ChatConnectionListener
    public final void onConnected() {
        String str = this.action;
        // Calling getClass makes a null action fail here with NullPointerException rather than in
        // equals.
        str.getClass();
        ChatScreenActivity chatScreenActivity = this.activity;
        // Any action other than these two names is ignored.
        if (!str.equals("setSendBirdConnection")) {
            if (str.equals("getOnlineOfflineStatus")) {
                ChatScreenActivity.checkAstrologerOnline(chatScreenActivity);
                return;
            }
            return;
        }
        int i = ChatScreenActivity.INITIAL_STATE;
        chatScreenActivity.subscribeUserChannel();
    }
}
