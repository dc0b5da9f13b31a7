/*
 * Receives the session-start outcome: a parsed, non-null response object or a displayable error
 * message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.initSessionApiCall;

import com.telvavia.phone.advice.liveShow.model.callNowInitResponse.CallNowResponse;

public interface InitSessionApiInterface {
    void setInitSessionSuccessResponse(CallNowResponse response);
    void setInitSessionError(String errorMessage);

}
