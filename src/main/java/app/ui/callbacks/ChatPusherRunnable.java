/*
 * Applies one realtime push payload to a chat screen, parsing the JSON string with Gson; the mode
 * set at construction picks the payload type. Mode 0 reads a chat status and, when the chat has
 * ended, closes any open dialogs and shows the astrologer-left dialog. Any other mode reads a
 * tarot card selection and opens the card selection dialog once per call session, remembering the
 * session id in app preferences. Parse or data errors in either mode are caught and printed rather
 * than thrown.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.os.Bundle;

import app.preferences.AppPreferences;
import com.google.gson.Gson;
import com.telvavia.phone.advice.javaclass.ChatScreenActivity;
import com.telvavia.phone.advice.multiQueue.ChatStatusPusherResponse;
import com.telvavia.phone.advice.tarotSelection.pusherResponse.SelectedCardPusherItem;
import com.telvavia.phone.advice.tarotSelection.pusherResponse.TarotPusherResponse;

public final class ChatPusherRunnable implements Runnable {
    public final int mode;
    public final ChatScreenActivity chatActivity;
    public final String payload;

    public ChatPusherRunnable(ChatScreenActivity chatScreenActivity, String str, int i) {
        this.mode = i;
        this.chatActivity = chatScreenActivity;
        this.payload = str;
    }

    @Override
    public final void run() {
        ChatScreenActivity chatScreenActivity = this.chatActivity;
        String str = this.payload;
        switch (this.mode) {
            case 0:
                int i = ChatScreenActivity.INITIAL_STATE;
                chatScreenActivity.getClass();
                try {
                    if (new Gson().fromJson(str, ChatStatusPusherResponse.class).isChatEnded()) {
                        // Each of the four dialogs is dismissed only if it exists and is showing,
                        // so none of them stays open over the astrologer-left dialog.
                        Dialog dialog = chatScreenActivity.templateDialog;
                        if (dialog != null && dialog.isShowing()) {
                            chatScreenActivity.templateDialog.dismiss();
                        }
                        Dialog dialog2 = chatScreenActivity.exitDialog;
                        if (dialog2 != null && dialog2.isShowing()) {
                            chatScreenActivity.exitDialog.dismiss();
                        }
                        Dialog dialog3 = chatScreenActivity.errorDialog;
                        if (dialog3 != null && dialog3.isShowing()) {
                            chatScreenActivity.errorDialog.dismiss();
                        }
                        Dialog dialog4 = chatScreenActivity.internetDialog;
                        if (dialog4 != null && dialog4.isShowing()) {
                            chatScreenActivity.internetDialog.dismiss();
                        }
                        chatScreenActivity.showAstrologerLeftDialog();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int i2 = ChatScreenActivity.INITIAL_STATE;
                chatScreenActivity.getClass();
                try {
                    TarotPusherResponse tarotPusherResponse = new Gson().fromJson(str, TarotPusherResponse.class);
                    // Every link of the chain is checked because any part of the pushed data may
                    // be missing; an empty card list or a null first card ends the run quietly.
                    if (tarotPusherResponse != null && tarotPusherResponse.getData() != null && tarotPusherResponse.getData().getSelectedCards() != null && !tarotPusherResponse.getData().getSelectedCards().isEmpty() && tarotPusherResponse.getData().getSelectedCards().get(0) != null) {
                        // The first card's call session id is compared with the one stored last
                        // time, so a repeated push for the same session opens nothing.
                        if (tarotPusherResponse.getData().getSelectedCards().get(0).getCallSessionId() != AppPreferences.getTarotCardCallId(chatScreenActivity)) {
                            // The id is saved before the dialog is shown, so a later push for this
                            // session is ignored even if showing the dialog fails.
                            AppPreferences.setTarotCardCallId(tarotPusherResponse.getData().getSelectedCards().get(0).getCallSessionId(), chatScreenActivity);
                            tarotPusherResponse.getData().getLayoutImage();
                            // The total comes from the last card in the list, while the session id
                            // comes from the first. With three cards, totalCards is read from
                            // index 2.
                            int totalCards = tarotPusherResponse.getData().getSelectedCards().get(tarotPusherResponse.getData().getSelectedCards().size() - 1).getTotalCards();
                            int maxCard = tarotPusherResponse.getData().getMaxCard();
                            String str2 = chatScreenActivity.astrologerName;
                            // A missing or empty astrologer name falls back to a fixed label.
                            if (str2 != null && !str2.isEmpty()) {
                                chatScreenActivity.showTarotCardSelectionDialog(totalCards, maxCard, chatScreenActivity.astrologerName);
                            } else {
                                chatScreenActivity.showTarotCardSelectionDialog(totalCards, maxCard, "ExampleApp Astrologer");
                            }
                            chatScreenActivity.firebaseAnalytics.a(new Bundle(), "chat_tarot_card_initiate");
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
