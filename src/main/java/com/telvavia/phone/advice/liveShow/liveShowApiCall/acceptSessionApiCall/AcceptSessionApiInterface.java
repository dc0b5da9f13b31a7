package com.telvavia.phone.advice.liveShow.liveShowApiCall.acceptSessionApiCall;

import com.telvavia.phone.advice.liveShow.model.userCallAccept.UserCallAcceptedResponse;

/*
 * @package com.telvavia.phone.advice
 * This Module have Interface provide Callback of AcceptSessionCall
 * Callback IN Api AcceptSession in AcceptSessionCall Class
 */
public interface AcceptSessionApiInterface {
    /**
     * Called only with a non-null body from a successful, uncancelled response.
     */
    void setCallAcceptSuccessResponse(UserCallAcceptedResponse addUserData);

    /**
     * Receives the message text from the server or a fixed fallback.
     */
    void setCallAcceptError(String authToken);
}
