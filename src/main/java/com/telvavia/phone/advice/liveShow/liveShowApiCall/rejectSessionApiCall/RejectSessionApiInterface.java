/*
 * Declares the two callbacks that receive a reject-session result, one for a parsed body and one
 * for an error message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.rejectSessionApiCall;

import com.telvavia.phone.advice.liveShow.model.userCallRejected.UserCallRejectedResponse;

public interface RejectSessionApiInterface {
    void setRejectSessionSuccessResponse(UserCallRejectedResponse object);
    void setRejectSessionError(String errorMessage);
}
