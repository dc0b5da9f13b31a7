/*
 * Listener for the summary request: one method receives the parsed body, and the other receives a
 * ready-to-show error message.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary;

import com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary.AstrologerQueueSummaryResponse;

public interface UserQueueSummaryInterface {
    void getUserQueueSummaryResponseResponse(AstrologerQueueSummaryResponse userQueueSummaryResponse);

    void getUserQueueSummaryResponseError(String error);
}
