/*
 * Listener contract through which CallInitApiCall delivers either a parsed call-init response or a
 * user-facing error message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.callInitDetailsApiCall;

import com.telvavia.phone.advice.liveShow.model.callInitResponse.CallInitDetailsResponse;

public interface CallInitApiInterface {

    void setCallInitSuccessResponse(CallInitDetailsResponse mAddUserData);

    void setCallInitError(String mError);
}
