/*
 * Runs one UI action on a chat screen, selected by the mode given at construction. Modes 1, 3 and
 * 4 scroll the message list to its last item. Mode 0 shows the record button's popup, mode 2
 * starts the pending countdown timer, and mode 5 shows the internet dialog. Any other mode scrolls
 * and then shows the message list.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.utils.audiorecorder.uikit.RecordButton;

public final class ChatUiRunnable implements Runnable {
    public final int mode;
    public final ChatScreenActivity chatActivity;

    public ChatUiRunnable(ChatScreenActivity chatScreenActivity, int i) {
        this.mode = i;
        this.chatActivity = chatScreenActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ChatScreenActivity chatScreenActivity = this.chatActivity;
                // Skipped when the record button has no animated layout; the same layout is then
                // passed to showPopup with false.
                if (chatScreenActivity.binding.recordButton.getAnimatedLayout() != null) {
                    RecordButton recordButton = chatScreenActivity.binding.recordButton;
                    recordButton.showPopup(recordButton.getAnimatedLayout(), false);
                    return;
                }
                return;
            case 1:
                ChatScreenActivity chatScreenActivity2 = this.chatActivity;
                // The last index is size minus one, so five messages scroll to position 4. An
                // empty list is skipped because it would give -1.
                if (chatScreenActivity2.messageAdapter.getMessageListSize() > 0) {
                    chatScreenActivity2.binding.recyclerView.smoothScrollToPosition(chatScreenActivity2.messageAdapter.getMessageListSize() - 1);
                    return;
                }
                return;
            case 2:
                ChatScreenActivity chatScreenActivity3 = this.chatActivity;
                // Only a run that finds the field null creates and starts a timer, so this path
                // never starts a second countdown while one is stored.
                if (chatScreenActivity3.pendingCountDownTimer == null) {
                    chatScreenActivity3.pendingCountDownTimer = new ChatCountdownTimer(chatScreenActivity3);
                    chatScreenActivity3.pendingCountDownTimer.start();
                    return;
                }
                return;
            case 3:
                ChatScreenActivity chatScreenActivity4 = this.chatActivity;
                if (chatScreenActivity4.messageAdapter.getMessageListSize() > 0) {
                    chatScreenActivity4.binding.recyclerView.smoothScrollToPosition(chatScreenActivity4.messageAdapter.getMessageListSize() - 1);
                    return;
                }
                return;
            case 4:
                ChatScreenActivity chatScreenActivity5 = this.chatActivity;
                if (chatScreenActivity5.messageAdapter.getMessageListSize() > 0) {
                    chatScreenActivity5.binding.recyclerView.smoothScrollToPosition(chatScreenActivity5.messageAdapter.getMessageListSize() - 1);
                    return;
                }
                return;
            case 5:
                this.chatActivity.showInternetDialog();
                return;
            default:
                ChatScreenActivity chatScreenActivity6 = this.chatActivity;
                // Unlike the other scroll modes, this one shows the message list even when the
                // list is empty.
                if (chatScreenActivity6.messageAdapter.getMessageListSize() > 0) {
                    chatScreenActivity6.binding.recyclerView.smoothScrollToPosition(chatScreenActivity6.messageAdapter.getMessageListSize() - 1);
                }
                chatScreenActivity6.showMessageList();
                return;
        }
    }
}
