/*
 * Callback contract for the accept-or-reject chat request, which receives either the parsed
 * AcceptOrRejectMainData body or one error text.
 */
package com.telvavia.phone.advice.apicall.acceptorrejectchatapi;

import com.telvavia.phone.advice.apicall.acceptorrejectchatapi.acceptorrejectbean.AcceptOrRejectMainData;

public interface AcceptOrRejectChatInterface {
    public void setUserAcceptOrRejectChatResponse(AcceptOrRejectMainData userData);

    public void setUserAcceptOrRejectChatError(String error);
}
