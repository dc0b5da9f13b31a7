/*
 * Callback with no arguments and no result, so all resulting behaviour is in the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface ConfirmDeleteChatInterface {
    void onDeleteChatConfirmClick();
}
