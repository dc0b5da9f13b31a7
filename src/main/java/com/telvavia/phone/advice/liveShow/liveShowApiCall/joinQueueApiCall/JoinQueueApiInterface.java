/*
 * Receives the join-queue outcome: a non-null parsed response or an error message ready to
 * display.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.joinQueueApiCall;

import com.telvavia.phone.advice.liveShow.model.joinQueue.JoinQueueVoiceResponse;

public interface JoinQueueApiInterface {
    void setJoinQueueSuccessResponse(JoinQueueVoiceResponse response);

    void setJoinQueueError(String errorMessage);
}
