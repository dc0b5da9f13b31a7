/*
 * Callback contract for the outside-chat accept request: one method receives the parsed body and
 * the other an error text.
 */
package com.telvavia.phone.advice.apicall.acceptChatOutSide;

import com.telvavia.phone.advice.apicall.acceptChatOutSide.acceptChatBean.AcceptChatOutSideMainData;

public interface AcceptChatOutSideInterface {
    public void setUserAcceptOutsideChatResponse(AcceptChatOutSideMainData userData);

    public void setUserAcceptOutsideChatError(String error);
}
