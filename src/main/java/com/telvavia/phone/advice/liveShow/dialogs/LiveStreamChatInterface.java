/*
 * Callback the chat sheet uses for a sent message and the running paste count.
 */
package com.telvavia.phone.advice.liveShow.dialogs;

public interface LiveStreamChatInterface {
    void onMessageSend(String str);

    void copyPasteCount(int pasteCount);
}
