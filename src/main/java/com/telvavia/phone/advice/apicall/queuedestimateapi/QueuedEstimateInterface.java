/*
 * A callback pair through which a queue-estimate request reports either its parsed response or a
 * user-facing error message.
 */
package com.telvavia.phone.advice.apicall.queuedestimateapi;

import com.telvavia.phone.advice.apicall.queuedestimateapi.queuedestimatebean.QueueEstimateDataMainResponse;

public interface QueuedEstimateInterface {
    void setQueueEstimateResponse(QueueEstimateDataMainResponse queueEstimateDataMainResponse);
    void setQueueEstimateError(String message);

}
