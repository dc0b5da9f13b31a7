/*
 * Receives the dequeue outcome: the parsed response object, or a message string ready to show.
 */
package com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall;

import com.telvavia.phone.advice.liveShow.liveShowApiCall.dequeueapicall.dequeuebeandata.LiveShowDequeMainResponseData;

public interface DequeueApiInterface {
    void setDequeueResponse(LiveShowDequeMainResponseData response);
    void setDequeueError(String errorMessage);

}
