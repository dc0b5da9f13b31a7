/*
 * Callback contract for the blocked-user request: one method receives the parsed response, the
 * other an error message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.userBlockedApiCall;

import com.telvavia.phone.advice.liveShow.model.ShowBlockedResponse;

public interface UserBlockApiInterface {

     void setShowBlockedSuccessResponse(ShowBlockedResponse response);
     void setShowBlockedError(String msg);
}
