/*
 * Handles a finished message-list load according to the type code fixed at construction. Type 0
 * marks all messages read and runs ChatUiRunnable mode 6 one second later. Type 1 shows the
 * message list. Type 2 shows it and, one second later, hands the loaded messages to TaskRunnable
 * 27. Any other type forwards the messages and the error through CallbackRunner.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.dispatch.DispatchingLambda;
import app.dispatch3.TaskRunnable;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.sendbird.android.exception.SendbirdException;

import java.util.ArrayList;

import callback.CallbackRunner;
import listeners.ListResultCallback;

/**
 * Result callback for message list loads; {@code type} selects the follow-up work.
 */
public final class MessageListCallback implements ListResultCallback {
    public final int type;
    /**
     * A ChatScreenActivity for types 0 to 2 and a ListResultCallback otherwise; any other object
     * makes the cast in onResult throw ClassCastException. The error argument is used only when
     * forwarding.
     */
    public final Object target;

    public MessageListCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(ArrayList messages, SendbirdException e) {
        switch (this.type) {
            case 0:
                ChatScreenActivity markAllActivity = ((ChatScreenActivity) this.target);
                markAllActivity.messageAdapter.markAsRead();
                markAllActivity.binding.recyclerView.postDelayed(new ChatUiRunnable(markAllActivity, 6), 1000L);
                break;
            case 1:
                ((ChatScreenActivity) this.target).showMessageList();
                break;
            case 2:
                ChatScreenActivity screenActivity = (ChatScreenActivity) this.target;
                screenActivity.showMessageList();
                screenActivity.binding.recyclerView.postDelayed(new TaskRunnable(27, screenActivity, messages), 1000L);
                break;
            default:
                // Forward the result to the wrapped callback
                CallbackRunner.run((ListResultCallback) this.target, new DispatchingLambda(10, messages, e));
                break;
        }
    }
}
