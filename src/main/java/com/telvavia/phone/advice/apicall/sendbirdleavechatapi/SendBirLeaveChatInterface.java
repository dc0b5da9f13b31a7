/*
 * Callback contract for the leave-chat request: one method receives the parsed success response,
 * the other an error message string.
 */
package com.telvavia.phone.advice.apicall.sendbirdleavechatapi;

import com.telvavia.phone.advice.apicall.sendbirdleavechatapi.sendBirdLeaveChatBean.SendBirdLeaveChatMainResponse;

public interface SendBirLeaveChatInterface {
    void onSendBirdLeaveChatSuccess(SendBirdLeaveChatMainResponse mainResponse);

    void onSendBirdLeaveChatError(String message);
}
