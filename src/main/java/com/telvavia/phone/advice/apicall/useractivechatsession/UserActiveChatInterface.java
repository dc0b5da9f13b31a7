/*
 * Receives the active chat session lookup: the parsed response on success, or a user-facing error
 * message otherwise.
 */
package com.telvavia.phone.advice.apicall.useractivechatsession;

import com.telvavia.phone.advice.apicall.useractivechatsession.useractivechatbean.UserActiveChatMainData;

public interface UserActiveChatInterface {
    void setUserActiveChatResponse(UserActiveChatMainData userActiveChatMainData);
    void setUserActiveChatError(String error);
}
