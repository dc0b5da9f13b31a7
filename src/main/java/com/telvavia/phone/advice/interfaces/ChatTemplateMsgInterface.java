/*
 * Callback that delivers one String message to the implementer and returns no value.
 */
package com.telvavia.phone.advice.interfaces;

public interface ChatTemplateMsgInterface {
    void onChatTemplateMsgSelected(String msg);
}
