package com.telvavia.phone.advice.apicall.chathistoryapicall;

import com.telvavia.phone.advice.apicall.chathistoryapicall.chathistorybean.UserChatHistoryMainData;

/**
 * create an interface for fetch user chat history listener.
 */
public interface UserChatHistoryInterface
{
    void setOnChatHistorySuccess(UserChatHistoryMainData body);
    /**
     * Receives a server message, a string resource text, or the literal "fail".
     */
    void setOnChatHistoryError(String message);
}
