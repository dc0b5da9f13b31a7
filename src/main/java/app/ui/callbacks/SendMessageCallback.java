/*
 * Handles the result of sending a user message from the chat screen. On error it shows a toast,
 * with a dedicated text for error code 900060, and removes the pending message by its request id.
 * On success it replaces the pending entry with the message the SDK returned. The two branches
 * differ only in where the 900060 text comes from: a literal in branch 0, a string resource
 * otherwise.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.sendbird.android.exception.SendbirdException;

public final class SendMessageCallback implements app.callbacks.UserMessageCallback {
    // Selects which send callback this instance runs.
    public final int branch; 
    /**
     * Screen whose message adapter is updated and which is used as the toast context.
     */
    public final ChatScreenActivity activity;

    public SendMessageCallback(ChatScreenActivity activity, int branch) {
        this.activity = activity;
        this.branch = branch;
    }

    @Override
    public final void onMessageSent(app.message.UserMessage userMessage, SendbirdException e) {
        switch (branch) {
            case 0:
                if (e != null) {
                    if (e.a == 900060) {
                        Toast.makeText(activity,
                                "Oops! This message can't be sent as it doesn't follow the consultation guidelines.", Toast.LENGTH_LONG)
                                .show();
                    } else {
                        Toast.makeText(activity, "Send failed with error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // This branch reads the request id only when the SDK passes a
                    // non-null message on error.
                    if (userMessage != null) {
                        activity.messageAdapter.removeMessage(userMessage.getRequestId());
                    }
                } else {
                    // On success the adapter swaps in the returned message, which the SDK is
                    // expected to pass as non-null.
                    activity.messageAdapter.replaceMessage(userMessage);
                }
                break;
            // Any branch other than 0 gets the 900060 text from the app resources instead of a
            // literal.
            default:
                if (e != null) {
                    if (e.a == 900060) {
                        Toast.makeText(activity, activity.getApplicationContext().getResources().getString(2132018829), Toast.LENGTH_LONG)
                                .show();
                    } else {
                        Toast.makeText(activity, "Send failed with error " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    if (userMessage != null) {
                        activity.messageAdapter.removeMessage(userMessage.getRequestId());
                    }
                } else {
                    activity.messageAdapter.replaceMessage(userMessage);
                }
        }
    }
}
