/*
 * Listener for the dequeue request, which receives either the response body or one error message
 * string.
 */
package com.telvavia.phone.advice.apicall.dequeueapicall;

import com.telvavia.phone.advice.apicall.dequeueapicall.dequeuebeandata.DequeMainResponseData;

public interface DequeueApiInterface {

    void setDequeueResponse(DequeMainResponseData dequeMainResponseData);

    void setDequeueError(String msg);
}
