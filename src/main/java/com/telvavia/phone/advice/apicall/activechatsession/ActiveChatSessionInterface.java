/*
 * Callback contract for the active chat session request: one method receives the parsed response,
 * the other a user-facing error message.
 */
package com.telvavia.phone.advice.apicall.activechatsession;

import com.telvavia.phone.advice.apicall.activechatsession.activechatsessionbean.ActiveChatSessionMainData;

public interface ActiveChatSessionInterface
{
    public void setUserActiveChatEstimate(ActiveChatSessionMainData mainActiveChatSessionData);
    public void setUserActiveChatEstimateError(String error);

}
