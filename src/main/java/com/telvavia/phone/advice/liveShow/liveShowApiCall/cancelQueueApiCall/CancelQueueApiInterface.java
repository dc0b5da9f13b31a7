/*
 * Listener contract for CancelQueueCall, receiving either the parsed cancel-queue response or a
 * user-facing error message.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.cancelQueueApiCall;

import com.telvavia.phone.advice.liveShow.model.cancelQueue.CancelQueueResponse;

public interface CancelQueueApiInterface {

    void setCancelQueueResponse(CancelQueueResponse queueResponse);

    void setCancelQueueError(String mError);
}
