/*
 * Declares the success and error callbacks for a troubleshoot request.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.troubleshootApiCall;

public interface TroubleShootApiInterface {
    void setTroubleShootSuccessResponse(TroubleShootResponse object);
    void setTroubleShootError(String errorMessage);
}
