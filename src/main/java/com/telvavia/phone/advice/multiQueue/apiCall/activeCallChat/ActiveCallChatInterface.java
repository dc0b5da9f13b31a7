/*
 * Callback pair through which ActiveCallChatApiCall delivers either the parsed body or one error
 * message.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.activeCallChat;

public interface ActiveCallChatInterface {

    void getActiveCallChatResponse(ActiveCallChatResponse mResponse);

    void getActiveCallChatError(String errorMessage);
}
