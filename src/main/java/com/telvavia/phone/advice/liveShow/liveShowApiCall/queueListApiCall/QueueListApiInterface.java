/*
 * Listener for the queue list request; a success also carries back the flag the caller passed in.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.queueListApiCall;

import com.telvavia.phone.advice.liveShow.model.inCallQueueList.CallQueueListResponse;

public interface QueueListApiInterface {
    void  setQueueListSuccessResponse(CallQueueListResponse mAddUserDataResponse , boolean fromOnStart);
    void setQueueListError(String val);
}
