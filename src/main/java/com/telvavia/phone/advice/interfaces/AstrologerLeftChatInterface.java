/*
 * Callback with no arguments and no result, so all of its behaviour is in the implementer.
 */
package com.telvavia.phone.advice.interfaces;

public interface AstrologerLeftChatInterface {
    void onAstrologerLeftClick();
}
