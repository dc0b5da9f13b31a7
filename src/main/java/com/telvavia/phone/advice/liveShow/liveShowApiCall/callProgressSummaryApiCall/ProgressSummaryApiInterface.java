/*
 * Listener contract for CallProgressSummaryCall: a parsed summary plus the caller-supplied flag on
 * success, or an error message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.callProgressSummaryApiCall;

import com.telvavia.phone.advice.liveShow.model.callSummary.CallSummaryResponse;

public interface ProgressSummaryApiInterface {

    void setCallSummarySuccessResponse(CallSummaryResponse mAddUserData,boolean flag);

    void setCallSummaryError(String mError);
}
