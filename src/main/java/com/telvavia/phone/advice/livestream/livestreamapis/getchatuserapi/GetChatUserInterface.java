/*
 * Callback contract for a chat-user request: one method receives the parsed response, the other an
 * error message string.
 */
package com.telvavia.phone.advice.livestream.livestreamapis.getchatuserapi;

import com.telvavia.phone.advice.livestream.livestreamapis.getchatuserapi.getchatuserbean.GetChatUserMainResponse;

public interface GetChatUserInterface
{
    void onGetChatUserSuccess(GetChatUserMainResponse getAstrologerMainResponse);
    void onGetChatUserError(String errorMessage);
}
