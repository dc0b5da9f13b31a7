/*
 * Receives the outcome of an astrologer queue summary request: a display-ready error message or
 * the parsed response body.
 */
package com.telvavia.phone.advice.multiQueue.apiCall.astrologerQueueSummary;

import com.telvavia.phone.advice.multiQueue.apiCall.userQueueSummary.UserQueueSummaryResponse;

public interface AstrologerQueueSummaryInterface {

    void getAstrologerQueueSummaryError(String message);

    void getAstrologerQueueSummaryResponse(UserQueueSummaryResponse astrologerQueueSummaryResponse);
}
