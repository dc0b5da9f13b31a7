/*
 * Receives the chat-history result: the parsed response on success, or an error message string on
 * failure.
 */
package com.telvavia.phone.advice.apicall.userchathistoryapi;

import com.telvavia.phone.advice.apicall.userchathistoryapi.userchathistorybean.ChatHistoryMainData;

public interface UserChatHistoryInterface {
    void onChatHistoryResponseSuccess(ChatHistoryMainData chatHistoryMainData);

    void onChatHistoryResponseError(String error);
}
