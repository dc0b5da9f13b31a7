/*
 * Callback that takes two ints, pos and then clientChatId, so callers must keep that order.
 */
package com.telvavia.phone.advice.interfaces;

public interface DeleteChatInterface {
    void onDeleteChatClick(int pos, int clientChatId);
}
